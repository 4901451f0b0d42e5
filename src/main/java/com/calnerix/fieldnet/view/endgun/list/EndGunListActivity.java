/*
 * Shows the end guns of one piece of equipment in a pull-to-refresh list, with a poll-status view
 * and an apply-changes bar that slides in and out. The extras and the injected presenter and
 * adapter must be set before onCreate, which reads increment, equipmentName and equipmentId and
 * ends by calling presenter.start(equipmentId). The presenter reports back through the view
 * methods that fill the list, bind the poll status, show the empty state and toggle the bar.
 * Tapping an item opens the edit screen for a result, and a successful result starts the presenter
 * again.
 */
package com.calnerix.fieldnet.view.endgun.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.utils.DecimalFormatUtil;
import com.calnerix.fieldnet.utils.EndgunItemDecoration;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.custom.ApplyChangesView;
import com.calnerix.fieldnet.view.custom.EquipmentPollView;
import com.calnerix.fieldnet.view.custom.IApplyChangesView;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import javax.inject.Inject;

/**
 * Endgun list activity's main purpose is to display the list
 * of the different endguns on a certain equipment. Aside from listing
 * down endguns, it also display the latest poll view and toolbars
 */
public class EndGunListActivity extends BaseActivity implements IEndGunListView, IApplyChangesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.poll_view)
    EquipmentPollView pollView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.apply_changes_view)
    ApplyChangesView applyChangesView;
    @BindView(R.id.tv_empty_state)
    TextView tvEmptyState;

    @Inject
    EndGunListAdapter adapter;
    @Inject
    EndGunListPresenter presenter;

    /**
     * Filled from launch extras; equipmentPollTime and position may be absent and then stay null.
     */
    int equipmentId;

    String equipmentName;

    String rtuStatus;

    boolean hasEndgun1;

    boolean hasEndgun2;

    double increment;

    @Nullable
    String equipmentPollTime;

    @Nullable
    Double position;

    private Animation slideUp;
    private Animation slideDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endgunlist);
        // Binding must come before setupToolbar and every other view access below, or the view
        // fields are still null.
        ButterKnife.bind(this);

        // Setup
        setupToolbar();
        // The number format is derived from the increment and set before the adapter is attached,
        // so the first bind already uses it.
        adapter.setDecimalFormat(DecimalFormatUtil.getFormatForIncrement(increment));

        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
            new EndgunItemDecoration(this, LinearLayoutManager.VERTICAL));

        recyclerView.setAdapter(adapter);

        // Pulling to refresh hides the empty-state text before polling; the spinner is cleared
        // later by setDataItems or hideRefreshing.
        refreshLayout.setOnRefreshListener(() -> {
            tvEmptyState.setVisibility(View.GONE);
            presenter.pollEndguns();
        });

        applyChangesView.setup(this);

        presenter.start(equipmentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 is the same request code used in onItemClick; only an OK result reloads the list, so
        // a cancelled edit leaves it unchanged.
        if (requestCode == 103 &&
            resultCode == RESULT_OK) {
            presenter.start(equipmentId);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible apply bar means edits are pending, so leaving needs confirmation; Leave calls
        // the superclass directly to skip this check, and Cancel keeps the screen open.
        if (applyChangesView.getVisibility() == View.VISIBLE) {
            new MaterialDialog.Builder(this)
                .title(getString(R.string.loss_warning_title))
                .content(getString(R.string.loss_warning_content))
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.leave))
                .onPositive((dialog, which) -> {
                    EndGunListActivity.super.onBackPressed();
                })
                .dismissListener(dialogInterface -> {
                }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showEmptyState(boolean status) {
        // The empty-state text and the list with its poll view are shown exclusively: true shows
        // only the text, false only the list and poll view.
        tvEmptyState.setVisibility(status ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(status ? View.GONE : View.VISIBLE);
        pollView.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDataItems(EndgunData endgunData) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // A section is filled only when the launch extras say the equipment has that end gun; data
        // for an absent gun is not passed to the adapter.
        if (hasEndgun1) {
            adapter.setEndgunOneItems(endgunData.endgun1Status, endgunData.endgun1);
        }

        if (hasEndgun2) {
            adapter.setEndgunTwoItems(endgunData.endgun2Status, endgunData.endgun2);
        }
    }

    @Override
    public void bindPollStatus(RemoteStatus status) {
        pollView.setup(status, rtuStatus);
    }

    @Override
    public void onItemClick(EndgunData data, int endgunNumber, int initialIndex) {
        // Forwards the tapped data along with this screen's launch values to the edit screen;
        // position may be null here.
        startActivityForResult(Henson.with(this)
                .gotoEndGunEditActivity()
                .endgunData(data)
                .endgunNumber(endgunNumber)
                .equipmentId(equipmentId)
                .increment(increment)
                .initialIndex(initialIndex)
                .rtuStatus(rtuStatus)
                .position(position)
                .build(),
            103);
    }

    @Override
    public void toggleApplyChanges(boolean show) {
        if (show) {
            showApplyChanges();
        } else {
            hideApplyChanges();
        }
    }

    public void showApplyChanges() {
        // The visibility guard turns repeated show calls into no-ops, so the animation, padding
        // and scroll happen once per change.
        if (applyChangesView.getVisibility() != View.VISIBLE) {
            applyChangesView.startAnimation(slideUp);
            applyChangesView.setVisibility(View.VISIBLE);

            // A height of 0 means the bar has not been laid out yet, so the work is posted to run
            // after layout with its real height. Bottom padding equal to that height lets the last
            // rows scroll above the bar, and the scroll moves the content up by the same amount.
            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
                    setBottomMargin(recyclerView, applyChangesView.getHeight());
                    recyclerView.smoothScrollBy(0, applyChangesView.getHeight());
                });
            } else {
                setBottomMargin(recyclerView, applyChangesView.getHeight());
                recyclerView.smoothScrollBy(0, applyChangesView.getHeight());
            }
        }
    }

    public void hideApplyChanges() {
        if (applyChangesView.getVisibility() == View.VISIBLE) {
            applyChangesView.startAnimation(slideDown);
            // INVISIBLE rather than GONE keeps the bar's measured height, so the scroll back by
            // minus that height covers the same distance as on show.
            applyChangesView.setVisibility(View.INVISIBLE);

            if (applyChangesView.getHeight() == 0) {
                applyChangesView.post(() -> {
                    setBottomMargin(recyclerView, 0);
                    recyclerView.smoothScrollBy(0, applyChangesView.getHeight() * -1);
                });
            } else {
                setBottomMargin(recyclerView, 0);
                recyclerView.smoothScrollBy(0, applyChangesView.getHeight() * -1);
            }
        }
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void cancelChanges() {
        // Cancelling discards local edits by asking the presenter to reload.
        presenter.refresh();
    }

    @Override
    public void saveChanges() {

    }

    @Override
    public void applyChanges() {
        presenter.applyChanges(rtuStatus);
    }

    @Override
    public void onDeleteClick(int i) {

    }

    @Override
    public void showSuccess(String success) {
        Toast.makeText(app, getString(R.string.successfully_updated_end_guns), Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    protected Object getModule() {
        // Supplies BaseActivity with a module constructed around this activity.
        return new EndGunListModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Helper Methods
     */

    private void setupToolbar() {
        toolbar.setTitle(equipmentName);

        // The subtitle is set only when a poll time was passed in, so without it the toolbar shows
        // just the equipment name.
        if (equipmentPollTime != null) {
            toolbar.setSubtitle(equipmentPollTime);
        }
        toolbar.inflateMenu(R.menu.menu_common);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(EndGunListActivity.this,
                        SettingsActivity.class));
                    break;
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            return true;
        });
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Changes the bottom padding, not a layout margin, and keeps the other three paddings as they
     * are.
     */
    private void setBottomMargin(View view, int bottomMargin) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomMargin);
    }
}
