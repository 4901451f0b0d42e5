/*
 * Screen for editing a single service-stop position on a satellite map of the system. Launch
 * extras supply the map centre, the system size, the step increment, the title and optional
 * starting values. onCreate hands the starting values to the presenter, which calls back
 * bindServiceStopData and updatePositionText. Taps on the add, subtract and degree controls go to
 * ServiceStopEditView, which receives the presenter in setup. Done ends the screen with the chosen
 * position as its result, and back asks for confirmation while the shown position differs from the
 * starting one.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.f2prateek.dart.InjectExtra;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.dashboard.ServiceStopEditView;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class ServiceStopActivity extends BaseActivity implements IServiceStopView, OnMapReadyCallback {

    @InjectExtra double increment;
    @InjectExtra double latitude;
    @InjectExtra double longitude;
    @InjectExtra double systemLength;
    @InjectExtra int presenterTitle;
    /**
     * Starting position from the launch; it is also the baseline that updatePositionText compares
     * against to decide whether changes are outstanding.
     */
    @InjectExtra @Nullable Double serviceStopPosition;
    @InjectExtra @Nullable Float position;

    @BindView(R.id.map_view) MapView mapView;
    @BindView(R.id.service_stop_edit_view) ServiceStopEditView serviceStopEditView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_degree) TextView tvDegree;

    @Inject ServiceStopPresenter presenter;

    private DecimalFormat decimalFormat;
    /**
     * Set only by success(); it decides whether leaving reports RESULT_OK or RESULT_CANCELED.
     */
    private boolean madeChanges;
    /**
     * True while the displayed position is non-null and differs from the launch value; it gates
     * the discard dialog in onBackPressed.
     */
    private boolean hasOutstandingChanges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("EndGunTable");
        setContentView(R.layout.activity_service_stop);
        ButterKnife.bind(this);
        // MapView needs the activity's lifecycle calls forwarded, starting here with the saved
        // state; onResume, onPause and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        setupToolbar();
        // The format must exist before presenter.start, because start calls updatePositionText,
        // which formats with it.
        decimalFormat = DecimalFormatUtil.getFormatForIncrement(increment);
        presenter.start(serviceStopPosition, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Square bounds centred on the launch point, reaching systemLength times the constant each
        // way; for example, systemLength 400 gives an offset of 0.0045 on both latitude and
        // longitude.
        final LatLngBounds latLngBounds = new LatLngBounds(
                new LatLng(latitude-systemLength * 0.00001125, longitude-systemLength * 0.00001125),
                new LatLng(latitude+systemLength * 0.00001125, longitude+systemLength * 0.00001125));
        // Posted so it runs after layout, when the edit view has real dimensions; before layout
        // they read as zero.
        serviceStopEditView.post(() -> {
            final int padding = Math.min(serviceStopEditView.getHeight(), serviceStopEditView.getWidth());
            // In this library call the two ints are the width and height of the target area and
            // the last argument is the padding, so the bounds fit a square the size of the edit
            // view's smaller side.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding, padding, 0));
        });
    }

    @Override
    protected final Object getModule() {
        return new ServiceStopModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void success() {
        Toast.makeText(this, getString(R.string.successfully_updated_end_guns), Toast.LENGTH_SHORT).show();
        madeChanges = true;
        hasOutstandingChanges = false;
        // Hides the first item of the menu inflated from menu_done in setupToolbar, so the menu
        // must already be inflated.
        toolbar.getMenu().getItem(0).setVisible(false);
    }

    @Override
    public void saveChangesError() {
        Toast.makeText(this, getString(R.string.error_updating_end_guns), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindServiceStopData(Double serviceStopPosition, Float position) {
        serviceStopEditView.setup(serviceStopPosition, increment, position, presenter);
    }

    @Override
    public void updatePositionText(Double serviceStopPosition) {
        // For example, after a launch with 90.0, showing 95.0 sets the flag, returning to 90.0
        // clears it, and null always clears it.
        hasOutstandingChanges = serviceStopPosition != null && !serviceStopPosition.equals(this.serviceStopPosition);
        // Null shows the placeholder "-- "; any other value goes through the increment-based
        // format and gets a degree sign.
        tvDegree.setText(serviceStopPosition != null ? String.format("%s°", decimalFormat.format(serviceStopPosition)) : "-- ");
    }

    @Override
    public void toDashboard(Double serviceStopPosition) {
        final Intent intent = new Intent();
        // The caller reads the chosen position under "service_stop"; it is null if no position was
        // ever set.
        intent.putExtra("service_stop", serviceStopPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With outstanding changes the user must confirm with "leave"; cancelling keeps the screen
        // open.
        if (hasOutstandingChanges) {
            new MaterialDialog.Builder(ServiceStopActivity.this)
                    .title(getString(R.string.unapplied_changes))
                    .content(getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_end_gun_areas))
                    .negativeText(getString(R.string.cancel))
                    .positiveText(getString(R.string.leave))
                    .onPositive((dialog, which) -> {
                        // Same result rule as the direct path below: RESULT_OK only if an earlier
                        // save succeeded.
                        setResult(madeChanges ? RESULT_OK : RESULT_CANCELED);
                        super.onBackPressed();
                    })
                    .dismissListener(dialogInterface -> {

                    })
                    .show();
        } else {
            setResult(madeChanges ? RESULT_OK : RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        // presenterTitle is a string resource id passed in by the launcher.
        toolbar.setTitle(getString(presenterTitle));
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        // The close icon goes through onBackPressed, so it gets the same unsaved-changes check.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_done:
                    // Done hands the current position to the presenter, which ends the screen with
                    // it as the result.
                    presenter.saveChanges();
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        });
    }

    @OnClick(R.id.iv_add)
    void onAddToStartClick() {
        serviceStopEditView.addToStart();
    }

    @OnClick(R.id.iv_subtract)
    void onSubtractFromStartClick() {
        serviceStopEditView.subtractFromStart();
    }

    @OnClick(R.id.tv_degree)
    void onStartDegreeClick() {
        // Sets the position from a typed value. Decimal input and the hint "0.0" apply only when
        // increment is below 1, such as 0.5; otherwise only whole numbers are allowed and the hint
        // is "0". The field is prefilled with the shown text stripped of "-" and "°", and empty
        // input is refused. The trimmed text goes to ServiceStopEditView with the increment as a
        // float.
        new MaterialDialog.Builder(ServiceStopActivity.this)
                .title(getString(R.string.start))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(increment < 1 ? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER)
                .input(increment < 1 ? "0.0" : "0", tvDegree.getText().toString().replace("-", "").replace("°", ""), false, (dialog, input) ->
                        serviceStopEditView.onUserInput(input.toString().trim(), (float) increment))
                .onNegative((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }
}
