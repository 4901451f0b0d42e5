/*
 * Shows one end gun's table of areas over a satellite map and lets the user move each area's start
 * and end degrees and save them. onCreate binds the views, starts the map and hands the launch
 * extras to the presenter. bindAreaData and updateAreaData render area state, while the step
 * buttons and degree dialogs forward edits to the area edit view. The save menu item sends that
 * view's areas to the presenter, and success or saveChangesError reports the outcome. Two flags,
 * for unsaved edits and for any successful save, decide the back-press dialog and the activity
 * result.
 */
package com.calnerix.fieldnet.view.endgun.table;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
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
import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.endgun.EndGunAreaEditView;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class EndGunEditActivity extends BaseActivity implements IEndGunEditView, OnMapReadyCallback {
    @Inject
    EndGunEditPresenter presenter;

    @InjectExtra
    EndgunData endgunData;
    @InjectExtra
    Integer equipmentId;
    @InjectExtra
    Integer endgunNumber;
    @InjectExtra
    Integer initialIndex;

    @InjectExtra
    String rtuStatus;

    /**
     * The degree step drives three things: the number format for shown degrees, whether the degree
     * dialogs accept decimals (below 1), and the step given to the area edit view.
     */
    @InjectExtra
    double increment;
    /**
     * The only optional extra; it may reach the area edit view as null.
     */
    @InjectExtra
    @Nullable
    Double position;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.area_edit_view)
    EndGunAreaEditView areaEditView;
    @BindView(R.id.tv_start_degree)
    TextView tvStartDegree;
    @BindView(R.id.tv_end_degree)
    TextView tvEndDegree;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.iv_area_left)
    ImageView ivAreaLeft;
    @BindView(R.id.iv_area_right)
    ImageView ivAreaRight;

    /**
     * Built from increment in onCreate; updateAreaData formats with it, so it must exist before
     * any area data is shown.
     */
    private DecimalFormat decimalFormat;

    /**
     * Set when an edit reports changes and cleared by a successful save; it keeps the save item
     * visible and makes back press ask for confirmation.
     */
    private boolean hasOutstandingChanges;
    /**
     * Once any save succeeds this stays true, so the activity returns RESULT_OK even if later
     * edits are discarded.
     */
    private boolean madeChanges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("EndGunTable");
        setContentView(R.layout.activity_endgun_edit);
        ButterKnife.bind(this);
        // MapView needs the lifecycle calls forwarded by hand: onCreate here and the matching
        // onResume, onPause and onDestroy below.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        setupToolbar();
        decimalFormat = DecimalFormatUtil.getFormatForIncrement(increment);
        // Called last, so any view callback it makes finds the views bound and decimalFormat set.
        presenter.start(endgunData, equipmentId, endgunNumber, initialIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected final Object getModule() {
        // The module returns this activity wherever IEndGunEditView is injected in this screen's
        // graph.
        return new EndGunEditModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void success() {
        Toast.makeText(this, getString(R.string.successfully_updated_end_guns), Toast.LENGTH_SHORT).show();
        madeChanges = true;
        hasOutstandingChanges = false;
        // Item 0 of the inflated menu is the item this class shows and hides as the save action,
        // here and in updateAreaData.
        toolbar.getMenu().getItem(0).setVisible(false);
    }

    @Override
    public void saveChangesError() {
        Toast.makeText(this, getString(R.string.error_updating_end_guns), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // Gestures are off, so the camera stays where the bounds below put it.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Bounds around the center, scaled by the wetted system length
        LatLng sw = new LatLng(endgunData.latitude - 1.125e-05 * endgunData.sysLengthWet, endgunData.longitude - 1.125e-05 * endgunData.sysLengthWet);
        LatLng ne = new LatLng(endgunData.latitude + 1.125e-05 * endgunData.sysLengthWet, endgunData.longitude + 1.125e-05 * endgunData.sysLengthWet);
        // With sysLengthWet 400, the offset is 400 × 1.125e-05 = 0.0045, so the box spans 0.009
        // degrees of latitude and 0.009 of longitude around the centre.
        LatLngBounds bounds = new LatLngBounds(sw, ne);
        // Posting waits until areaEditView has been laid out and reports real sizes. The smaller
        // side is used for both dimensions, so a 1080-wide by 1400-high view frames the bounds in
        // 1080 × 1080.
        areaEditView.post(() -> {
            int height = areaEditView.getHeight();
            int width = areaEditView.getWidth();
            if (height > width) height = width;
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, height, height, 0));
        });
    }

    @Override
    public void bindAreaData(List<List<Float>> areaData, int index) {
        // areaData is indexed by area, and each entry holds its start degree then its end degree;
        // index must be valid for the get calls below.
        areaEditView.setup(areaData, index, increment, position, presenter);
        // The first display of an area passes false, so binding alone never shows the save item.
        updateAreaData(index, areaData.get(index).get(0), areaData.get(index).get(1), false);
    }

    @Override
    public void updateAreaData(int areaIndex, Float startDegree, Float endDegree, boolean hasChangesToSave) {
        // A null bound shows a dash; the degree dialogs strip that dash again when they prefill
        // their input.
        if (startDegree == null || endDegree == null) {
            tvStartDegree.setText("-");
            tvEndDegree.setText("-");
        } else {
            tvStartDegree.setText(String.format("%s°", decimalFormat.format(startDegree)));
            tvEndDegree.setText(String.format("%s°", decimalFormat.format(endDegree)));
        }
        // Only true changes state; false leaves an earlier pending-change flag and the visible
        // save item as they were.
        if (hasChangesToSave) {
            hasOutstandingChanges = true;
            toolbar.getMenu().getItem(0).setVisible(true);
        }
        // Areas are numbered from 1 for display, so areaIndex 0 is shown with the number 1.
        tvAreaName.setText(String.format("%s %d", getString(R.string.area), areaIndex + 1));
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, leaving needs confirmation; the negative button and dismissal just
        // close the dialog and keep the screen open.
        if (hasOutstandingChanges) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.unapplied_changes))
                    .content(getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_end_gun_areas))
                    .negativeText(getString(R.string.cancel))
                    .positiveText(getString(R.string.leave))
                    .onPositive((materialDialog, dialogAction) -> {
                        // The result reflects only whether an earlier save succeeded, not the
                        // edits being discarded.
                        setResult(madeChanges ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                        super.onBackPressed();
                    })
                    .dismissListener(dialog -> {
                    })
                    .show();
        } else {
            setResult(madeChanges ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        toolbar.setTitle(String.format("%s %s %d",
                getString(R.string.edit),
                getString(R.string.table),
                endgunNumber));
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        // The close icon goes through onBackPressed, so it gets the same unsaved-change check.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_endgun_edit);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_save:
                    // The view's own saveChanges runs before its areas are read, and rtuStatus
                    // from the launch extras is sent with them.
                    areaEditView.saveChanges();
                    presenter.saveChanges(areaEditView.getEndgunAreas(), rtuStatus);
                    break;
            }
            // Every branch reports the item as not consumed.
            return false;
        });
    }

    @OnClick(R.id.btn_add_to_start)
    void onAddToStartClick() {
        areaEditView.addToStart();
    }

    @OnClick(R.id.btn_subtract_from_start)
    void onSubtractFromStartClick() {
        areaEditView.subtractFromStart();
    }

    @OnClick(R.id.btn_add_to_end)
    void onAddToEndClick() {
        areaEditView.addToEnd();
    }

    @OnClick(R.id.btn_subtract_from_end)
    void onSubractFromEndClick() {
        areaEditView.subtractFromEnd();
    }

    @OnClick(R.id.tv_start_degree)
    void onStartDegreeClick() {
        // Prompts for a new start degree, with a decimal keyboard only when increment is below 1,
        // such as 0.5. The prefill is the shown value without dash or degree sign, so a "-"
        // placeholder becomes an empty field. The callback sends the trimmed input with the
        // current end text (degree sign removed) and the step, so the view always receives both
        // bounds together.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.start))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(increment < 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER)
                .input(
                        increment < 1 ? "0.0" : "0",
                        tvStartDegree.getText().toString().replace("-", "").replace("°", ""),
                        false,
                        (dialog, input) -> areaEditView.onUserInput(input.toString().trim(),
                                tvEndDegree.getText().toString().replace("°", ""),
                                (float) increment)
                )
                .onNegative((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @OnClick(R.id.tv_end_degree)
    void onEndDegreeClick() {
        // Mirrors the start dialog. Here the input becomes the end bound and the shown start text,
        // minus its degree sign, is passed as the start.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.end))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(increment < 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER)
                .input(
                        increment < 1 ? "0.0" : "0",
                        tvEndDegree.getText().toString().replace("-", "").replace("°", ""),
                        false,
                        (dialog, input) -> areaEditView.onUserInput(tvStartDegree.getText().toString().replace("°", ""),
                                input.toString().trim(),
                                (float) increment)
                )
                .onNegative((dialog, which) -> dialog.dismiss())
                .dismissListener(DialogInterface::dismiss)
                .show();
    }

    @OnClick(R.id.iv_area_left)
    void onAreaLeftClick() {
        // Area navigation is left to the edit view, which is expected to report the new area back
        // through updateAreaData.
        areaEditView.toPreviousArea();
    }

    @OnClick(R.id.iv_area_right)
    void onAreaRightClick() {
        areaEditView.toNextArea();
    }
}
