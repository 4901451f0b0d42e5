/*
 * Screen for one M2 series unit: it shows its poll status, gauges, sensor rows and relays, and
 * lets the user stage relay changes and then apply or cancel them. The presenter drives the screen
 * through the IM2SeriesView calls, and this activity turns each call into added or cleared child
 * views. Relay edits report back as count deltas to toggleApplyChanges. A running total decides
 * whether the apply-changes bar slides in, and when it does, the scroll view gets bottom padding
 * equal to the bar's height. Leaving the screen goes through the presenter, which ends in
 * toEquipmentList handing the equipment back as the activity result.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesGaugeGraphic;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesRelay;
import com.calnerix.fieldnet.data.model.m2series.M2SeriesSensor;
import com.calnerix.fieldnet.data.model.sensor.DiscreteInput;
import com.calnerix.fieldnet.data.model.sensor.FlowMeter;
import com.calnerix.fieldnet.data.model.sensor.LevelSensor;
import com.calnerix.fieldnet.data.model.sensor.PressureTransducer;
import com.calnerix.fieldnet.data.model.sensor.RainBucket;
import com.calnerix.fieldnet.data.model.sensor.TemperatureSensor;
import com.calnerix.fieldnet.modules.names.WebUrl;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.IApplyChangesView;
import com.calnerix.fieldnet.view.custom.m2series.M2SeriesGaugeView;
import com.calnerix.fieldnet.view.custom.m2series.M2SeriesRelays;
import com.calnerix.fieldnet.view.custom.m2series.M2SeriesSensorItem;
import com.calnerix.fieldnet.view.custom.sensor.DiscreteInputItem;
import com.calnerix.fieldnet.view.custom.sensor.FlowMeterItem;
import com.calnerix.fieldnet.view.custom.sensor.LevelSensorItem;
import com.calnerix.fieldnet.view.custom.sensor.PressureTransducerItem;
import com.calnerix.fieldnet.view.custom.sensor.RainBucketItem;
import com.calnerix.fieldnet.view.custom.sensor.TemperatureSensorItem;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class M2SeriesActivity extends BaseActivity implements IM2SeriesView, IApplyChangesView {

    /**
     * Filled from the intent extras by M2SeriesActivity$$ExtraInjector. onCreate reads equipment
     * and equipmentName, so these must be set before it runs.
     */
    Equipment equipment;
    int equipmentId;
    String equipmentName;

    @WebUrl @Inject String webUrl;

    @Inject M2SeriesPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.apply_changes_view) ApplyChangesView applyChangesView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.poll_view) EquipmentPollView pollView;
    @BindView(R.id.scroll_gauges) ScrollView scrollView;
    @BindView(R.id.gauge_container) LinearLayout gaugeContainer;
    @BindView(R.id.sensor_container) LinearLayout sensorContainer;
    @BindView(R.id.tv_sensors) TextView tvSensors;
    @BindView(R.id.m2_series_relay_list) M2SeriesRelays m2SeriesRelayList;

    private Animation slideUp;
    private Animation slideDown;
    private boolean ignoreCheckedChanged;
    /**
     * Running sum of the deltas passed to toggleApplyChanges. applyChanges and cancelChanges reset
     * it to 0.
     */
    private int numRelaysChanged;

    /**
     * Order matters here: the layout must be inflated before ButterKnife binds the fields, and the
     * fields must be bound before setupToolbar and the listeners use them. The slide animations
     * are loaded before presenter.start so that any show or hide it triggers finds them. Starting
     * the presenter last means every view it touches already exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("M2 Series");
        setContentView(R.layout.activity_m2_series);
        ButterKnife.bind(this);

        setupToolbar();

        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        refreshLayout.setOnRefreshListener(() -> presenter.onRefresh());
        applyChangesView.setup(this);
        presenter.start(equipment);
    }

    /**
     * Only hands off to the presenter. The screen actually closes in toEquipmentList.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    protected final Object getModule() {
        return new M2SeriesModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    /**
     * super.onBackPressed is used because this class's own onBackPressed only calls the presenter
     * again and would not close the screen. The caller receives the equipment under
     * "updated_equipment" with RESULT_OK.
     */
    @Override
    public void toEquipmentList(Equipment equipment) {
        final Intent intent = new Intent();
        intent.putExtra("updated_equipment", Parcels.wrap(equipment));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void success(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The bind and add methods only append, so this must run before a redraw to avoid duplicate
     * gauges, sensors and relays.
     */
    @Override
    public void clearChildViews() {
        gaugeContainer.removeAllViews();
        sensorContainer.removeAllViews();
        m2SeriesRelayList.clearRelayList();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void bindRemoteStatus(RemoteStatus remoteStatus, String webUrl) {
        pollView.setup(remoteStatus, webUrl);
    }

    @Override
    public void addGaugeView(M2SeriesGaugeGraphic gaugeGraphic) {
        M2SeriesGaugeView gaugeView = new M2SeriesGaugeView(this);
        gaugeView.setup(gaugeGraphic);
        gaugeContainer.addView(gaugeView);
    }

    /**
     * Every bindSensorData overload follows this pattern: reveal the sensors header on the first
     * sensor, then append a new row view set up from the model.
     */
    @Override
    public void bindSensorData(M2SeriesSensor m2SeriesSensor) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        M2SeriesSensorItem m2SeriesSensorItem = new M2SeriesSensorItem(this);
        m2SeriesSensorItem.setup(m2SeriesSensor);
        sensorContainer.addView(m2SeriesSensorItem);
    }

    @Override
    public void bindSensorData(FlowMeter flowMeter) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        FlowMeterItem flowMeterItem = new FlowMeterItem(this);
        flowMeterItem.setup(flowMeter);
        sensorContainer.addView(flowMeterItem);
    }

    @Override
    public void bindSensorData(LevelSensor levelSensor) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        LevelSensorItem levelSensorItem = new LevelSensorItem(this);
        levelSensorItem.setup(levelSensor);
        sensorContainer.addView(levelSensorItem);
    }

    @Override
    public void bindSensorData(DiscreteInput discreteInput) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        DiscreteInputItem discreteInputItem = new DiscreteInputItem(this);
        discreteInputItem.setup(discreteInput);
        sensorContainer.addView(discreteInputItem);
    }

    @Override
    public void bindSensorData(PressureTransducer pressureTransducer) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        PressureTransducerItem pressureTransducerItem = new PressureTransducerItem(this);
        pressureTransducerItem.setup(pressureTransducer);
        sensorContainer.addView(pressureTransducerItem);
    }

    @Override
    public void bindSensorData(RainBucket rainBucket) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        RainBucketItem rainBucketItem = new RainBucketItem(this);
        rainBucketItem.setup(rainBucket);
        sensorContainer.addView(rainBucketItem);
    }

    @Override
    public void bindSensorData(TemperatureSensor temperatureSensor) {
        if (tvSensors.getVisibility() == View.GONE) {
            tvSensors.setVisibility(View.VISIBLE);
        }
        TemperatureSensorItem temperatureSensorItem = new TemperatureSensorItem(this);
        temperatureSensorItem.setup(temperatureSensor);
        sensorContainer.addView(temperatureSensorItem);
    }

    /**
     * The presenter is passed to the relay list so that relay widget can report to it directly.
     */
    @Override
    public void bindRelayData(List<M2SeriesRelay> m2SeriesRelays) {
        m2SeriesRelayList.setVisibility(View.VISIBLE);
        m2SeriesRelayList.setup(m2SeriesRelays, presenter);
    }

    /*
     **************************************************************
     * UI
     **************************************************************
     */

    private void setupToolbar() {
        toolbar.setTitle(equipmentName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_common);
        // Profile opens SettingsActivity and logout goes through onLogout. The listener returns
        // false for every item, including those two.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_profile: {
                    startActivity(new Intent(this, SettingsActivity.class));
                } break;
                case R.id.action_logout: {
                    onLogout(new LogoutEvent());
                } break;
                default: {
                    // do nothing
                }
            }
            return false;
        });
    }

    /**
     * Example: deltas of +1, +1 and -1 leave a total of 1, so the bar stays shown. A further -1
     * brings the total to 0 and hides it.
     */
    @Override
    public void toggleApplyChanges(int numRelaysChanged) {
        this.numRelaysChanged += numRelaysChanged;

        if (this.numRelaysChanged > 0) {
            showApplyChanges();
        } else {
            hideApplyChanges();
        }
    }

    /**
     * Despite its name, this sets bottom padding and keeps the other three paddings. That lets the
     * scroll content move clear of the apply bar.
     */
    private void setBottomMargin(final View target, final int bottomMargin) {
        target.setPadding(target.getPaddingLeft(), target.getPaddingTop(),
                target.getPaddingRight(), bottomMargin);
    }

    @Override
    public void showApplyChanges() {
        // The guard keeps the slide-up from replaying when the bar is already visible.
        if (applyChangesView.getVisibility() != View.VISIBLE) {
            applyChangesView.startAnimation(slideUp);
            applyChangesView.setVisibility(View.VISIBLE);

            // A height of 0 means the bar has not been measured yet. Posting defers the padding
            // and scroll until after layout, when getHeight returns the real size.
            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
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
        // The bar is set INVISIBLE rather than GONE, so it keeps its measured height for the next
        // showApplyChanges.
        if (applyChangesView.getVisibility() == View.VISIBLE) {
            applyChangesView.startAnimation(slideDown);
            applyChangesView.setVisibility(View.INVISIBLE);

            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
                    setBottomMargin(scrollView, 0);
                    // A negative scroll by the bar's height undoes the scroll done in
                    // showApplyChanges.
                    scrollView.smoothScrollBy(0, applyChangesView.getHeight() * -1); // scroll up
                });
            } else {
                setBottomMargin(scrollView, 0);
                scrollView.smoothScrollBy(0, applyChangesView.getHeight() * -1); // scroll up
            }
        }
    }

    @Override
    public void cancelChanges() {
        // The count is reset before hiding so the next relay edit starts again from zero. The
        // presenter then refreshes the screen.
        numRelaysChanged = 0;
        hideApplyChanges();
        presenter.refresh();
    }

    @Override
    public void applyChanges() {
        // The presenter applies the changes before the count is cleared and the bar hidden.
        presenter.applyChanges();
        numRelaysChanged = 0;
        hideApplyChanges();
    }

    @Override
    public void saveChanges() {

    }
}
