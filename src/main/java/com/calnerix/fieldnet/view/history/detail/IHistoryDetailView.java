/*
 * View callbacks the presenter uses for a message or a loaded history detail.
 */
package com.calnerix.fieldnet.view.history.detail;

import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.calnerix.fieldnet.view.IBaseView;

interface IHistoryDetailView extends IBaseView {

    void success(String message);

    void bindData(HistoryDetail historyDetail);
}
