/*
 * Drives an irrigation equipment screen. It loads either a regular dashboard, which may carry a
 * VRI controller, or a standalone VRI dashboard from DashboardService, and keeps each server
 * snapshot beside an editable working copy. Apply is offered only while the two differ and a
 * subscription exists. Service results come back as sticky EventBus events, and each handler
 * removes its event and filters it by the random presenterId drawn in start. Non-final remote
 * states reschedule fetches through Handler delays. A second chain of dialog callbacks and events
 * creates or updates a linked field: RTU, field, irrigator link, boundary, soil zone, crop zone,
 * then status polling.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calnerix.fieldnet.FieldNetApplication;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.equipment.RemoteLockout;
import com.calnerix.fieldnet.data.model.equipment.Rtu;
import com.calnerix.fieldnet.data.model.event.ApplyDashboardEvent;
import com.calnerix.fieldnet.data.model.event.ApplyRemoteLockoutEvent;
import com.calnerix.fieldnet.data.model.event.ApplyVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetDashboardEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldBoundaryInfoEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldBoundaryInfoForCropUpdateEvent;
import com.calnerix.fieldnet.data.model.event.GetFieldSoilZoneEvent;
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldEvent;
import com.calnerix.fieldnet.data.model.event.GetUpdateFieldStatusEvent;
import com.calnerix.fieldnet.data.model.event.GetVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PollRemoteLockoutEvent;
import com.calnerix.fieldnet.data.model.event.PollVRIDashboardEvent;
import com.calnerix.fieldnet.data.model.event.PostFieldEvent;
import com.calnerix.fieldnet.data.model.event.PostRtuEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldBoundaryInfoEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldCropZoneEvent;
import com.calnerix.fieldnet.data.model.event.SaveFieldSoilZoneEvent;
import com.calnerix.fieldnet.data.model.event.UpdateIrrigatorIdSettingsEvent;
import com.calnerix.fieldnet.data.model.field.Field;
import com.calnerix.fieldnet.data.model.field.IrrigatorIdSettings;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.calnerix.fieldnet.data.model.vri.VRIPlan;
import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.utils.CropTypeUtil;
import com.calnerix.fieldnet.utils.DashboardUtil;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.utils.TillagePracticeUtil;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.calnerix.fieldnet.view.BasePresenter;
import com.calnerix.fieldnet.view.navigation.INavDrawerListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * The injector shares one instance, so its fields persist between start calls, and start only
 * fetches when neither dashboard has been loaded yet.
 */
@Singleton
public class IrrigationPresenter extends BasePresenter implements INavDrawerListener {

    private final IIrrigationView view;
    private final DashboardService service;
    /**
     * Last regular dashboard accepted from the server. It stays null while a standalone VRI unit
     * is shown, and many methods test it to choose the standalone path.
     */
    private Dashboard dashboard;
    /**
     * Standalone VRI snapshot, set only by onGetVRIDashboardEvent and therefore null for regular
     * equipment.
     */
    private VRIDashboard vriDashboard;
    /**
     * Working copy the user edits. DashboardUtil.hasChanges compares it with dashboard to decide
     * whether Apply is shown, and cancelChanges copies the snapshot back over it.
     */
    private Dashboard editableDashboard;
    private VRIDashboard editableVRIDashboard;
    /**
     * Built in bindData from the dashboard's position increment and used by onServiceStopChanged
     * to round service stop angles. It is null until bindData has run.
     */
    private DecimalFormat decimalFormat;
    private int equipmentId;
    private String equipmentType;
    private String deviceType;
    /**
     * Random tag from 0 to 99999 sent with every request. Event handlers drop results that carry a
     * different tag.
     */
    private int presenterId;
    private Integer accountId;
    /**
     * Filled by the lockout poll and apply events. applyRemoteLockout edits and resends this
     * object, so a lockout response must have arrived before it runs.
     */
    private RemoteLockout remoteLockout;
    /**
     * True from start until the first successful dashboard response, which is then accepted
     * without the usual merge checks.
     */
    private boolean isInitialSetup;
    private String equipmentName;
    /**
     * Target of the field setup and update requests. updateFieldSettings, updateFieldCrop or
     * onGrowthStageChanged sets it before the calls that read it.
     */
    private Integer fieldId;
    /**
     * Answers gathered from the crop, tillage and date dialogs. saveFieldCropZone writes them into
     * every crop zone feature.
     */
    private CropTypeUtil.CropType cropType;
    private Double gdus;
    private String plantDate;
    private String expectedMaturityDate;
    private TillagePracticeUtil.TillagePractice tillagePractice;
    /**
     * GeoJSON boundary from the last boundary event, reused as the base of the crop zone save.
     */
    private JsonObject boundary;

    @Inject
    IrrigationPresenter(IIrrigationView view, DashboardService dashboardService) {
        this.view = view;
        this.service = dashboardService;
    }

    public void start(Equipment equipment, int equipmentId, String equipmentType, String deviceType) {
        if (equipment != null) {
            this.equipmentId = equipment.id;
            this.equipmentType = equipment.equipmentType;
            this.deviceType = equipment.deviceType;
            this.accountId = equipment.accountId;
            this.equipmentName = equipment.name;
        }
        else
        {
            this.equipmentId = equipmentId;
            this.equipmentType = equipmentType;
            this.deviceType = deviceType;
        }
        // Skipped once either snapshot exists, for example after restoreInstanceState or when the
        // shared instance is started again. In that case no duplicate fetch is made and no new
        // presenterId is drawn.
        if (dashboard == null && vriDashboard == null) {
            isInitialSetup = true;
            editableDashboard = new Dashboard();
            editableVRIDashboard = new VRIDashboard();
            // A fresh tag makes late responses to requests from an earlier session fail the
            // presenterId checks.
            presenterId = new Random().nextInt(100000);

            // Progress stays visible until the first dashboard event, and Apply stays hidden until
            // edits exist.
            view.showProgress();
            view.hideApplyChanges();
            // Standalone VRI units load only the VRI dashboard. Other equipment loads the
            // dashboard and also polls the lockout state that applyRemoteLockout needs.
            if (DashboardUtil.isStandaloneVRI(equipment))
                service.getVRIDashboard(equipmentId, presenterId);
            else {
                service.getDashboard(equipmentId, presenterId);
                pollRemoteLockout();
            }
        }
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        // Parceler wraps all four snapshots, so both the server copies and unapplied edits survive
        // recreation. The keys must match those read in restoreInstanceState.
        savedInstanceState.putParcelable("initial_dashboard", Parcels.wrap(dashboard));
        savedInstanceState.putParcelable("updated_dashboard", Parcels.wrap(editableDashboard));
        savedInstanceState.putParcelable("vri_dashboard", Parcels.wrap(vriDashboard));
        savedInstanceState.putParcelable("updated_vri_dashboard", Parcels.wrap(editableVRIDashboard));
        super.saveInstanceState(savedInstanceState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Restored snapshots make start skip its fetch, and onResume rebinds the view from them.
        super.restoreInstanceState(savedInstanceState);

        dashboard = Parcels.unwrap(savedInstanceState.getParcelable("initial_dashboard"));
        editableDashboard = Parcels.unwrap(savedInstanceState.getParcelable("updated_dashboard"));
        vriDashboard = Parcels.unwrap(savedInstanceState.getParcelable("vri_dashboard"));
        editableVRIDashboard = Parcels.unwrap(savedInstanceState.getParcelable("updated_vri_dashboard"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the drawer through the regular-dashboard branch. With no dashboard but a VRI
        // snapshot, the third branch rebinds the VRI data and drawer instead.
        bindDrawerOptions(false);

        if (dashboard != null)
            bindData();
    }

    @Override
    public void onItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_dashboard:
                view.closeDrawer();
                break;
            case R.id.action_end_guns:
                // Navigation that needs dashboard data is ignored while the dashboard is still
                // null.
                if (dashboard != null)
                    view.toEndGuns(dashboard.capabilities.endgun.hasEndgun1,
                            dashboard.capabilities.endgun.hasEndgun2,
                            dashboard.capabilities.endgun.increment,
                            dashboard.position);
                break;
            case R.id.action_options:
                view.toOptions(equipmentId);
                break;
            case R.id.action_expansion:
                view.toExpansion(equipmentId);
                break;
            case R.id.action_plans:
                if (dashboard != null)
                    view.toPlan(dashboard);
                break;
            case R.id.action_history:
                view.toHistory(getPositionUom());
                break;
            case R.id.action_barriers:
                if (dashboard != null)
                    view.toBarriers(equipmentId, deviceType);
                break;
            case R.id.action_vri_settings:
                // VRI settings use the controller's device id when a regular dashboard carries
                // one, otherwise the standalone VRI dashboard's id.
                view.toSystemSettings((dashboard != null) ? dashboard.vriControllerDashboard.accountDeviceId : vriDashboard.accountDeviceId);
                break;
            case R.id.action_equipment_settings:
                // Chooses the settings screen. No dashboard or a VRI controller opens the browser;
                // equipment outside the 500/700 series gets the general screen; 700 series gets
                // the launch screen; the remaining 500 series gets the dedicated 500/700 settings
                // screen.
                if(dashboard == null || dashboard.vriControllerDashboard != null)
                    view.toBrowser();
                else if(!dashboard.isSeries500700())
                    view.toEquipmentSettings(equipmentId, dashboard, deviceType);
                else if (dashboard.isSeries700())
                    view.toEquipmentSettingsLaunchScreen(equipmentId, dashboard);
                else
                    view.toEquipment500700SeriesSettings(equipmentId);
                break;
            case R.id.action_service_mode:
                view.closeDrawer();
                view.showServiceModeDialog(dashboard);
                break;
            default:
                break;
        }
    }

    public void onPlanClick() {
        // The selector counts steps from 1, while planStep is stored from 0, and a null step is
        // passed as -1. For example, a stored planStep of 2 is shown as step 3.
        view.toPlanSelection(dashboard.capabilities.plans, editableDashboard.planNumber, editableDashboard.planStep == null ? -1 : editableDashboard.planStep + 1);
    }

    /**
     * With no regular dashboard, the standalone VRI working copy supplies the current plan and
     * device id; otherwise the controller nested in editableDashboard does. The numeric argument
     * is passed to the view unchanged.
     */
    public void onNormalPlanClick() {
        if (dashboard == null)
            view.toVRIPlanSelection(editableVRIDashboard.normalPlan, editableVRIDashboard.accountDeviceId, false, 106);
        else
            view.toVRIPlanSelection(editableDashboard.vriControllerDashboard.normalPlan, editableDashboard.vriControllerDashboard.accountDeviceId, false, 106);
    }

    public void onEffluentPlanClick() {
        if (dashboard == null)
            view.toVRIPlanSelection(editableVRIDashboard.effluentPlan, editableVRIDashboard.accountDeviceId, true, 108);
        else
            view.toVRIPlanSelection(editableDashboard.vriControllerDashboard.effluentPlan, editableDashboard.vriControllerDashboard.accountDeviceId, true, 108);
    }

    /**
     * Same source choice as the normal and effluent plan clicks. Only the plan field, the boolean
     * and the number passed through differ.
     */
    public void onChemigationPlanClick() {
        if (dashboard == null)
            view.toVRIPlanSelection(editableVRIDashboard.chemigationPlan, editableVRIDashboard.accountDeviceId, true, 107);
        else
            view.toVRIPlanSelection(editableDashboard.vriControllerDashboard.chemigationPlan, editableDashboard.vriControllerDashboard.accountDeviceId, true, 107);
    }

    /**
     * Laterals ask through a dialog. Pivots open the service stop picker, with 0.0 substituted for
     * a missing latitude or longitude and 1.0 for a missing radius. Matching is case-sensitive, so
     * any other type string does nothing.
     */
    public void onServiceStopClick(String directionPosition) {
        if ("Lateral".equals(equipmentType)) {
            view.showServiceStopDialog(directionPosition);
        } else if ("Pivot".equals(equipmentType)) {
            view.toServiceStop(editableDashboard.serviceStop, dashboard.graphic.position, dashboard.capabilities.increment, dashboard.graphic.latitude != null ? dashboard.graphic.latitude : 0.0, dashboard.graphic.longitude != null ? dashboard.graphic.longitude : 0.0, dashboard.graphic.radius != null ? dashboard.graphic.radius : 1.0);
        }
    }

    /**
     * Converts the 1-based step from the selector to the 0-based planStep, storing null for any
     * step below 1. For example, step 1 becomes 0 and step 0 becomes null.
     */
    public void planChanged(Plan plan, int step) {
        editableDashboard.planNumber = plan.planNumber;
        editableDashboard.planName = plan.planName;
        editableDashboard.planStep = (step < 1) ? null : step - 1;
        editableDashboard.planTypeId = plan.planTypeId;

        toggleApplyChanges();
    }

    /**
     * Each of the three VRI plan setters writes the plan name and type into whichever working copy
     * is active. It then lets DashboardUtil.setCurrentPlan refresh the derived current plan,
     * rebinds the editable view and rechecks Apply.
     */
    public void normalPlanChanged(VRIPlan plan) {
        if (dashboard == null) {
            editableVRIDashboard.normalPlan = plan.name;
            editableVRIDashboard.normalPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableVRIDashboard);

            view.bindEditableStandaloneVRIData(vriDashboard, editableVRIDashboard);
        } else {
            editableDashboard.vriControllerDashboard.normalPlan = plan.name;
            editableDashboard.vriControllerDashboard.normalPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableDashboard);

            view.bindEditableData(dashboard, editableDashboard);
        }

        toggleApplyChanges();
    }

    public void effluentPlanChanged(VRIPlan plan) {
        if (dashboard == null) {
            editableVRIDashboard.effluentPlan = plan.name;
            editableVRIDashboard.effluentPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableVRIDashboard);

            view.bindEditableStandaloneVRIData(vriDashboard, editableVRIDashboard);
        } else {
            editableDashboard.vriControllerDashboard.effluentPlan = plan.name;
            editableDashboard.vriControllerDashboard.effluentPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableDashboard);

            view.bindEditableData(dashboard, editableDashboard);
        }

        toggleApplyChanges();
    }

    public void chemigationPlanChanged(VRIPlan plan) {
        if (dashboard == null) {
            editableVRIDashboard.chemigationPlan = plan.name;
            editableVRIDashboard.chemigationPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableVRIDashboard);

            view.bindEditableStandaloneVRIData(vriDashboard, editableVRIDashboard);
        } else {
            editableDashboard.vriControllerDashboard.chemigationPlan = plan.name;
            editableDashboard.vriControllerDashboard.chemigationPlanType = plan.properties.planType;
            DashboardUtil.setCurrentPlan(editableDashboard);

            view.bindEditableData(dashboard, editableDashboard);
        }

        toggleApplyChanges();
    }

    /**
     * directionKey always follows the selection, but direction is set only when setDirection is
     * true. For a subscribed dashboard with setDirection, Apply is shown even if nothing differs
     * from the snapshot; other cases use the normal change check.
     */
    public void directionChanged(String newDirection, boolean setDirection) {
        editableDashboard.directionKey = newDirection;
        if (setDirection)
            editableDashboard.direction = newDirection;
        view.bindEditableData(dashboard, editableDashboard);
        if (setDirection && dashboard.hasSubscription)
            view.showApplyChanges();
        else
            toggleApplyChanges();
    }

    /**
     * Each key toggle below writes one flag on the working copy and rechecks Apply; nothing is
     * sent until applyChanges.
     */
    public void waterKeyChanged(boolean enabled) {
        editableDashboard.waterKey = enabled;
        toggleApplyChanges();
    }

    public void repeatKeyChanged(boolean enabled) {
        editableDashboard.serviceStopRepeat = enabled;
        toggleApplyChanges();
    }

    public void chemigateKeyChanged(boolean enabled) {
        editableDashboard.chemKey = enabled;
        toggleApplyChanges();
    }

    public void auxiliaryOneKeyChanged(boolean enabled) {
        editableDashboard.aux1Key = enabled;
        toggleApplyChanges();
    }

    public void auxiliaryTwoKeyChanged(boolean enabled) {
        editableDashboard.aux2Key = enabled;
        toggleApplyChanges();
    }

    public void auxiliaryThreeKeyChanged(boolean enabled) {
        editableDashboard.aux3Key = enabled;
        toggleApplyChanges();
    }

    public void auxiliaryFourKeyChanged(boolean enabled) {
        editableDashboard.aux4Key = enabled;
        toggleApplyChanges();
    }

    public void auxiliaryFiveKeyChanged(boolean enabled) {
        editableDashboard.aux5Key = enabled;
        toggleApplyChanges();
    }

    public void autoReverseKeyChanged(boolean enabled) {
        editableDashboard.autoReverse = enabled;
        toggleApplyChanges();
    }

    public void autoRestartKeyChanged(boolean enabled) {
        editableDashboard.autoRestart = enabled;
        toggleApplyChanges();
    }

    /**
     * Takes a percent string, clamps it to 1..100 and stores it as a fraction. For example, "150"
     * stores 1.0, "0.5" stores 0.01 and "45" stores 0.45. Empty input or a lone dot is ignored;
     * other text that Double.parseDouble rejects throws NumberFormatException.
     */
    public void onRateChanged(String rate) {
        if (!TextUtils.isEmpty(rate) && !".".equals(rate.trim())) {
            double newRate = Double.parseDouble(rate);

            if (newRate > 100) {
                newRate = 100;
            } else if (newRate < 1) {
                newRate = 1;
            }

            editableDashboard.rate = (newRate / 100);

            view.updateRateData(dashboard, editableDashboard);
            toggleApplyChanges();
        }
    }

    /**
     * Derives a percent from the wanted depth through calculateRateFromDepth. An out-of-range
     * result is routed through onRateChanged, which clamps it, so a depth implying more than 100
     * percent stores 1.0.
     */
    public void onDepthChanged(String depth) {
        if (!TextUtils.isEmpty(depth) && !".".equals(depth.trim())) {
            double newRate = calculateRateFromDepth(Double.valueOf(depth), editableDashboard.rateConversionFactor);

            if (newRate > 100 || newRate < 1) {
                onRateChanged(Double.toString(newRate));
            } else {
                editableDashboard.rate = newRate / 100;

                view.updateRateData(dashboard, editableDashboard);
                toggleApplyChanges();
            }
        }
    }

    /**
     * Hours become seconds before the ratio with fullCircleTime. For example, with fullCircleTime
     * 36000 s, entering 20 gives 72000 s, which is 50 percent and a stored rate of 0.5.
     */
    public void onDurationChanged(String duration) {
        if (!TextUtils.isEmpty(duration) && !".".equals(duration.trim())) {
            duration = Double.toString(Double.parseDouble(duration) * 3600.0);
            onRateChanged(Double.toString(calculateRateFromDuration(Double.valueOf(duration), editableDashboard.fullCircleTime)));
        }
    }

    /**
     * Sends the field update. The result is handled by onGetUpdateFieldEvent and the status
     * polling that follows it.
     */
    public void onGrowthStageChanged(int fieldId) {
        this.fieldId = fieldId;
        service.updateField(fieldId, presenterId);
    }

    /**
     * -1 means clear the stop. Any other value is formatted and reparsed through decimalFormat,
     * which rounds the angle to the increment's precision; if parsing fails, the unrounded value
     * is kept. A null argument throws when it is unboxed for the comparison.
     */
    public void onServiceStopChanged(Double servicePositionDegrees) {
        if (servicePositionDegrees != -1) {
            try {
                editableDashboard.serviceStop = decimalFormat.parse(decimalFormat.format(servicePositionDegrees)).doubleValue();
            } catch (ParseException e) {
                editableDashboard.serviceStop = servicePositionDegrees;
            }
        } else {
            editableDashboard.serviceStop = null;
        }

        view.updateServiceStopData(dashboard, editableDashboard);
        toggleApplyChanges();
    }

    public void clearServiceStop() {
        editableDashboard.serviceStop = null;

        view.updateServiceStopData(dashboard, editableDashboard);
        toggleApplyChanges();
    }

    /**
     * Copies the server snapshot back over the working copy and rebinds. The copy helpers take the
     * target first and the source second, matching their other uses in this class.
     */
    public void cancelChanges() {
        if (dashboard == null) {
            DashboardUtil.copyVRIDashboard(editableVRIDashboard, vriDashboard);

            bindVRIData();
        } else {
            DashboardUtil.copyDashboard(editableDashboard, dashboard);

            bindData();
        }

        toggleApplyChanges();
    }

    /**
     * With a VRI controller, only the VRI part is sent here; onApplyVRIDashboardEvent then sends
     * the regular dashboard changes, so applying takes two round trips. Standalone units send
     * editableVRIDashboard. With neither snapshot loaded, nothing is sent.
     */
    public void applyChanges(boolean showAlignmentWarning) {
        // The alignment-warning path marks the direction as manual alignment before sending.
        if (showAlignmentWarning)
            editableDashboard.directionKey = "manual alignment";

        if (dashboard != null) {
            if (dashboard.vriControllerDashboard != null) {
                // When the snapshot's current plan type does not control speed, the edited rate is
                // copied into the VRI payload's forceConnectedBossVisionSpeed.
                if (!"FullVRI".equalsIgnoreCase(dashboard.vriControllerDashboard.currentPlanType) && !"VRIIgnoreFlowRates".equalsIgnoreCase(dashboard.vriControllerDashboard.currentPlanType))
                    editableDashboard.vriControllerDashboard.forceConnectedBossVisionSpeed = editableDashboard.rate;

                // VRI requests address the controller's accountDeviceId rather than equipmentId.
                service.applyVRIDashboardChanges(dashboard.vriControllerDashboard.accountDeviceId, presenterId, editableDashboard.vriControllerDashboard);
            } else
                service.applyDashboardChanges(equipmentId, presenterId, editableDashboard);
        } else if (vriDashboard != null)
            service.applyVRIDashboardChanges(equipmentId, presenterId, editableVRIDashboard);
    }

    /**
     * Only 500 and 700 series units involve corner service mode. An unlocked unit whose account
     * role id is 4 gets a confirmation dialog first, while other roles simply lock. A locked unit
     * unlocks and also sends corner service mode set to false.
     */
    void checkCornerServiceMode() {
        if (!"700SERIES".equalsIgnoreCase(dashboard.deviceType) && !"500SERIES".equalsIgnoreCase(dashboard.deviceType))
            applyRemoteLockout(false);
        else if (!dashboard.locked)
            if (dashboard.accountRoleId == 4)
                view.showCornerServiceModeDialog();
            else
                applyRemoteLockout(false);
        else
            applyRemoteLockout(true);
    }

    /**
     * Requests the opposite of the current lock state. With applyCornerService, the same object
     * first goes out as a corner service request; cornerServiceMode is then nulled so the
     * following lockout request carries only the lock flag.
     */
    void applyRemoteLockout(boolean applyCornerService) {
        view.showProgress();

        remoteLockout.setLocked(!dashboard.locked);

        if (applyCornerService) {
            remoteLockout.setCornerServiceMode(!dashboard.locked);
            service.applyCornerServiceMode(equipmentId, presenterId, remoteLockout);
        }

        remoteLockout.setCornerServiceMode(null);
        service.applyRemoteLockout(equipmentId, presenterId, remoteLockout);
    }

    public void pollRemoteLockout() {
        view.showProgress();
        service.pollRemoteLockout(equipmentId, presenterId);
    }

    /**
     * A speed warning comes first unless the user already dismissed it. Next, when the
     * capabilities require manual alignment confirmation and the new direction is not stopped,
     * exactly 3 retries picks the warning dialog and any other count picks the terms dialog.
     * Otherwise the changes go out at once.
     */
    public void onApplyChangesClick(boolean dismissSpeedWarning) {
        boolean showSpeedWarning = !dismissSpeedWarning && shouldShowSpeedWarning();

        if (showSpeedWarning)
            view.showSpeedWarningDialog();
        else if (dashboard != null && inAlignmentFault() && !"stopped".equalsIgnoreCase(editableDashboard.directionKey)) {
            if (dashboard.numberOfAlignmentRetries == 3)
                view.showAlignmentWarningDialog();
            else
                view.showAlignmentTermsDialog();
        } else
            applyChanges(false);
    }

    /**
     * Manual refresh. Before the first dashboard arrives it repeats the full dashboard request;
     * afterwards it polls the VRI controller, the plain dashboard or the standalone unit. Results
     * return through the poll events.
     */
    public void pollDashboard() {
        if (isInitialSetup)
            service.getDashboard(equipmentId, presenterId);
        else if (dashboard != null) {
            if (dashboard.vriControllerDashboard != null)
                service.pollVRIDashboard(dashboard.vriControllerDashboard.accountDeviceId, presenterId);
            else
                service.pollDashboard(equipmentId, presenterId);
        } else if (vriDashboard != null)
            service.pollVRIDashboard(equipmentId, presenterId);
    }

    public void onBackPressed(Equipment equipment) {
        view.toEquipmentList(equipment != null, equipment);
    }

    /**
     * Opens an entry dialog prefilled in one of three units, only when a rate exists and the
     * capabilities allow rate. Rate 0.4567 shows 45.67; depth is rounded to two decimals; duration
     * in seconds becomes hours with one decimal, so 45000 s shows 12.5. An unknown calculation
     * string, or a null depth or duration, opens nothing.
     */
    public void setupMaterialDialog(String calculation) {
        FieldNetApplication application = FieldNetApplication.get();
        Double newDepthValue;
        if (editableDashboard.rate != null && dashboard.capabilities.rate) {
            if (calculation.equalsIgnoreCase("rate")) {
                Double rateValue = (double) Math.round((editableDashboard.rate) * 100 * 100) / 100;
                view.openDialogBox(application.getString(R.string.rate), application.getString(R.string.done), application.getString(R.string.cancel), rateValue);
            } else if (calculation.equalsIgnoreCase("depth")) {
                Double depth = calculateDepth(editableDashboard.rate, editableDashboard.rateConversionFactor);
                if(depth != null) {
                   newDepthValue = (double) Math.round((depth) * 100) / 100;
                   view.openDialogBox(application.getString(R.string.depth), application.getString(R.string.done), application.getString(R.string.cancel), newDepthValue);
                }
            } else if (calculation.equalsIgnoreCase("duration")) {
                Double duration = calculateDuration(editableDashboard.rate, editableDashboard.fullCircleTime);
                if(duration != null) {
                    newDepthValue = (double) Math.round((duration / 3600) * 10) / 10;
                    view.openDialogBox(application.getString(R.string.duration), application.getString(R.string.done), application.getString(R.string.cancel), newDepthValue);
                }
            }
        }
    }

    @Subscribe(sticky = true)
    public void onGetDashboardEvent(GetDashboardEvent e) {
        // Sticky delivery lets a result posted while the presenter was unregistered still arrive.
        // Removing the event at once stops it from being delivered again on the next registration,
        // and every handler below does the same.
        EventBus.getDefault().removeStickyEvent(e.getClass());

        view.hideProgress();
        // Errors and results for another presenterId are dropped, and the empty state is shown
        // only for this presenter's own errors.
        if (isError(e, view, false) || e.presenterId != presenterId) {
            if (e.presenterId == presenterId) {
                view.showEmptyState();
            }
        } else {
            // The displayed status merges the dashboard's remote status with the VRI controller's,
            // when there is one.
            RemoteStatus remoteStatus = DashboardUtil.calculateRemoteStatus((e.dashboard.remoteStatus), (e.dashboard.vriControllerDashboard != null) ? e.dashboard.vriControllerDashboard.remoteStatus : null);

            view.bindPollStatus(remoteStatus, e.dashboard.rtuStatus);
            // Updates the old snapshot's status even when the rest of the response is discarded
            // below.
            if(dashboard != null)
                dashboard.remoteStatus = remoteStatus;

            // The first response is accepted outright. Later ones replace the snapshot only when
            // polling is done and the user has no unapplied edits, so a poll never overwrites an
            // edit in progress.
            if (isInitialSetup) {
                this.dashboard = e.dashboard;
                DashboardUtil.copyDashboard(editableDashboard, this.dashboard);
                bindData();
                bindDrawerOptions(false);
            } else if (DashboardUtil.isDonePolling(remoteStatus) && !DashboardUtil.hasChanges(this.dashboard, editableDashboard)) {
                this.dashboard = e.dashboard;
                DashboardUtil.copyDashboard(editableDashboard, this.dashboard);
                view.hideApplyChanges();
                bindData();
            }

            // While the remote side is still working, the dashboard is fetched again every 5
            // seconds until a done state arrives. new Handler() binds to the calling thread's
            // Looper, so these handlers must run on a thread that has one.
            if (!DashboardUtil.isDonePolling(remoteStatus))
                new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 5000L);

            // Cleared only on success, so after a failed first request pollDashboard keeps
            // requesting the full dashboard.
            isInitialSetup = false;
        }
    }

    /**
     * Standalone counterpart of onGetDashboardEvent.
     */
    @Subscribe(sticky = true)
    public void onGetVRIDashboardEvent(GetVRIDashboardEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        view.hideProgress();
        if (isError(e, view, false) || presenterId != e.presenterId) {
            if (e.presenterId == presenterId) {
                view.showEmptyState();
            }
        } else {
            // remoteStatus may be null. In that case the poll status is left untouched, later
            // responses are not merged and no refetch is scheduled.
            RemoteStatus remoteStatus = e.vriDashboard.remoteStatus;

            if (e.vriDashboard.remoteStatus != null) {
                view.bindPollStatus(remoteStatus, e.vriDashboard.rtuStatus);
                if(vriDashboard != null)
                    vriDashboard.remoteStatus = remoteStatus;
            }

            if (isInitialSetup) {
                this.vriDashboard = e.vriDashboard;
                DashboardUtil.copyVRIDashboard(editableVRIDashboard, this.vriDashboard);
                bindVRIData();
                // The drawer is built in its standalone form.
                bindDrawerOptions(true);
            } else if (remoteStatus != null && DashboardUtil.isDonePolling(remoteStatus) && !DashboardUtil.hasChanges(this.vriDashboard, editableVRIDashboard)) {
                this.vriDashboard = e.vriDashboard;
                DashboardUtil.copyVRIDashboard(editableVRIDashboard, this.vriDashboard);
                view.hideApplyChanges();
                bindVRIData();
            }

            if (remoteStatus != null && !DashboardUtil.isDonePolling(remoteStatus))
                new Handler().postDelayed(() -> service.getVRIDashboard(equipmentId, presenterId), 5000L);

            isInitialSetup = false;
        }
    }

    /**
     * After a successful apply, the working copy is copied into the snapshot so hasChanges turns
     * false, and the status shows sending. The dashboard is refetched after 2.5 seconds, which
     * continues the 5-second loop until a done state.
     */
    @Subscribe(sticky = true)
    public void onApplyDashboardEvent(ApplyDashboardEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId)
            return;

        view.hideApplyChanges();

        DashboardUtil.copyDashboard(dashboard, editableDashboard);

        RemoteStatus remoteStatus = new RemoteStatus();
        remoteStatus.setState("sending");
        view.bindPollStatus(remoteStatus, dashboard.rtuStatus);

        new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
    }

    /**
     * For a regular dashboard with a VRI controller, this is the first half of applyChanges: the
     * regular dashboard changes are sent next, and onApplyDashboardEvent finishes the cycle.
     * Standalone units commit the working copy and refetch after 2.5 seconds.
     */
    @Subscribe(sticky = true)
    public void onApplyVRIDashboardEvent(ApplyVRIDashboardEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId)
            return;

        view.hideApplyChanges();
        RemoteStatus remoteStatus = new RemoteStatus();
        remoteStatus.setState("sending");
        view.bindPollStatus(remoteStatus, e.vriDashboard.rtuStatus);

        if (dashboard == null) {
            DashboardUtil.copyVRIDashboard(vriDashboard, editableVRIDashboard);

            new Handler().postDelayed(() -> service.getVRIDashboard(equipmentId, presenterId), 2500L);
        } else
            service.applyDashboardChanges(equipmentId, presenterId, editableDashboard);
    }

    /**
     * A NO_SUBSCRIPTION failure is reported before the presenterId check, so it shows whichever
     * presenter issued the poll. A successful poll shows sending and refetches the dashboard after
     * 2.5 seconds.
     */
    @Subscribe(sticky = true)
    public void onPollDashboardEvent(PollDashboardEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        view.hideRefreshing();
        if (!e.isSuccess() && "NO_SUBSCRIPTION".equals(e.getErrorMsg())) {
            view.showSubscriptionError();
        } else if (!isError(e, view, false) && e.presenterId == presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");
            view.bindPollStatus(remoteStatus, dashboard.rtuStatus);

            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        }
    }

    /**
     * With a regular dashboard, a successful VRI controller poll is followed by a poll of the
     * dashboard itself, whose event then schedules the refetch.
     */
    @Subscribe(sticky = true)
    public void onPollVRIDashboardEvent(PollVRIDashboardEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        view.hideRefreshing();
        if (!e.isSuccess() && "NO_SUBSCRIPTION".equals(e.getErrorMsg())) {
            view.showSubscriptionError();
        } else if (!isError(e, view, false) && e.presenterId == presenterId) {
            RemoteStatus remoteStatus = new RemoteStatus();
            remoteStatus.setState("sending");

            if (dashboard == null) {
                view.bindPollStatus(remoteStatus, vriDashboard.rtuStatus);

                new Handler().postDelayed(() -> service.getVRIDashboard(equipmentId, presenterId), 2500L);
            } else {
                view.bindPollStatus(remoteStatus, dashboard.rtuStatus);

                service.pollDashboard(equipmentId, presenterId);
            }
        }
    }

    /**
     * Hides the progress shown by pollRemoteLockout and stores the object that applyRemoteLockout
     * later edits and resends.
     */
    @Subscribe(sticky = true)
    public void onPollRemoteLockoutEvent(PollRemoteLockoutEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        view.hideProgress();
        if (isError(e, view, false) || e.presenterId != presenterId) {
            if (e.presenterId == presenterId) {
                view.showEmptyState();
            }
        } else {
            remoteLockout = e.remoteLockout;
        }
    }

    /**
     * The returned lockout replaces the local one, and the dashboard is refetched after 2.5
     * seconds to show the new lock state.
     */
    @Subscribe(sticky = true)
    public void onApplyRemoteLockoutEvent(ApplyRemoteLockoutEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            if (e.presenterId == presenterId) {
                view.showEmptyState();
            }
        } else {
            remoteLockout = e.remoteLockout;
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        }
    }

    /**
     * Rebuilds decimalFormat from the increment before binding, so service stop rounding matches
     * the dashboard currently shown.
     */
    private void bindData() {
        decimalFormat = DecimalFormatUtil.getFormatForIncrement(dashboard.capabilities.increment);
        view.hideRefreshing();
        view.bindOtherData(dashboard);
        view.bindData(dashboard);
        view.bindEditableData(dashboard, editableDashboard);
    }

    private void bindVRIData() {
        view.bindStandaloneVRIData(vriDashboard);
        view.bindEditableStandaloneVRIData(vriDashboard, editableVRIDashboard);
    }

    /**
     * The Boolean parameter is unboxed, so null would throw. Standalone units get fixed flags,
     * while regular dashboards derive series, VRI, endgun, expansion, lockout and service-mode
     * flags; the last two branches also recheck Apply.
     */
    public void bindDrawerOptions(Boolean isStandaloneVRI) {
        if (isStandaloneVRI)
            view.bindDrawerOptions(false, false, false, false, true, false, dashboard == null, false, false, dashboard != null);
        else if (dashboard != null) {
            boolean is700Series = "700SERIES".equalsIgnoreCase(dashboard.deviceType);
            boolean is500700Series = "700SERIES".equalsIgnoreCase(dashboard.deviceType) || "500SERIES".equalsIgnoreCase(dashboard.deviceType);
            boolean is700500Series = "500SERIES".equalsIgnoreCase(dashboard.deviceType) || "700SERIES".equalsIgnoreCase(dashboard.deviceType);
            boolean isVRI = dashboard.vriControllerDashboard != null;
            boolean showEndguns = showEndguns(isVRI);
            // Lockout appears only when the locked-key capability exists and the device is not a
            // hose reel, pivot watch or circle scout. The locked state is reported only together
            // with showLockout.
            boolean showLockout = dashboard.capabilities.lockedKey && !dashboard.isHoseReel() && !dashboard.isPivotWatch() && !dashboard.isCircleScout();
            boolean locked = showLockout && dashboard.locked;
            boolean showServiceMode = !"CIRCLESCOUT".equalsIgnoreCase(dashboard.deviceType);
            view.bindDrawerOptions(is700Series, is500700Series, is700500Series, showEndguns, isVRI, dashboard.hasExpansionBoardInstalled, false, showLockout, locked, showServiceMode);

            toggleApplyChanges();
        } else if (vriDashboard != null) {
            bindVRIData();
            view.bindDrawerOptions(false, false, false, false, true, false, dashboard == null, false, false, dashboard != null);

            toggleApplyChanges();
        }
    }

    /**
     * A VRI controller with endgunCount above 0 hides the endgun screen, and so do laterals. In
     * every other case the result follows hasEndgun1, and a missing endgun capability counts as
     * false.
     */
    private boolean showEndguns(Boolean isVRI) {
        if (isVRI && dashboard.vriControllerDashboard.endgunCount > 0)
            return false;
        if ("Lateral".equalsIgnoreCase(equipmentType))
            return false;

        return dashboard.capabilities.endgun != null && dashboard.capabilities.endgun.hasEndgun1;
    }

    /**
     * Apply needs a subscription on either snapshot and a difference in either
     * snapshot/working-copy pair. DashboardUtil.hasChanges is also called for the inactive pair,
     * whose snapshot is null.
     */
    private void toggleApplyChanges() {
        boolean hasSubscription = (dashboard != null && dashboard.hasSubscription) ||
                (vriDashboard != null && vriDashboard.hasSubscription);

        if (hasSubscription && (DashboardUtil.hasChanges(dashboard, editableDashboard) || DashboardUtil.hasChanges(vriDashboard, editableVRIDashboard)))
            view.showApplyChanges();
        else
            view.hideApplyChanges();
    }

    private boolean inAlignmentFault() {
        return dashboard.capabilities.manualAlignmentConfirmation;
    }

    /**
     * The conversion factor is the depth at 100 percent, converted from meters to inches when
     * measurementSysId is 1 and to millimetres otherwise. The rate is inversely proportional to
     * depth: 0.5 in at 100 percent and a wanted 1.0 in give 50. A wanted depth of 0 gives
     * Infinity, which onRateChanged clamps to 100.
     */
    private double calculateRateFromDepth(Double desiredDepth, Double depthPerPercent) {
        double orifice = (UomConverterUtil.measurementSysId == 1) ? UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, depthPerPercent) : UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, depthPerPercent);
        return (orifice / desiredDepth) * 100;
    }

    /**
     * Both times are in seconds. A zero duration yields Infinity, which onRateChanged clamps to
     * 100 percent.
     */
    private double calculateRateFromDuration(Double duration, Double circleTime) {
        return (circleTime / duration) * 100;
    }

    /**
     * Reduces to orifice / rate. Rate 0.5 gives baseComparison 2 and 0.5 × 4 × orifice, twice the
     * 100 percent depth. Null or zero inputs return null, so the dialog is skipped.
     */
    private Double calculateDepth(Double rate, Double depth100) {
        if (rate == null || depth100 == null || rate == 0)
            return null;
        double orifice = (UomConverterUtil.measurementSysId == 1) ? UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, depth100) : UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, depth100);
        double baseComparison = 100 / (rate * 100);

        return rate * (baseComparison * baseComparison * orifice);
    }

    /**
     * Same shape as calculateDepth, giving circleTime / rate in seconds: rate 0.25 with 36000 s
     * gives 144000 s. The caller has already checked rate for null.
     */
    private Double calculateDuration(Double rate, Double circleTime) {
        if (rate == 0 || circleTime == null)
            return null;
        double baseComparison = 100 / (rate * 100);
        return rate * (baseComparison * baseComparison * circleTime);
    }

    private String getPositionUom() {
        try {
            // Pivots, and VRI units in Pivot mode, use the degree sign. Other equipment uses feet
            // when measurementSysId is 1 and metres otherwise, or no unit when
            // rateConversionFactor is null. If vriDashboard is null the first expression throws,
            // and the catch repeats the choice without the mode check.
            return "Pivot".equalsIgnoreCase(equipmentType) || "Pivot".equalsIgnoreCase(vriDashboard.mode) ? "\u00B0" : (dashboard.rateConversionFactor == null ? "" : UomConverterUtil.measurementSysId == 1 ? " ft" : " m");
        } catch (Exception e) {
            return "Pivot".equalsIgnoreCase(equipmentType) ? "\u00B0" : (dashboard.rateConversionFactor == null ? "" : UomConverterUtil.measurementSysId == 1 ? " ft" : " m");
        }
    }

    /**
     * Only FullVRI and VRIIgnoreFlowRates count, compared case-insensitively; null counts as not
     * controlling speed.
     */
    private boolean isControllingSpeed(String planType) {
        return "FullVRI".equalsIgnoreCase(planType) || "VRIIgnoreFlowRates".equalsIgnoreCase(planType);
    }

    /**
     * For a VRI controller, it warns when a chemigation or effluent plan is set that does not
     * control speed while the normal plan does. Standalone units also warn when a saved plan
     * controlled speed and its edited counterpart no longer does.
     */
    private boolean shouldShowSpeedWarning() {
        boolean showSpeedWarning = false;

        if (dashboard != null && dashboard.vriControllerDashboard != null) {
            boolean normalControllingSpeed = isControllingSpeed(editableDashboard.vriControllerDashboard.normalPlanType);
            boolean chemigationControllingSpeed = isControllingSpeed(editableDashboard.vriControllerDashboard.chemigationPlanType);
            boolean effluentControllingSpeed = isControllingSpeed(editableDashboard.vriControllerDashboard.effluentPlanType);

            if ((editableDashboard.vriControllerDashboard.chemigationPlanType != null && normalControllingSpeed && !chemigationControllingSpeed) || (editableDashboard.vriControllerDashboard.effluentPlanType != null && normalControllingSpeed && !effluentControllingSpeed))
                showSpeedWarning = true;
        } else if (vriDashboard != null) {
            boolean normalControllingSpeed = isControllingSpeed(editableVRIDashboard.normalPlanType);
            boolean chemigationControllingSpeed = isControllingSpeed(editableVRIDashboard.chemigationPlanType);
            boolean effluentControllingSpeed = isControllingSpeed(editableVRIDashboard.effluentPlanType);

            boolean normalPlanTurnedOn = !normalControllingSpeed && isControllingSpeed(vriDashboard.normalPlanType);
            boolean chemigationPlanTurnedOn = !chemigationControllingSpeed && isControllingSpeed(vriDashboard.chemigationPlanType);
            boolean effluentPlanTurnedOn = !effluentControllingSpeed && isControllingSpeed(vriDashboard.effluentPlanType);

            if (normalPlanTurnedOn || (editableVRIDashboard.chemigationPlanType != null && ((normalControllingSpeed && !chemigationControllingSpeed) || chemigationPlanTurnedOn)) || (editableVRIDashboard.effluentPlanType != null && ((normalControllingSpeed && !effluentControllingSpeed) || effluentPlanTurnedOn)))
                showSpeedWarning = true;
        }

        return showSpeedWarning;
    }

    /**
     * Field creation needs coordinates on the graphic. Without them, or without any snapshot, the
     * unable-to-create dialog is shown instead.
     */
    public void onSetupFieldClicked() {
        if (dashboard != null) {
            if(dashboard.graphic.latitude != null && dashboard.graphic.longitude != null) {
                view.showCropZoneSelectionDialog(dashboard);
            }
            else{
                view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
            }
        } else if (vriDashboard != null) {
            if(vriDashboard.graphic.latitude != null && vriDashboard.graphic.longitude != null) {
                view.showCropZoneSelectionDialog(dashboard);
            }
            else{
                view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
            }
        }
        else {
            view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
        }
    }

    /**
     * Applies the same checks and dialogs as onSetupFieldClicked.
     */
    public void onEditFieldClicked() {
        if (dashboard != null) {
            if(dashboard.graphic.latitude != null && dashboard.graphic.longitude != null) {
                view.showCropZoneSelectionDialog(dashboard);
            }
            else{
                view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
            }
        } else if (vriDashboard != null) {
            if(vriDashboard.graphic.latitude != null && vriDashboard.graphic.longitude != null) {
                view.showCropZoneSelectionDialog(dashboard);
            }
            else{
                view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
            }
        }
        else {
            view.showFieldSetupDialog(R.string.unable_to_create_field,  true);
        }
    }

    /**
     * Maturity input is skipped when the crop type has neither an expected maturity date nor GDUs
     * to maturity. cropType must already have been set by updateCropType.
     */
    public void showPlantingDateDialog(Dashboard dashboard) {
        Boolean noMaturityDate = false;
        if (!cropType.hasExpectedMaturity() && !cropType.hasGdusToMaturity())
            noMaturityDate = true;
        Integer title = CropTypeUtil.CropType.getPlantingDateDialogTitle(cropType);
        view.showPlantingDateDialog(noMaturityDate, title, dashboard);
    }

    /**
     * First step of the new-field chain. The ids and names are fixed values passed as they are,
     * and onPostRtuEvent continues with the created RTU.
     */
    public void createFieldRtu() {
        view.showFieldSetupProgress(R.string.create_rtu_progress);
        Rtu rtu = new Rtu();
        rtu.setMfgRtuId(37);
        rtu.setAccountId(accountId);
        rtu.setUid("FIELD");
        rtu.setName("Field");
        service.postRtu(rtu, presenterId);
    }

    /**
     * Existing-field path. It targets the field's accountDeviceId, fetches its boundary and then
     * saves the crop zone directly, skipping the RTU, field, irrigator-link and soil-zone steps.
     */
    public void updateFieldCrop(Field field) {
        Integer accountDeviceId = field.accountDeviceId;
        this.fieldId = accountDeviceId;
        view.showFieldSetupProgress(R.string.updating_field);
        service.getFieldBoundaryInfoForCropUpdate(accountDeviceId, presenterId);
    }

    /**
     * Rebuilds the crop zone from the fetched boundary, using the answers collected by the
     * dialogs.
     */
    @Subscribe(sticky = true)
    public void onGetFieldBoundaryInfoForCropUpdateEvent(GetFieldBoundaryInfoForCropUpdateEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.get_field_boundary_error, true);
        } else {
            this.boundary = e.geoJson;
            saveFieldCropZone(this.boundary, cropType, gdus, plantDate, expectedMaturityDate, tillagePractice);
        }
    }

    /**
     * Continues with createField on any non-error result. A failure stops the chain and refetches
     * the dashboard after 2.5 seconds, as each failing step below does.
     */
    @Subscribe(sticky = true)
    public void onPostRtuEvent(PostRtuEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false)) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.create_rtu_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            createField(e.rtu);
        }
    }

    /**
     * The field name is the equipment name with a prefix, taken from the Equipment last passed to
     * start.
     */
    public void createField(Rtu rtu) {
        view.showFieldSetupProgress(R.string.create_field_progress);
        Field field = new Field();
        field.accountId = accountId;
        field.deviceId = 38;
        field.name = "Field- " + this.equipmentName;
        field.rtuId = rtu.getId();
        service.postField(field, presenterId);
    }

    @Subscribe(sticky = true)
    public void onPostFieldEvent(PostFieldEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.create_field_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            updateFieldSettings(e.field);
        }
    }

    /**
     * Links the new field to this equipment through irrigator settings. The field id saved here is
     * the target of every later step in the chain.
     */
    public void updateFieldSettings(Field field) {
        this.fieldId = field.id;
        IrrigatorIdSettings irrigatorIdSettings = new IrrigatorIdSettings();
        irrigatorIdSettings.attachedIrrigationSystemId = equipmentId;
        service.updateIrrigationSettings(this.fieldId, irrigatorIdSettings, presenterId);
    }

    /**
     * On success, the next step reads the new field's boundary.
     */
    @Subscribe(sticky = true)
    public void onUpdateIrrigatorIdSettingsEventEvent(UpdateIrrigatorIdSettingsEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.update_irrigation_settings_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            view.showFieldSetupProgress(R.string.field_boundary_progress);
            service.getFieldBoundaryInfo(fieldId, presenterId);
        }
    }

    /**
     * The boundary is kept in this.boundary for the crop zone step and is also written back to the
     * field.
     */
    @Subscribe(sticky = true)
    public void onGetFieldBoundaryInfoEvent(GetFieldBoundaryInfoEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.get_field_boundary_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            this.boundary = e.geoJson;
            service.saveFieldBoundaryInfo(this.fieldId, this.boundary, presenterId);
        }
    }

    /**
     * Once the boundary is saved, the default soil zones are requested.
     */
    @Subscribe(sticky = true)
    public void onSaveFieldBoundaryInfoEvent(SaveFieldBoundaryInfoEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.save_field_boundary_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            view.showFieldSetupProgress(R.string.soil_zone_progress);
            service.getFieldSoilZoneInfo(fieldId, presenterId);
        }
    }

    @Subscribe(sticky = true)
    public void onGetFieldSoilZoneEvent(GetFieldSoilZoneEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.get_default_soil_zone_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            saveFieldSoilZone(e.geoJson);
        }
    }

    /**
     * Works on a deep copy so the event's JSON is not changed. Each feature gets refill_level 0.95
     * and soil_priority normal in place of priority. The unchecked cast lets the loop treat
     * elements as JsonObject, and any non-object element throws ClassCastException.
     */
    public void saveFieldSoilZone(JsonObject jsonObject) {
        JsonObject newGeoJson = jsonObject.deepCopy();
        JsonArray features = newGeoJson.getAsJsonArray("features");
        for (JsonObject feature : (Iterable<JsonObject>) (Iterable) features) {
            JsonObject properties = feature.getAsJsonObject("properties");
            properties.addProperty("refill_level", 0.95);
            properties.remove("priority");
            properties.addProperty("soil_priority","normal");

        }
        // Removing and re-adding features keeps the same, already edited array; it only moves that
        // key to the end of the object.
        newGeoJson.remove("features");
        newGeoJson.add("features", features);
        service.saveFieldSoilZoneInfo(this.fieldId, newGeoJson, presenterId);
    }

    /**
     * After the soil zones are saved, the crop zone is saved from the stored boundary and dialog
     * answers.
     */
    @Subscribe(sticky = true)
    public void onSaveFieldSoilZone(SaveFieldSoilZoneEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.save_default_soil_zone_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            view.showFieldSetupProgress(R.string.crop_zone_progress);
            saveFieldCropZone(this.boundary, this.cropType, this.gdus, this.plantDate, this.expectedMaturityDate, this.tillagePractice);
        }
    }

    /**
     * The month goes straight into Calendar, so it is zero-based (0 is January). SimpleDateFormat
     * uses the default zone, so the string is local midnight with no offset. The crop type then
     * decides the next step: the GDU dialog first, else the expected maturity dialog, else the
     * field is created or updated at once.
     */
    public void updatePlantDate(Integer selectedYear, Integer selectedMonth, Integer selectedDay, final Field field) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, selectedYear);
        date.set(Calendar.MONTH, selectedMonth);
        date.set(Calendar.DAY_OF_MONTH, selectedDay);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);

        plantDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date.getTime());

        if (this.cropType.hasGdusToMaturity()) {
            Integer title = CropTypeUtil.CropType.getGDUsToMaturityDialogTitle(this.cropType);
            view.showGDUsToMaturityDialog(title, this.dashboard);
        } else if (this.cropType.hasExpectedMaturity()) {
            view.showExpectedMaturityDateDialog(selectedYear, selectedMonth, selectedDay, this.dashboard);
        } else if (field == null) {
            createFieldRtu();
        } else {
            updateFieldCrop(field);
        }
    }

    /**
     * Relative-maturity crop types convert days to GDUs through CropTypeUtil. Others take a GDU
     * count, converted to the base unit from Fahrenheit GDUs when measurementSysId is 1 and kept
     * as entered otherwise.
     */
    public void setGdus(Double relativeMaturityDays) {
        if (hasRelativeMaturityDays()) {
            this.gdus = CropTypeUtil.CropType.convertRelativeMaturityToGdusToMaturity(this.cropType, relativeMaturityDays);
        } else {
            if (UomConverterUtil.measurementSysId == 1)
                this.gdus = UomConverterUtil.ConvertToBase(UomConverterUtil.Uoms.GDUFahrenheit, relativeMaturityDays);
            else
                this.gdus = relativeMaturityDays;
        }
    }

    public boolean hasRelativeMaturityDays() {
        return CropTypeUtil.CropType.usesRelativeMaturityDays(cropType);
    }

    /**
     * Date.toString output is reparsed with its own pattern into the same zone-less form as
     * plantDate, and then the field is created or updated.
     */
    public void updateExpectedMaturityDate(Integer selectedYear, Integer selectedMonth, Integer selectedDay, final Field field) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, selectedYear);
        date.set(Calendar.MONTH, selectedMonth);
        date.set(Calendar.DAY_OF_MONTH, selectedDay);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);

        expectedMaturityDate = DateFormatUtil.simpleDateTimeFormatter(date.getTime().toString(), "E MMMMM dd HH:mm:ss z yyyy", "yyyy-MM-dd'T'HH:mm:ss");

        if (field == null) {
            createFieldRtu();
        } else {
            updateFieldCrop(field);
        }
    }

    /**
     * Entry point of the crop dialog sequence. Crop types without a tillage choice default to
     * NoTill and go straight to the planting date dialog.
     */
    public void updateCropType(Integer cropTypeId, Dashboard dashboard) {
        this.cropType = CropTypeUtil.CropType.getCropType(cropTypeId);

        if (cropTypeHasTillagePractice()) {
            view.showTillagePracticeSelectionDialog(dashboard);
        } else {
            updateTillagePractice(TillagePracticeUtil.TillagePractice.NoTill.getIndex(), dashboard);
        }
    }

    public boolean cropTypeHasTillagePractice() {
        return this.cropType.hasTillagePractice();
    }

    /**
     * Uses the same maturity check and dialog as showPlantingDateDialog, reading the crop type
     * just chosen.
     */
    public void updateTillagePractice(Integer index, Dashboard dashboard) {
        this.tillagePractice = TillagePracticeUtil.TillagePractice.getTillagePractice(index);
        Boolean noMaturityDate = false;
        if (!this.cropType.hasExpectedMaturity() && !this.cropType.hasGdusToMaturity())
            noMaturityDate = true;
        Integer title = CropTypeUtil.CropType.getPlantingDateDialogTitle(this.cropType);
        view.showPlantingDateDialog(noMaturityDate, title, dashboard);
    }

    public void saveFieldCropZone(JsonObject jsonObject, final CropTypeUtil.CropType cropType, Double gdus, String plantDate, String expectedMaturityDate, TillagePracticeUtil.TillagePractice tillagePractice) {
        // Add in the crop type -- but we need to add in all the other properties, too.
        JsonObject newGeoJson = jsonObject.deepCopy();
        // Keeps each feature's geometry and other properties and drops srid, area, centroid,
        // account_device_id and priority. It then writes crop presets, the planting date, one
        // maturity value, tillage values and fixed scheduling defaults. Every feature needs a
        // properties object.
        JsonArray features = newGeoJson.getAsJsonArray("features");
        for (JsonObject feature : (Iterable<JsonObject>) (Iterable) features) {
            JsonObject properties = feature.getAsJsonObject("properties");

            properties.remove("srid");
            properties.remove("area");
            properties.remove("centroid");
            properties.remove("account_device_id");
            properties.remove("priority");
            // Presets are written before the fields below, so a later addProperty with the same
            // key replaces the preset value.
            CropTypeUtil.CropType.cropTypePresets(cropType, properties);
            properties.addProperty("plant_date", plantDate);
            // Only one maturity measure is written, and a crop type with neither gets none.
            if (cropType.hasGdusToMaturity()) {
                properties.addProperty("growing_degree_units_to_maturity", gdus);
            } else if (cropType.hasExpectedMaturity()) {
                properties.addProperty("expected_maturity", expectedMaturityDate);
            }
            properties.addProperty("safety_level", 0.1);
            properties.addProperty("crop_et_reduction_percentage", 1.0);
            properties.addProperty("tillage_practice", tillagePractice.getTillageName());
            properties.addProperty("residue_cover", tillagePractice.getResidueCover());
            properties.addProperty("irrigation_scheduler_type", "standard");
            properties.addProperty("safety_stress_percentage_fao_stage_1", 0.0);
            properties.addProperty("safety_stress_percentage_fao_stage_2", 0.0);
            properties.addProperty("safety_stress_percentage_fao_stage_3", 0.0);
            properties.addProperty("safety_stress_percentage_fao_stage_4", 0.0);
        }
        newGeoJson.remove("features");
        newGeoJson.add("features", features);
        // Saved against fieldId, which was set earlier in the chain or by updateFieldCrop.
        service.saveFieldCropZoneInfo(this.fieldId, newGeoJson, presenterId);
    }

    /**
     * A successful crop zone save starts the field update, whose status is then polled.
     */
    @Subscribe(sticky = true)
    public void onSaveFieldCropZone(SaveFieldCropZoneEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.save_crop_zone_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            view.showFieldSetupProgress(R.string.updating_field);
            service.updateField(this.fieldId, presenterId);
        }
    }


    /**
     * On error, the message is shown as a network error, logged, and followed by the setup error
     * dialog.
     */
    @Subscribe(sticky = true)
    public void onGetUpdateFieldEvent(GetUpdateFieldEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showNetworkError("Error updating field, error message: " + e.getErrorMsg(), false);
            Timber.e("Error updating field, error message: %s", e.getErrorMsg());
            view.showFieldSetupDialog(R.string.updating_field_error, true);
            new Handler().postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            view.showFieldSetupProgress(R.string.updating_field);
            service.getUpdateFieldStatus(this.fieldId, presenterId);
        }
    }

    /**
     * Polls the update status every 2.5 seconds until it reads success or failed. Success
     * refetches the dashboard and closes the progress after the delay. Failure maps two known
     * reasons to specific messages and uses the generic one for any other reason.
     */
    @Subscribe(sticky = true)
    public void GetUpdateFieldStatusEvent(GetUpdateFieldStatusEvent e) {
        EventBus.getDefault().removeStickyEvent(e.getClass());

        Handler mHandler = new Handler();
        if (isError(e, view, false) || e.presenterId != presenterId) {
            view.hideFieldSetupProgress();
            view.showFieldSetupDialog(R.string.updating_field_error, true);
            mHandler.postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
        } else {
            if (e.updateStatus.getState().equalsIgnoreCase("success")) {
                mHandler.postDelayed(() -> {
                    service.getDashboard(equipmentId, presenterId);
                    view.hideFieldSetupProgress();
                }, 2500L);
            } else if(e.updateStatus.getState().equalsIgnoreCase("failed")) {
                view.hideFieldSetupProgress();
                int id = R.string.updating_field_error;
                if(e.updateStatus.getFailure_reason().equalsIgnoreCase("insufficient-weather-data")){
                    id = R.string.insufficient_weather_data;
                } else if(e.updateStatus.getFailure_reason().equalsIgnoreCase("weather-provider-error")){
                    id = R.string.weather_provider_error;
                }
                Timber.e("Found an error case in the API: %s", e.updateStatus.getFailure_reason());
                view.showFieldSetupDialog(id, true);
                mHandler.postDelayed(() -> service.getDashboard(equipmentId, presenterId), 2500L);
            } else {
                mHandler.postDelayed(() -> service.getUpdateFieldStatus(fieldId, presenterId), 2500L);
            }
        }
    }

    /**
     * Uses the field attached to whichever snapshot is loaded, and does nothing when neither is.
     */
    public void onRainfallClicked() {
        if(dashboard != null){
            view.toRainfall(dashboard.field.accountDeviceId);
        }
        else if(vriDashboard != null){
            view.toRainfall(vriDashboard.field.accountDeviceId);
        }
    }

    /**
     * Growth stages need the limiting zone crop id; without it, neither branch navigates.
     */
    public void onGrowthStageClicked() {
        if(dashboard != null && dashboard.field.limitingZoneCropId != null){
            view.toGrowthStages(dashboard.field.accountDeviceId, dashboard.field.limitingZoneCropId);
        }
        else if(vriDashboard != null && vriDashboard.field.limitingZoneCropId != null){
            view.toGrowthStages(vriDashboard.field.accountDeviceId, vriDashboard.field.limitingZoneCropId);
        }
    }

    @Override
    public void retry() {

    }
}
