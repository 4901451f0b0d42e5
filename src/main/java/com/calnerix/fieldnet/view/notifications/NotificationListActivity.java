/*
 * Notification tab screen that shows notifications in a pull-to-refresh list, hands refreshes to
 * the presenter and exposes the INotificationListView methods for results. BottomNavActivity's
 * onCreate sets the layout and binds the views, so this onCreate can configure them straight
 * after. Its module supplies this activity as the view, and the toolbar adds profile and logout
 * actions.
 */
package com.calnerix.fieldnet.view.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calnerix.fieldnet.Henson;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.view.IBasePresenter;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity;
import com.calnerix.fieldnet.view.settings.SettingsActivity;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.utils.IntentFactory;

import java.util.List;

import javax.inject.Inject;

public class NotificationListActivity extends BottomNavActivity implements INotificationListView {

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.tv_empty_state) TextView tvEmptyState;

	@Inject NotificationListAdapter adapter;
	@Inject NotificationListPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are usable here because super.onCreate has already inflated getContentViewId's
		// layout and bound the fields.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(() -> presenter.refersh());

		setupToolbar();

		// Started last, after the adapter and refresh listener are in place.
		presenter.start();
	}

	@Override
	public void setDataItems(List<Notification> dataItems) {
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		// An empty list shows the empty-state text; any items hide it.
		tvEmptyState.setVisibility(dataItems.size() == 0 ? View.VISIBLE : View.GONE);
		adapter.setItems(dataItems);
	}

	@Override
	public void toDashboard(int equipmentId, String equipmentType) {
		startActivity(Henson.with(this)
				.gotoIrrigationActivity()
				.equipmentId(equipmentId)
				.equipmentType(equipmentType)
				.build());
	}

	@Override
	public void toWebBrowser(String url) {
		TypedValue typedValue = new TypedValue();
		// Resolves the theme's colorPrimary attribute; its resource id, not the colour value, is
		// what gets passed on.
		getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
		IntentFactory.launchWebsiteInChromeTab(this, url, typedValue.resourceId, true);
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		refreshLayout.setRefreshing(refreshing);
	}

	@Override
	public void showEmptyState(boolean show) {
		tvEmptyState.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showSuccess(String message) {
		Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Object getModule() {
		// Each call builds a module around this activity, so injection binds INotificationListView
		// to this instance.
		return new NotificationListModule(this);
	}

	@Override
	protected IBasePresenter getPresenter() {
		return presenter;
	}

	private void setupToolbar() {
		toolbar.setTitle(getString(R.string.notifications));
		toolbar.inflateMenu(R.menu.menu_common);
		toolbar.setOnMenuItemClickListener(item -> {
			switch (item.getItemId()) {
				case R.id.action_profile:
					startActivity(new Intent(this, SettingsActivity.class));
					break;
				case R.id.action_logout:
					onLogout(new LogoutEvent());
					break;
			}
			// Every toolbar item counts as handled, including ids the switch does not match.
			return true;
		});
	}

	@Override
	public int getBottomNavItemPosition() {
		// Index 3 is the notifications tab, added fourth in setupBottomNav; onTabSelected ignores
		// taps on it while this screen is shown.
		return 3;
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_notificationlist;
	}
}
