package com.calnerix.fieldnet.view.navigation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.view.BaseActivity;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;
import com.calnerix.fieldnet.view.field.FieldListActivity;
import com.calnerix.fieldnet.view.map.MapActivity;
import com.calnerix.fieldnet.view.notifications.NotificationListActivity;

public abstract class BottomNavActivity extends BaseActivity implements AHBottomNavigation.OnTabSelectedListener {

    @BindView(R.id.bottom_nav) protected AHBottomNavigation bottomNav;
    @BindColor(R.color.light_green) int lightGreen;
    @BindColor(R.color.bottom_nav_color) int bottomNavColor;
    private int selectedIndex = 0;

    private void updateNavigationBarState() {
        int actionId = getBottomNavItemPosition();
        selectBottomNavItem(actionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setupBottomNav();
        bottomNav.setOnTabSelectedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateNavigationBarState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disable the transition animation between activities
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        if (position != selectedIndex) {
            // Short delay before switching to the selected tab's activity
            bottomNav.postDelayed(() -> {
                switch (position) {
                    case 0:
                        startActivity(new Intent(this, EquipmentListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(this, FieldListActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, MapActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, NotificationListActivity.class));
                        break;
                }
                finish();
            }, 300);
        }

        return true;
    }

    /**
     * Updates bottom navigation to the selected index
     * @param index - position of the selected item in the bottom navigation
     */
    public void selectBottomNavItem(int index) {
        this.selectedIndex = index;
        bottomNav.setCurrentItem(this.selectedIndex, false);
    }

    /**
     * Adds the tab items and styles the bottom navigation bar
     */
    private void setupBottomNav() {
        // Create navigation items
        bottomNav.addItem(new AHBottomNavigationItem(getString(R.string.equipment), R.drawable.ic_equipment));
        bottomNav.addItem(new AHBottomNavigationItem(getString(R.string.fields), R.drawable.ic_tab_fields));
        bottomNav.addItem(new AHBottomNavigationItem(getString(R.string.map), R.drawable.ic_map));
        bottomNav.addItem(new AHBottomNavigationItem(getString(R.string.notifications), R.drawable.ic_notification));

        // Style navigation bar
        bottomNav.setDefaultBackgroundColor(bottomNavColor);
        bottomNav.setAccentColor(lightGreen);
        bottomNav.setInactiveColor(Color.parseColor("#ffcccccc"));
        bottomNav.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
    }

    /**
     * Common method for setting the layout to be inflated with our own navigation bar
     * @return resource id of the layout
     */
    public abstract int getContentViewId();

    /**
     * Get the position of a bottom navigation item to set as currently selected
     * @return position of the item in the bottom navigation
     */
    public abstract int getBottomNavItemPosition();

}
