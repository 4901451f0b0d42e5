/*
 * Callback that receives each menu item tapped in a NavDrawer.
 */
package com.calnerix.fieldnet.view.navigation;

import android.view.MenuItem;

public interface INavDrawerListener {

	void onItemClick(MenuItem item);

}
