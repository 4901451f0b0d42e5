/*
 * Operations the notification screen exposes: filling the list, toggling the refresh spinner and
 * empty state, and opening a link or an equipment dashboard.
 */
package com.calnerix.fieldnet.view.notifications;

import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface INotificationListView extends IBaseView {

	void setDataItems(List<Notification> dataItems);

	void setRefreshing(boolean refreshing);

	void toWebBrowser(String url);

	void toDashboard(int equipmentId, String equipmentType);

	void showEmptyState(boolean show);

}
