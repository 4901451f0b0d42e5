/*
 * Screen callbacks the presenter uses to show a history list and to open one record by its id.
 */
package com.calnerix.fieldnet.view.history.list;

import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.view.IBaseView;

import java.util.List;

interface IHistoryListView extends IBaseView {
    void setDataItems(List<History> dataItems);
    void onItemClick(int historyId);
}
