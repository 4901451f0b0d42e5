/*
 * Screen operations for the end gun list: drawing the data, showing or hiding the apply-changes
 * control and the empty state, showing remote sync status, stopping the refresh spinner and
 * handling taps, on top of IBaseView's operations.
 */
package com.calnerix.fieldnet.view.endgun.list;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.view.IBaseView;

interface IEndGunListView extends IBaseView {

    void setDataItems(EndgunData endgunData);

    void onDeleteClick(int endGunNumber);

    void onItemClick(EndgunData endgunData, int endGunNumber, int position);

    void toggleApplyChanges(boolean show);

    void showEmptyState(boolean show);

    void bindPollStatus(RemoteStatus remoteStatus);

    void hideRefreshing();
}
