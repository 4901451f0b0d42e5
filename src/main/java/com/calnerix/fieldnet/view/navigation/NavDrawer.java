/*
 * Navigation drawer view that inflates its own layout, then loads one of two menu sets: an
 * irrigation set whose items are shown or hidden by flags, or a plain field set. Both setup
 * methods store the listener and route every item tap to it, so one of them must run before the
 * user can select anything.
 */
package com.calnerix.fieldnet.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.calnerix.fieldnet.R;

public class NavDrawer extends NavigationView {

	private INavDrawerListener drawerListener;

	public NavDrawer(Context context) {
		super(context);
		// Drawers created in code get MATCH_PARENT frame params here; the XML constructor takes
		// its params from attributes instead.
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		init();
	}

	public NavDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		ButterKnife.bind(inflate(getContext(), R.layout.view_nav_drawer, this), this);
	}

    public final void setupIrrigationDrawer(INavDrawerListener drawerListener, int menuResId, boolean showPlans, boolean showOptions, boolean showBarriers,
            boolean showEndGuns, boolean showVriSettings, boolean showExpansion, boolean hideHistory, boolean showServiceMode, boolean serviceModeActive,
            boolean showEquipmentSettings) {
        this.drawerListener = drawerListener;
        // Clearing first keeps a repeated setup call from appending a second copy of the menu.
        getMenu().clear();
        inflateMenu(menuResId);

        // The menu resource must contain all ten ids; a missing one makes findItem return null and
        // the setVisible calls below cannot run on it.
        MenuItem dashboard = getMenu().findItem(R.id.action_dashboard);
        MenuItem barriers = getMenu().findItem(R.id.action_barriers);
        MenuItem expansion = getMenu().findItem(R.id.action_expansion);
        MenuItem plans = getMenu().findItem(R.id.action_plans);
        MenuItem history = getMenu().findItem(R.id.action_history);
        MenuItem endGuns = getMenu().findItem(R.id.action_end_guns);
        MenuItem equipmentSettings = getMenu().findItem(R.id.action_equipment_settings);
        MenuItem options = getMenu().findItem(R.id.action_options);
        MenuItem vriSettings = getMenu().findItem(R.id.action_vri_settings);
        MenuItem serviceMode = getMenu().findItem(R.id.action_service_mode);

        barriers.setVisible(showBarriers);
        expansion.setVisible(showExpansion);
        plans.setVisible(showPlans);
        history.setVisible(!hideHistory);
        // End guns also follow the history switch: showEndGuns true with hideHistory true leaves
        // the item hidden.
        endGuns.setVisible(showEndGuns && !hideHistory);
        equipmentSettings.setVisible(showEquipmentSettings);
        options.setVisible(showOptions);
        vriSettings.setVisible(showVriSettings);
        serviceMode.setVisible(showServiceMode);

        serviceMode.setTitle(serviceModeActive ? R.string.disable_service_mode : R.string.initiate_service_mode);

        setItemTextAppearance(R.style.AppTheme_NavDrawer_MenuItem);
        setNavigationItemSelectedListener(this::onNavItemSelected);
        dashboard.setChecked(true);
        // The service mode entry is checked only while service mode is active, matching the
        // disable title chosen above.
        serviceMode.setChecked(serviceModeActive);
	}

	public final void setupFieldDrawer(INavDrawerListener drawerListener, int menuResId) {
		this.drawerListener = drawerListener;
		getMenu().clear();
		inflateMenu(menuResId);

		MenuItem dashboard = getMenu().findItem(R.id.action_dashboard);

		setItemTextAppearance(R.style.AppTheme_NavDrawer_MenuItem);
		setNavigationItemSelectedListener(this::onNavItemSelected);
		dashboard.setChecked(true);
	}

	private boolean onNavItemSelected(MenuItem item) {
		drawerListener.onItemClick(item);
		// Returning false tells NavigationView not to mark the tapped item as selected, so the
		// dashboard stays checked.
		return false;
	}

}
