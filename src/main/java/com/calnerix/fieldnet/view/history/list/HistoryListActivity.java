/*
 * Screen that lists one piece of equipment's history records. onCreate binds the views, attaches
 * the injected adapter to the RecyclerView and sets up the toolbar. It then asks the presenter to
 * load records for equipmentId, which extra injection must already have filled. The presenter
 * answers through setDataItems, and a tapped record comes back through onItemClick to open the
 * detail screen. getModule passes this activity as the IHistoryListView, so the injected presenter
 * reports back to this instance.
 */
package com.calnerix.fieldnet.view.history.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;

import java.util.List;

import javax.inject.Inject;

public class HistoryListActivity extends BaseActivity implements IHistoryListView {

    //region Dependencies
    @Inject
    HistoryListAdapter adapter;
    //endregion

    //region Variables
    @Inject
    HistoryListPresenter presenter;

    /**
     * Filled from intent extras: equipmentId and equipmentName are required, and positionUom may
     * stay null.
     */
    int equipmentId;
    String equipmentName;
    @Nullable String positionUom;
    //endregion

    //region Views
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rvDataItems) RecyclerView recyclerView;
    @BindView(R.id.tvEmptyState) TextView tvEmptyState;
    //endregion

    //region BaseActivity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_historylist);

        // Must come before any use of toolbar, recyclerView or tvEmptyState, which stay null until
        // bound.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        setupToolbar();

        // Runs last because the presenter may push cached data straight into the list, so the list
        // and toolbar must already exist.
        presenter.start(equipmentId);
    }

    @Override
    protected Object getModule() {
        return new HistoryListModule(this);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }
    //endregion

    //region IHistoryListView Methods
    public void setDataItems(List<History> dataItems) {
        // An empty list shows only the empty-state text and a non-empty one shows only the list;
        // for example, three records hide tvEmptyState and show recyclerView.
        tvEmptyState.setVisibility(dataItems.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataItems.size() == 0 ? View.GONE : View.VISIBLE);

        adapter.setItems(dataItems);
    }

    /**
     * The detail screen gets this screen's equipmentId, the tapped record's id and positionUom,
     * which may be null.
     */
    public void onItemClick(int historyId) {
        startActivity(Henson.with(this)
                .gotoHistoryDetailActivity()
                .equipmentId(equipmentId)
                .historyId(historyId)
                .positionUom(positionUom)
                .build());
    }

    public void showSuccess(String title) {
        Toast.makeText(app, title, Toast.LENGTH_SHORT).show();
    }
    //endregion

    //region Setup Methods
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.history));
        toolbar.setSubtitle(equipmentName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_common);
        // Returns true for every item, including ids the switch does not match, so each click
        // counts as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            switch(item.getItemId()) {
                case R.id.action_logout:
                    onLogout(new LogoutEvent());
                    break;
                case R.id.action_profile:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
            }
            return true;
        });
    }
    //endregion
}
