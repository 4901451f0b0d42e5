package com.calnerix.fieldnet.view.equipment.irrigation;

import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

/**
 * Package-private, so only types in this package, such as IrrigationModule and
 * IrrigationPresenter, can name it directly.
 */
interface IIrrigationView extends IBaseView {

    void toPlanSelection(List<Plan> plans, int equipmentId, Integer equipmentType);
    /**
     * Unlike toPlanSelection, which takes a List<Plan>, this variant receives its plans as a
     * single String and also takes a plan int.
     */
    void toVRIPlanSelection(String plans, int equipmentId, boolean isOwnerView, int plan);
    void toPlan(Dashboard dashboard);
    void toHistory(String name);
    void toOptions(int equipmentId);
    void toEquipment500700SeriesSettings(int equipmentId);
    void toRainfall(int equipmentId);
    void toBrowser();
    void closeDrawer();
    void toEquipmentSettings(int equipmentId, Dashboard dashboard, String username);
    void toEquipmentSettingsLaunchScreen(int equipmentId, Dashboard dashboard);
    /**
     * currentSpeed and rate are boxed and may be null, while the four pause values are primitives
     * and always carry a number.
     */
    void toServiceStop(Double currentSpeed, Float rate, double pauseLatitude, double pauseLongitude, double pauseRadius, double pauseSpeed);
    void toBarriers(int equipmentId, String equipmentName);
    void toGrowthStages(int equipmentId, String equipmentName);
    void toExpansion(int equipmentId);
    void toSystemSettings(int equipmentId);
    void toEquipmentList(boolean userNeedsToChooseOwner, Equipment equipment);
    /**
     * onFriendlySpeed is boxed and may be null, whereas onFriendlyAngle is a primitive double and
     * cannot be.
     */
    void toEndGuns(boolean isEndGunPluggedIn, boolean editable, double onFriendlyAngle, Double onFriendlySpeed);

    void bindData(Dashboard dashboard);
    void bindOtherData(Dashboard dashboard);
    /**
     * Receives the stored dashboard first and the unsaved copy second. updateServiceStopData and
     * updateRateData take the same pair in the opposite order, unsaved first.
     */
    void bindEditableData(Dashboard dashboard, Dashboard unsavedDashboard);
    void bindStandaloneVRIData(VRIDashboard vriDashboard);
    void bindEditableStandaloneVRIData(VRIDashboard vriDashboard, VRIDashboard unsavedVRIDashboard);
    void showPlantingDateDialog(Boolean isOwnerView, Integer plantingDaysFromToday, Dashboard unsavedDashboard);
    void showExpectedMaturityDateDialog(Integer month, Integer day, Integer year, Dashboard unsavedDashboard);
    void showGDUsToMaturityDialog(Integer gDUs, Dashboard unsavedDashboard);
    void showTillagePracticeSelectionDialog(Dashboard unsavedDashboard);
    void showCropZoneSelectionDialog(Dashboard unsavedDashboard);
    void showSubscriptionError();
    void showFieldSetupDialog(int milepost, boolean btnVisible);

    void showServiceModeDialog(Dashboard unsavedDashboard);
    void showCornerServiceModeDialog();

    void showAlignmentTermsDialog();
    void showAlignmentWarningDialog();

    void bindPollStatus(RemoteStatus status, String message);
    void success(String data);
    void showApplyChanges();
    void hideApplyChanges();
    void openDialogBox(String ipAddress, String errorText, String title, Double regularSpeed);
    void hideRefreshing();
    void showEmptyState();
    void hideFieldSetupProgress();
    void showFieldSetupProgress(Integer progress);
    void showSpeedWarningDialog();
    void showServiceStopDialog(String title);
    void updateServiceStopData(Dashboard unsavedDashboard, Dashboard dashboard);
    void updateRateData(Dashboard unsavedDashboard, Dashboard dashboard);
    /**
     * Ten positional booleans: callers must keep exactly this order, because the compiler cannot
     * detect two swapped flags.
     */
    void bindDrawerOptions(boolean equip_settings, boolean plan, boolean history, boolean options, boolean rainfall, boolean growth_stages, boolean upgrade, boolean enable_standaloneVRI, boolean isOwner, boolean isEndGunEnabled);
}
