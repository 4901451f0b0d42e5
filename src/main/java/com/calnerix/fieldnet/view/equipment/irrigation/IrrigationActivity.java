/*
 * Shows one irrigation machine's dashboard and acts as the view for IrrigationPresenter. The
 * presenter pushes Dashboard or VRIDashboard data into the bound lists of dashboard cards, shows
 * or hides the apply-changes bar, and asks this activity to open other screens and dialogs. User
 * actions (pull to refresh, back, drawer items, dialog buttons, the apply bar) go back to the
 * presenter. onCreate binds the views and then hands the equipment fields to presenter.start.
 * Results from child screens return through onActivityResult, keyed by the request codes at the
 * bottom. A chain of dialogs walks through field setup: crop type, an optional tillage practice,
 * planting date, then a maturity date or GDU entry. Each later step has a "previous step" button
 * that goes back one step.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.plan.Plan;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;
import com.calnerix.fieldnet.data.model.vri.VRIPlan;
import com.calnerix.fieldnet.modules.names.WebUrl;
import com.calnerix.fieldnet.utils.CropTypeUtil;
import com.calnerix.fieldnet.utils.DateFormatUtil;
import com.calnerix.fieldnet.utils.TillagePracticeUtil;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.barrier.series500.Barriers500Activity;
import com.calnerix.fieldnet.view.barrier.series700.Barriers700Activity;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.IApplyChangesView;
import com.calnerix.fieldnet.view.custom.dashboard.IDashboardView;
import com.calnerix.fieldnet.view.custom.dashboard.IVRIDashboardView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorHeaderView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorRateCalcView;
import com.calnerix.fieldnet.view.custom.dashboard.IrrigatorServiceStopView;
import com.calnerix.fieldnet.view.equipment.settings.list.EquipmentLaunchScreenActivity;
import com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity;
import com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity;
import com.calnerix.fieldnet.view.expansion.ExpansionActivity;
import com.calnerix.fieldnet.view.navigation.NavDrawer;
import com.calnerix.fieldnet.view.options.OptionsOverviewActivity;
import com.calnerix.fieldnet.view.plan.manage.ManagePlansActivity;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.utils.IntentFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Implements IIrrigationView so the presenter can drive the screen, and IApplyChangesView so the
 * apply bar can call back into it.
 */
public class IrrigationActivity extends BaseActivity implements IIrrigationView, IApplyChangesView {

    @BindView(R.id.container_dashboard)
    ConstraintLayout containerDashboard;

    @BindView(R.id.container_controls)
    LinearLayout containerControls;

    @BindView(R.id.irrigator_header_view)
    IrrigatorHeaderView irrigatorHeaderView;

    @BindView(R.id.irrigator_rate_calc_view)
    IrrigatorRateCalcView irrigatorRateCalcView;

    @BindView(R.id.irrigator_service_stop_view)
    IrrigatorServiceStopView irrigatorServiceStopView;

    /**
     * Every card that takes an irrigator Dashboard; bindData and bindEditableData loop over all of
     * them in this order. The header, rate-calc and service-stop cards are also bound alone above,
     * so single cards can be refreshed without rebinding the whole list.
     */
    @BindViews({R.id.irrigator_sensors_view, R.id.irrigator_header_view, R.id.irrigator_directions_view,
            R.id.irrigator_rate_calc_view, R.id.irrigator_advisor_view, R.id.irrigator_advisor_setup_view,
            R.id.irrigator_service_stop_view, R.id.irrigator_accessories_view, R.id.irrigator_auto_controls_view,
            R.id.vri_attached_header_view, R.id.vri_attached_sensors_view, R.id.vri_auto_plans,
            R.id.irrigator_status_icon_view, R.id.irrigator_accessory_output_view})
    List<IDashboardView> dashboardViews;

    /**
     * Cards for a standalone VRI machine, fed a VRIDashboard. The advisor, advisor setup and
     * auto-plans cards appear in both lists, so they are cast to and fed through both interfaces.
     */
    @BindViews({R.id.vri_standalone_header_view, R.id.vri_standalone_sensors_view, R.id.irrigator_advisor_view,
            R.id.irrigator_advisor_setup_view, R.id.vri_auto_plans})
    List<IVRIDashboardView> standaloneVRIViews;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_drawer)
    NavDrawer navDrawer;

    @BindView(R.id.tv_empty_state)
    TextView tvEmptyState;

    @BindView(R.id.poll_view)
    EquipmentPollView pollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh_irrigation)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.apply_changes_view)
    ApplyChangesView applyChangesView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Base web address that toBrowser appends the device path to.
     */
    @Inject
    @WebUrl
    String webUrl;

    @Inject
    IrrigationPresenter presenter;

    /**
     * Equipment handed to the presenter at start and passed back to it on back navigation; when
     * null, bindOtherData takes the toolbar title from the dashboard instead.
     */
    @Nullable
    Equipment equipment;
    /**
     * Id of the machine shown; most screen launches below put this field into their intents.
     */
    int equipmentId;

    @Nullable
    String equipmentType;

    @Nullable
    String equipmentName;

    /**
     * Device family string. "CIRCLESCOUT" changes the save/apply toggle, the service-stop screen
     * title and saveChanges. "700SERIES" picks the barrier screen.
     */
    @Nullable
    String deviceType;

    /**
     * Loaded once in onCreate and reused each time the apply bar slides in or out.
     */
    private Animation slideUpAnim, slideDownAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sendPageHit("Irrigation");

        setContentView(R.layout.activity_irrigation);
        // Binding must come before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this);
        // Hands the bar this activity, whose cancelChanges, applyChanges and saveChanges overrides
        // below form the IApplyChangesView side.
        applyChangesView.setup(this);
        // The toggle gets false only for the exact string "CIRCLESCOUT" and true for every other
        // value, including a null deviceType. For example, "CIRCLESCOUT" gives false and
        // "700SERIES" gives true.
        if (deviceType != null) {
            applyChangesView.toggleSaveApply(!deviceType.equals("CIRCLESCOUT"));
        } else {
            applyChangesView.toggleSaveApply(true);
        }
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        setupToolbar();

        // A new pull hides the old empty-state text first. If the poll again finds nothing,
        // showEmptyState brings it back; either way the spinner is stopped through showEmptyState
        // or hideRefreshing.
        refreshLayout.setOnRefreshListener(() -> {
            tvEmptyState.setVisibility(View.GONE);
            presenter.pollDashboard();
        });

        // Called last so every view and listener is ready before the presenter starts pushing data
        // into them.
        presenter.start(equipment, equipmentId, equipmentType, deviceType);
    }

    @Override
    public void onBackPressed() {
        // A visible apply bar means there are edits not yet applied, so leaving needs confirming.
        // Only "leave" forwards to the presenter; "cancel" just closes the dialog and keeps the
        // user here.
        if (applyChangesView.getVisibility() == View.VISIBLE) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.unapplied_changes))
                    .content(getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_equipment))
                    .negativeText(getString(R.string.cancel))
                    .positiveText(getString(R.string.leave))
                    .onPositive((dialog, which) -> presenter.onBackPressed(equipment))
                    .dismissListener(di -> {
                    })
                    .show();
        } else {
            presenter.onBackPressed(equipment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Each request code maps to one presenter call, and any
        // code not listed here, such as REQUEST_EQUIPMENT_SETTINGS, matches no branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHEMIGATION_PLAN) {
                // The chemigation plan screen returns both the plan and the chosen step; the step
                // falls back to 0 when the extra is absent.
                Plan plan = Parcels.unwrap(data.getParcelableExtra("selected_plan"));
                Integer step = data.getIntExtra("selected_step", 0);
                presenter.planChanged(plan, step);
            } else if (requestCode == REQUEST_VRI_NORMAL_PLAN) {
                // The three VRI plan requests all read "selected_plan" and differ only by request
                // code. That code is the reqCode given to toVRIPlanSelection when the screen was
                // opened.
                presenter.normalPlanChanged(Parcels.unwrap(data.getParcelableExtra("selected_plan")));
            } else if (requestCode == REQUEST_VRI_EFFLUENT_PLAN) {
                presenter.effluentPlanChanged(Parcels.unwrap(data.getParcelableExtra("selected_plan")));
            } else if (requestCode == REQUEST_VRI_CHEMIGATION_PLAN) {
                presenter.chemigationPlanChanged(Parcels.unwrap(data.getParcelableExtra("selected_plan")));
            } else if (requestCode == REQUEST_SERVICE_STOP) {
                // Passes -1 when the screen returns no "service_stop" value.
                presenter.onServiceStopChanged(data.getDoubleExtra("service_stop", -1));
            } else if (requestCode == REQUEST_GROWTH_STAGE_REFRESH) {
                // Passes -1 when the growth-stage screen returns no "fieldId".
                presenter.onGrowthStageChanged(data.getIntExtra("fieldId", -1));
            }
        }
    }

    @Override
    protected final Object getModule() {
        // Builds the IrrigationModule for BaseActivity from this activity, tying the injected
        // presenter to this view.
        return new IrrigationModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        // Gives BaseActivity the injected presenter so it can run its shared presenter handling.
        return presenter;
    }

    @Override
    public final void success(String message) {
        // The toast uses the app context held by BaseActivity rather than this activity.
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubscriptionError() {
        // A simple error dialog with a single OK button and no callback.
        new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.subscription_expired)
                .positiveText(R.string.Ok)
                .show();
    }

    @Override
    public void showEmptyState() {
        // Stops the spinner, hides the controls and shows the empty-state text. The controls are
        // not shown again here; later binds must do that.
        refreshLayout.setRefreshing(false);
        containerControls.setVisibility(View.GONE);
        tvEmptyState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void closeDrawer() {
        // The drawer sits on the end side, matching the openDrawer(GravityCompat.END) call in the
        // toolbar menu.
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void bindPollStatus(RemoteStatus rtuStatus, String pollTime) {
        // Forwards the remote status and poll time to the poll view. toEndGuns reads them back
        // from it later.
        pollView.setup(rtuStatus, pollTime);
    }

    @Override
    public void bindOtherData(Dashboard dashboard) {
        // Only when no Equipment object was supplied. The name is also stored in equipmentName, so
        // later intents (plan selection, history, end guns) carry it.
        if (equipment == null) {
            equipmentName = dashboard.equipmentName;
            toolbar.setTitle(dashboard.equipmentName);
        }
    }

    @Override
    public void toPlanSelection(List<Plan> planList, int currentPlan, @Nullable Integer selectedStep) {
        // The chosen plan and step come back through onActivityResult under
        // REQUEST_CHEMIGATION_PLAN.
        Intent intent = Henson.with(this).gotoSelectPlanActivity()
                .equipmentName(equipmentName)
                .plans(planList)
                .selectedPlanNumber(currentPlan)
                .selectedPlanStep(selectedStep)
                .build();
        startActivityForResult(intent, REQUEST_CHEMIGATION_PLAN);
    }

    @Override
    public void toVRIPlanSelection(String currentPlanName, int equipmentId, boolean isEffluent, int reqCode) {
        // isEffluent becomes the showDisabled flag. The caller's reqCode is used as the request
        // code, so it decides which plan-change method onActivityResult calls.
        Intent intent = Henson.with(this)
                .gotoSelectVRIPlanActivity()
                .equipmentId(equipmentId)
                .equipmentName(equipmentName)
                .planName(currentPlanName)
                .showDisabled(isEffluent)
                .build();
        startActivityForResult(intent, reqCode);
    }

    @Override
    public void toBarriers(int equipmentId, String deviceType) {
        // Case-insensitive match; any other value, including null, opens the 500-series barrier
        // screen.
        if ("700SERIES".equalsIgnoreCase(deviceType)) {
            startActivity(Barriers700Activity.Companion.newInstance(this, equipmentId));
        } else {
            startActivity(Barriers500Activity.Companion.newInstance(this, equipmentId));
        }
    }

    @Override
    public void toPlan(Dashboard lintDashboard) {
        // Passes the dashboard the presenter supplied together with this activity's equipmentId.
        startActivity(ManagePlansActivity.Companion.newInstance(this, equipmentId, lintDashboard));
    }

    @Override
    public void toHistory(String position) {
        // position is passed through as the unit label for positions on the history screen. The
        // drawer closes because this action is launched from it.
        startActivity(Henson.with(this).gotoHistoryListActivity()
                .equipmentId(equipmentId)
                .equipmentName(equipmentName)
                .positionUom(position)
                .build());
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void toEndGuns(boolean hasTopEndgun, boolean hasBottomEndgun, double increment, @Nullable Double position) {
        // Sends along the status and poll time the poll view currently shows, so the end-gun
        // screen starts with the same reading.
        startActivity(Henson.with(this).gotoEndGunListActivity()
                .equipmentId(equipmentId)
                .equipmentName(equipmentName)
                .hasEndgun1(hasTopEndgun)
                .hasEndgun2(hasBottomEndgun)
                .increment(increment)
                .rtuStatus(pollView.getRtuStatus())
                .equipmentPollTime(pollView.getPollTime())
                .position(position)
                .build());
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void toServiceStop(@Nullable Double serviceStopPosition, @Nullable Float currentPosition, double increment,
                              double latitude, double longitude, double systemLength) {
        // CircleScout devices reuse the service-stop screen under a heading-alert title. The new
        // stop position returns as the "service_stop" extra under REQUEST_SERVICE_STOP.
        int screenTitle = "CIRCLESCOUT".equalsIgnoreCase(deviceType) ? R.string.heading_alert : R.string.service_stop;
        startActivityForResult(Henson.with(this).gotoServiceStopActivity()
                .increment(increment)
                .latitude(latitude)
                .longitude(longitude)
                .presenterTitle(screenTitle)
                .systemLength(systemLength)
                .position(currentPosition)
                .serviceStopPosition(serviceStopPosition)
                .build(), REQUEST_SERVICE_STOP);
    }

    @Override
    public void toBrowser() {
        // For example, with equipmentId 42 the URL is webUrl followed by
        // "device/mobile-system/accountDeviceId/42", so webUrl is expected to end with a slash.
        String url = webUrl + "device/mobile-system/accountDeviceId/" + equipmentId;

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // resolveAttribute with resolveRefs true follows the theme's colorPrimary. resourceId then
        // holds the id of the colour resource it points at, not the colour value; that id is what
        // goes to the Chrome tab launcher.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.resourceId;
        IntentFactory.launchWebsiteInChromeTab(this, url, color, true);
    }

    @Override
    public void toEquipmentSettings(int equipmentId, Dashboard dashboard, String deviceType) {
        // The intent carries the device type and this activity's equipmentId. The result is
        // requested under REQUEST_EQUIPMENT_SETTINGS.
        Intent intent = new Intent(this, EquipmentSettingsActivity.class);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("id", this.equipmentId);

        startActivityForResult(intent, REQUEST_EQUIPMENT_SETTINGS);
    }

    @Override
    public void toEquipment500700SeriesSettings(int equipmentId) {
        startActivity(EquipmentSettings500700Activity.Companion.newInstance(this, equipmentId));
    }

    @Override
    public void toEquipmentSettingsLaunchScreen(int equipmentId, Dashboard dashboard) {
        startActivity(EquipmentLaunchScreenActivity.Companion.newInstance(this, equipmentId, dashboard));
    }

    @Override
    public void toSystemSettings(int equipmentId) {
        startActivity(Henson.with(this).gotoVRISettingsActivity().equipmentId(equipmentId).build());
    }

    @Override
    public void toEquipmentList(boolean shouldRefresh, Equipment equipment) {
        // Only when the presenter asks for a refresh does the caller receive the equipment back as
        // "updated_equipment" with RESULT_OK; otherwise no result is set.
        if (shouldRefresh) {
            Intent intent = new Intent();
            intent.putExtra("updated_equipment", Parcels.wrap(equipment));
            setResult(RESULT_OK, intent);
        }
        // Calls the superclass directly because this class's own onBackPressed routes to the
        // presenter, which would lead back here again.
        super.onBackPressed();
    }

    @Override
    public void toOptions(int equipmentId) {
        startActivity(OptionsOverviewActivity.Companion.newInstance(this, equipmentId));
    }

    @Override
    public void toExpansion(int equipmentId) {
        startActivity(ExpansionActivity.Companion.newInstance(this, equipmentId));
    }

    @Override
    public void bindDrawerOptions(boolean shouldShowEquipmentSettings, boolean shouldShowBarriers, boolean shouldShowHistory,
                                  boolean shouldShowOptions, boolean shouldShowEndGuns, boolean shouldShowManagePlans, boolean shouldShowServiceStop,
                                  boolean shouldShowGoToFieldNet, boolean shouldShowExpansion, boolean shouldShowRainfall) {
        // Passes the presenter along with the flags, so drawer item taps reach it. Each flag
        // controls whether the matching menu entry is shown.
        navDrawer.setupIrrigationDrawer(presenter, R.menu.menu_irrigator_drawer, shouldShowEquipmentSettings, shouldShowBarriers, shouldShowHistory,
                shouldShowOptions, shouldShowEndGuns, shouldShowManagePlans, shouldShowServiceStop, shouldShowGoToFieldNet, shouldShowExpansion, shouldShowRainfall);
    }

    @Override
    public void openDialogBox(String title, String positiveStr, String negativeStr, Double value) {
        // One numeric dialog serves rate, depth and duration. The current value is shown in the
        // hint, and empty input is not accepted.
        new MaterialDialog.Builder(this)
                .title(title)
                .positiveText(positiveStr)
                .negativeText(negativeStr)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input(getString(R.string.current_value) + " " + value.toString(), "", false, (dialog, input) -> {

                    Timber.w(input + " : " + value.toString());
                    // Compares text forms, so nothing is sent when the input matches
                    // value.toString() exactly. For value 1.5, typing "1.5" does nothing, while
                    // "1.50" is sent even though it is numerically equal.
                    if (!value.toString().equals(input.toString())) {
                        // The dialog title decides the target, compared case-insensitively with
                        // the rate and depth strings. Any other title is treated as duration.
                        if (title.equalsIgnoreCase(getString(R.string.rate))) {
                            presenter.onRateChanged(input.toString().trim());
                        } else if (title.equalsIgnoreCase(getString(R.string.depth))) {
                            presenter.onDepthChanged(input.toString().trim());
                        } else {
                            presenter.onDurationChanged(input.toString().trim());
                        }
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void showAlignmentTermsDialog() {
        // Agreeing applies the changes with the alignment flag set. Cancelling falls through to
        // the warning dialog rather than just closing.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.you_have_chosen_to_enable_manual_alignment))
                .content(getString(R.string.alignment_override_warning))
                .positiveText(getString(R.string.i_agree))
                .negativeText(getString(R.string.cancel))
                .onPositive((dialog, which) -> presenter.applyChanges(true))
                .onNegative((dialog, which) -> showAlignmentWarningDialog())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void showAlignmentWarningDialog() {
        // Informational only; OK and dismissal both just close it.
        new MaterialDialog.Builder(this)
                .content(getString(R.string.alignment_fault_message))
                .positiveText(getString(R.string.okay))
                .onPositive((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void showSpeedWarningDialog() {
        // The apply button here re-sends the apply with true, while the apply bar itself sends
        // false through applyChanges.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.warning))
                .content(getString(R.string.vri_speed_warning_message))
                .positiveText(getString(R.string.apply))
                .negativeText(getString(R.string.cancel))
                .onPositive((dialog, which) -> presenter.onApplyChangesClick(true))
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void showApplyChanges() {
        // Acts only on the hidden to visible change, so repeated calls do not replay the slide-in.
        if (applyChangesView.getVisibility() != View.VISIBLE) {
            applyChangesView.startAnimation(slideUpAnim);
            applyChangesView.setVisibility(View.VISIBLE);

            // Height is 0 when the bar has not been laid out yet, as on its first showing. Posting
            // waits for layout so the real height can be used.
            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
                    // Pads the scroll view by the bar's height so the last content can still
                    // scroll into view above the bar, then scrolls by the same amount.
                    setBottomMargin(scrollView, applyChangesView.getHeight());
                    scrollView.smoothScrollBy(0, applyChangesView.getHeight());
                });
            } else {
                setBottomMargin(scrollView, applyChangesView.getHeight());
                scrollView.smoothScrollBy(0, applyChangesView.getHeight());
            }
        }
    }

    @Override
    public void hideApplyChanges() {
        if (applyChangesView.getVisibility() == View.VISIBLE) {
            applyChangesView.startAnimation(slideDownAnim);
            // INVISIBLE rather than GONE keeps the bar in the layout, so getHeight still reports
            // its size for the scroll back.
            applyChangesView.setVisibility(View.INVISIBLE);

            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
                    setBottomMargin(scrollView, 0);
                    // Removes the extra padding and scrolls up by the bar's height, undoing
                    // showApplyChanges.
                    scrollView.smoothScrollBy(0, applyChangesView.getHeight() * -1);
                });
            } else {
                setBottomMargin(scrollView, 0);
                scrollView.smoothScrollBy(0, applyChangesView.getHeight() * -1);
            }
        }
    }

    @Override
    public void bindData(Dashboard dashboard) {
        // Gives every irrigator card the fresh dashboard and the presenter, which the cards can
        // use for their own actions.
        for (IDashboardView view : dashboardViews) {
            view.setup(dashboard, presenter);
        }
    }

    @Override
    public void bindEditableData(Dashboard currentDashboard, Dashboard editedDashboard) {
        // Each card gets both the live and the edited dashboard, so it can show pending edits
        // against the current values.
        for (IDashboardView view : dashboardViews) {
            view.setupEditableData(currentDashboard, editedDashboard);
        }

        // The dashboard container becomes visible on the first editable bind or standalone VRI
        // bind.
        containerDashboard.setVisibility(View.VISIBLE);
        // The transition is created only once. CHANGING is turned on so that cards growing or
        // shrinking after a rebind animate instead of jumping.
        if (containerDashboard.getLayoutTransition() == null) {
            containerDashboard.setLayoutTransition(new LayoutTransition());
            containerDashboard.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public void updateRateData(Dashboard currentDashboard, Dashboard editedDashboard) {
        // Refreshes just the rate calculator after a rate, depth or duration edit, without
        // touching the other cards.
        irrigatorRateCalcView.setupEditableData(currentDashboard, editedDashboard);
    }

    @Override
    public void updateServiceStopData(Dashboard currentDashboard, Dashboard editedDashboard) {
        // Refreshes only the service-stop card after a new stop position.
        irrigatorServiceStopView.setupEditableData(currentDashboard, editedDashboard);
    }

    @Override
    public void bindStandaloneVRIData(VRIDashboard vriDashboard) {
        // Same pattern as bindData and bindEditableData for standalone VRI machines: feed every
        // card, then reveal the container and add the animation once.
        for (IVRIDashboardView view : standaloneVRIViews) {
            view.setup(vriDashboard, presenter);
        }

        containerDashboard.setVisibility(View.VISIBLE);
        if (containerDashboard.getLayoutTransition() == null) {
            containerDashboard.setLayoutTransition(new LayoutTransition());
            containerDashboard.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public void bindEditableStandaloneVRIData(VRIDashboard currentDashboard, VRIDashboard editedDashboard) {
        // Gives every standalone VRI card the live and edited VRI dashboards.
        for (IVRIDashboardView view : standaloneVRIViews) {
            view.setupEditableData(currentDashboard, editedDashboard);
        }
    }

    @Override
    public void showServiceStopDialog(String equipmentName) {
        // The service-stop card builds its own dialog, so the name argument is not needed here.
        irrigatorServiceStopView.showServiceStopDialog();
    }

    @Override
    public void showServiceModeDialog(Dashboard dashboard) {
        // A locked dashboard shows the disable message and an unlocked one shows the enable
        // message. Confirming passes control to the presenter's corner check.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.service_mode))
                .content(getString((dashboard.locked) ?
                        R.string.service_mode_disable_message :
                        R.string.service_mode_enable_message))
                .positiveText(getString(R.string.Ok))
                .negativeText(getString(R.string.cancel))
                .onPositive((dialog, which) -> presenter.checkCornerServiceMode())
                .onNegative((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void showCornerServiceModeDialog() {
        // Both buttons reach the presenter: OK applies the remote lockout with true and cancel
        // with false. Only an outside dismiss skips it.
        new MaterialDialog.Builder(this)
                .icon(getResources().getDrawable(R.drawable.ic_alert))
                .title(getString(R.string.corner_service_mode))
                .content(R.string.corner_service_mode_message)
                .positiveText(getString(R.string.Ok))
                .negativeText(getString(R.string.cancel))
                .onPositive((dialog, which) -> presenter.applyRemoteLockout(true))
                .onNegative((dialog, which) -> presenter.applyRemoteLockout(false))
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @Override
    public void cancelChanges() {
        // Called by the apply bar's cancel button.
        presenter.cancelChanges();
    }

    @Override
    public void applyChanges() {
        // The apply bar always sends false; only the speed-warning dialog sends true.
        presenter.onApplyChangesClick(false);
    }

    @Override
    public void saveChanges() {
        // Save only triggers an apply for CircleScout devices; for any other device type this call
        // does nothing.
        if (deviceType.equals("CIRCLESCOUT")) {
            presenter.onApplyChangesClick(false);
        }
    }

    private void setupToolbar() {
        // equipmentName may still be null here, in which case the title stays blank until
        // bindOtherData supplies one.
        toolbar.setTitle((equipmentName != null) ? equipmentName : "");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Routed through onBackPressed so the unapplied-changes check also covers the toolbar
        // arrow.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        toolbar.inflateMenu(R.menu.menu_irrigator_overflow);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_logout:
                    this.onLogout(new LogoutEvent());
                    break;

                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.action_info:
                    drawerLayout.openDrawer(GravityCompat.END);
                    break;
            }

            // Returns false for every item, including the three handled above.
            return false;
        });
    }

    private void setBottomMargin(View view, int bottomMargin) {
        // Sets padding, not a margin, and overwrites the left, top and right padding with 0.
        view.setPadding(0,0,0, bottomMargin);
    }

    @Override
    public void showExpectedMaturityDateDialog(Integer year, Integer month, Integer day, Dashboard dashboard) {
        // Starts from the date passed in. A stored maturity date on the field takes its place as
        // the picker's starting date.
        int selectedYear = year;
        int selectedMonth = month;
        int selectedDay = day;

        if (dashboard.field != null && dashboard.field.limitingExpectedMaturity != null) {
            String date = DateFormatUtil.simpleDateTimeFormatter(dashboard.field.limitingExpectedMaturity,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
            if (date != null) {
                // The stored value is reformatted to yyyy/MM/dd and split into three parts. A
                // month part of "09" becomes 8 because DatePicker months are zero-based.
                String[] dateArray = date.split("/");
                selectedYear = Integer.parseInt(dateArray[0]);
                selectedMonth = Integer.parseInt(dateArray[1]) - 1;
                selectedDay = Integer.parseInt(dateArray[2]);
            }
        }

        // The positive button reads create-field or update-field depending on whether the
        // dashboard already has a field.
        String buttonText = getString(R.string.create_field);
        if (dashboard.field != null) {
            buttonText = getString(R.string.update_field);
        }

        // The DatePickerDialog is never shown itself. Only its DatePicker is embedded in the
        // AlertDialog below, and the date is read from it when the positive button is pressed, so
        // this listener does nothing.
        DatePickerDialog.OnDateSetListener setListener = (view, year1, monthOfYear, dayOfMonth) -> {
            //Date set event
        };

        final DatePickerDialog dialog = new DatePickerDialog(this, setListener,
                selectedYear,
                selectedMonth,
                selectedDay);

        // The earliest selectable date comes from the passed year, month and day, not from the
        // stored maturity date. month goes straight into Calendar.set, so it must already be
        // zero-based.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.set_expected_maturity_date))
                .setPositiveButton(buttonText, (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        DatePicker datePicker = dialog.getDatePicker();
                        // Passes the picker's zero-based month unchanged, together with the field,
                        // which may be null.
                        presenter.updateExpectedMaturityDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), dashboard.field);
                    }
                })
                .setNegativeButton(getString(R.string.previous_step), (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_NEGATIVE) {
                        // The previous step returns through the presenter to the planting-date
                        // dialog.
                        presenter.showPlantingDateDialog(dashboard);
                    }
                })
                .setView(dialog.getDatePicker())
                .show();
    }

    @Override
    public void showGDUsToMaturityDialog(Integer equipmentNameId, Dashboard dashboard) {
        // Builds a GDU entry dialog whose button either updates the existing field or creates a
        // new one; the two branches below differ only in that.
        Double limitingGDUToMaturity;
        String inputHint = "";
        String currentValue = "";

        if (dashboard.field != null && dashboard.field.limitingGDUToMaturity != null) {
            limitingGDUToMaturity = dashboard.field.limitingGDUToMaturity;
            // When measurementSysId is 1, the stored Celsius-based GDU value is converted to
            // Fahrenheit-based before display. Locale.US keeps a dot as the decimal separator in
            // the prefilled text.
            if (UomConverterUtil.measurementSysId == 1) {
                limitingGDUToMaturity = UomConverterUtil.Convert(UomConverterUtil.Uoms.GDUCelsius,
                        UomConverterUtil.Uoms.GDUFahrenheit, limitingGDUToMaturity);
            }
            currentValue = String.format(Locale.US, "%.2f", limitingGDUToMaturity);
            // Seeds the presenter with the stored value, so it holds a value even before the user
            // types.
            presenter.setGdus(limitingGDUToMaturity);
        }

        if (dashboard.field != null) {
            new MaterialDialog.Builder(this)
                    .title(getString(equipmentNameId))
                    .positiveText(getString(R.string.update_field))
                    .negativeText(getString(R.string.previous_step))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .canceledOnTouchOutside(false)
                    .input(presenter.hasRelativeMaturityDays() ? inputHint : getString(R.string.gdu_range_hint), currentValue, false, (dialog, input) -> {
                        Double gduValue = Double.parseDouble(input.toString());
                        presenter.setGdus(gduValue);
                    })
                    .onNegative((dialog, which) ->
                            presenter.showPlantingDateDialog(dashboard))
                    .onPositive((dialog, which) -> {
                        // Relative maturity days skip the range check. Otherwise the number must
                        // lie between 900 and 3600 inclusive: 900 is accepted, while 850 shows a
                        // toast and reopens this same dialog so the value can be corrected.
                        if (presenter.hasRelativeMaturityDays()) {
                            presenter.updateFieldCrop(dashboard.field);
                        } else {
                            double gdu = Double.parseDouble(dialog.getInputEditText().getText().toString());
                            if (gdu >= 900.0 &&
                                    gdu <= 3600.0) {
                                presenter.updateFieldCrop(dashboard.field);
                            } else {
                                Toast.makeText(this, getString(R.string.gdu_out_of_range_error), Toast.LENGTH_LONG).show();
                                showGDUsToMaturityDialog(equipmentNameId, dashboard);
                            }
                        }
                    })
                    .dismissListener(DialogInterface::dismiss)
                    .show();
        } else {
            new MaterialDialog.Builder(this)
                    .title(getString(equipmentNameId))
                    .positiveText(getString(R.string.create_field))
                    .negativeText(getString(R.string.previous_step))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .canceledOnTouchOutside(false)
                    .input(presenter.hasRelativeMaturityDays() ? inputHint : getString(R.string.gdu_range_hint), currentValue, false, (dialog, input) -> {
                        Double gduValue = Double.parseDouble(input.toString());
                        presenter.setGdus(gduValue);
                    })
                    .onNegative((dialog, which) ->
                            presenter.showPlantingDateDialog(dashboard))
                    .onPositive((dialog, which) -> {
                        if (presenter.hasRelativeMaturityDays()) {
                            // No field exists yet, so a valid entry creates one through the
                            // presenter instead of updating it.
                            presenter.createFieldRtu();
                        } else {
                            double gdu = Double.parseDouble(dialog.getInputEditText().getText().toString());
                            if (gdu >= 900.0 &&
                                    gdu <= 3600.0) {
                                presenter.createFieldRtu();
                            } else {
                                Toast.makeText(this, getString(R.string.gdu_out_of_range_error), Toast.LENGTH_LONG).show();
                                showGDUsToMaturityDialog(equipmentNameId, dashboard);
                            }
                        }
                    })
                    .dismissListener(DialogInterface::dismiss)
                    .show();
        }
    }

    @Override
    public void showPlantingDateDialog(Boolean fieldExists, Integer selectedOption, Dashboard dashboard) {
        // Defaults to today; a stored planting date on the field takes its place, parsed the same
        // way as the maturity date with a zero-based month.
        int selectedDay = Calendar.getInstance().get(Calendar.DATE);
        int selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
        int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        if (dashboard.field != null && dashboard.field.limitingZonePlantDate != null) {
            String date = DateFormatUtil.simpleDateTimeFormatter(dashboard.field.limitingZonePlantDate,
                    "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
            if (date != null) {
                String[] dateArray = date.split("/");
                selectedYear = Integer.parseInt(dateArray[0]);
                selectedMonth = Integer.parseInt(dateArray[1]) - 1;
                selectedDay = Integer.parseInt(dateArray[2]);
            }
        }

        // "Go to next" is used unless fieldExists is true; then the button says update or create
        // depending on whether the dashboard already has a field.
        String buttonText = getString(R.string.go_to_next);
        if (fieldExists) {
            if (dashboard.field != null) {
                buttonText = getString(R.string.update_field);
            } else {
                buttonText = getString(R.string.create_field);
            }
        }

        DatePickerDialog.OnDateSetListener setListener = (view, year, monthOfYear, dayOfMonth) -> {
            //Date set event
        };

        final DatePickerDialog dialog = new DatePickerDialog(this, setListener,
                selectedYear,
                selectedMonth,
                selectedDay);

        new AlertDialog.Builder(this)
                .setTitle(getString(selectedOption))
                .setPositiveButton(buttonText, (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        DatePicker datePicker = dialog.getDatePicker();
                        // Passes the picker's zero-based month and the field, which may be null,
                        // to the presenter.
                        presenter.updatePlantDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), dashboard.field);
                    }
                })
                .setNegativeButton(getString(R.string.previous_step), (dialogInterface, i) -> {
                    if (i == DialogInterface.BUTTON_NEGATIVE) {
                        // Going back returns to the tillage dialog only when the chosen crop type
                        // has a tillage practice; otherwise it goes straight to crop selection.
                        if (presenter.cropTypeHasTillagePractice()) {
                            showTillagePracticeSelectionDialog(dashboard);
                        } else {
                            showCropZoneSelectionDialog(dashboard);
                        }
                    }
                })
                .setView(dialog.getDatePicker())
                .show();
    }

    /**
     * Lists crop display strings in enum declaration order. The default selection in
     * showCropZoneSelectionDialog comes from getIndex, so it lines up with this list only where
     * getIndex matches that order.
     */
    public List<String> getAllCropNames() {
        List<String> cropNames = new ArrayList<>();
        for (CropTypeUtil.CropType crop : CropTypeUtil.CropType.values()) {
            cropNames.add(getString(crop.getDisplayString()));
        }
        return cropNames;
    }

    /**
     * Lists tillage display strings in enum order; the tillage dialog's default uses getIndex in
     * the same way as the crop list.
     */
    public List<String> getAllTillagePracticeNames() {
        List<String> tillageNames = new ArrayList<>();
        for (TillagePracticeUtil.TillagePractice tillagePractice : TillagePracticeUtil.TillagePractice.values()) {
            tillageNames.add(getString(tillagePractice.getDisplayString()));
        }
        return tillageNames;
    }

    @Override
    public void showCropZoneSelectionDialog(Dashboard dashboard) {
        // A one-element array lets the selection lambda record the choice, since a plain local
        // would have to be effectively final.
        final int[] dialogOption = new int[1];

        int defaultDialogOption = 0;
        // Defaults to the first item when the field, its crop type, or a matching name is missing.
        // The loop does not stop early, so if two crops matched, the last one would win.
        if (dashboard.field != null && dashboard.field.limitingZoneCropType != null) {
            String cropName = dashboard.field.limitingZoneCropType;
            for (CropTypeUtil.CropType crop : CropTypeUtil.CropType.values()
            ) {
                if (cropName.equals(crop.getCropName())) {
                    defaultDialogOption = crop.getIndex();
                }
            }
        }

        dialogOption[0] = defaultDialogOption;

        new MaterialDialog.Builder(this)
                .title(R.string.select_crop_type)
                .items(getAllCropNames())
                .itemsCallbackSingleChoice(defaultDialogOption, (dialog, view, which, text) -> {
                    // alwaysCallSingleChoiceCallback makes this run on every tap, so dialogOption
                    // tracks the current choice. Returning true lets the selection stand.
                    dialogOption[0] = which;
                    return true;
                })
                .canceledOnTouchOutside(false)
                .alwaysCallSingleChoiceCallback()
                .positiveText(R.string.go_to_next)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> presenter.updateCropType(dialogOption[0], dashboard))
                .onNegative((dialog, which) -> {
                    // Crop type is the first step of the chain, so this button cancels setup
                    // instead of stepping back.
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showTillagePracticeSelectionDialog(Dashboard dashboard) {
        // Same pattern as the crop dialog: a one-element array for the lambda, a default of 0, and
        // the stored tillage name looked up by getIndex.
        final int[] dialogOption = new int[1];

        int defaultDialogOption = 0;
        if (dashboard.field != null && dashboard.field.limitingZoneTillagePractice != null) {
            String tillageName = dashboard.field.limitingZoneTillagePractice;
            for (TillagePracticeUtil.TillagePractice tillagePractice : TillagePracticeUtil.TillagePractice.values()
            ) {
                if (tillageName.equals(tillagePractice.getTillageName())) {
                    defaultDialogOption = tillagePractice.getIndex();
                }
            }
        }

        dialogOption[0] = defaultDialogOption;

        new MaterialDialog.Builder(this)
                .title(R.string.select_tillage_practice)
                .items(getAllTillagePracticeNames())
                .itemsCallbackSingleChoice(defaultDialogOption, (dialog, view, which, text) -> {
                    dialogOption[0] = which;
                    return true;
                })
                .canceledOnTouchOutside(false)
                .alwaysCallSingleChoiceCallback()
                .positiveText(R.string.go_to_next)
                .negativeText(R.string.previous_step)
                .onPositive((dialog, which) -> presenter.updateTillagePractice(dialogOption[0], dashboard))
                .onNegative((dialog, which) ->
                        showCropZoneSelectionDialog(dashboard)
                )
                .show();
    }


    @Override
    public void showFieldSetupDialog(int message, boolean isErrorDialog) {
        // The title switches between error and complete; message is a string resource id.
        String title = getString(isErrorDialog ? R.string.field_setup_error : R.string.field_setup_complete);
        new MaterialDialog.Builder(this)
                .title(title)
                .content(getString(message))
                .positiveText(getString(R.string.okay))
                .onPositive((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    /**
     * Created on first use and then reused, so showing progress again only swaps its text.
     */
    protected MaterialDialog fieldSetupProgressDialog;

    /**
     * Builds an indeterminate progress dialog that a tap outside cannot close.
     */
    protected void setupFieldSetupProgressDialog(String message) {
        fieldSetupProgressDialog = new MaterialDialog.Builder(this)
                .content(message)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void showFieldSetupProgress(Integer messageId) {
        // Reuses the existing dialog and only changes its message; the first call builds it
        // instead.
        if (fieldSetupProgressDialog != null) {
            fieldSetupProgressDialog.setContent(getString(messageId));
        } else {
            setupFieldSetupProgressDialog(getString(messageId));
        }
        fieldSetupProgressDialog.show();
    }

    @Override
    public void hideFieldSetupProgress() {
        // Safe to call before any progress was shown, and when the dialog is already hidden.
        if (fieldSetupProgressDialog != null && fieldSetupProgressDialog.isShowing()) {
            fieldSetupProgressDialog.dismiss();
        }
    }

    @Override
    public void toRainfall(int equipmentId) {
        // Opens the rainfall screen for the given machine without waiting for a result.
        Intent intent = Henson.with(this).gotoRainfallActivity()
                .equipmentId(equipmentId)
                .build();
        startActivity(intent);
    }

    @Override
    public void toGrowthStages(int fieldId, String deviceType) {
        // The device type is passed as the zone id. The updated fieldId comes back under
        // REQUEST_GROWTH_STAGE_REFRESH.
        Intent intent = Henson.with(this).gotoGrowthStagesActivity()
                .fieldId(fieldId)
                .zoneId(deviceType)
                .build();
        startActivityForResult(intent, REQUEST_GROWTH_STAGE_REFRESH);
    }

    /**
     * Request codes for the child screens. Each value is distinct so onActivityResult can tell the
     * results apart.
     */
    private static final int REQUEST_VRI_EFFLUENT_PLAN = 108;
    private static final int REQUEST_VRI_CHEMIGATION_PLAN = 107;
    private static final int REQUEST_VRI_NORMAL_PLAN = 106;
    private static final int REQUEST_CHEMIGATION_PLAN = 104;
    private static final int REQUEST_SERVICE_STOP = 111;
    private static final int REQUEST_EQUIPMENT_SETTINGS = 112;
    private static final int REQUEST_GROWTH_STAGE_REFRESH = 115;
}
