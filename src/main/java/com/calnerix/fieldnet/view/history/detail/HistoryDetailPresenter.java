/*
 * Loads one history detail for the view. start shows progress and asks HistoryService for the
 * record, and the result comes back as a sticky GetHistoryDetailEvent on the EventBus. onEvent
 * removes that sticky event, hides progress, lets BasePresenter's isError handle failures, and
 * otherwise passes the detail to bindData.
 */
package com.calnerix.fieldnet.view.history.detail;

import com.calnerix.fieldnet.data.model.event.GetHistoryDetailEvent;
import com.calnerix.fieldnet.data.service.HistoryService;
import com.calnerix.fieldnet.view.BasePresenter;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class HistoryDetailPresenter extends BasePresenter {

    private final IHistoryDetailView view;

    private final HistoryService service;

    @Inject
    HistoryDetailPresenter(IHistoryDetailView view, HistoryService service) {
        this.view = view;
        this.service = service;
    }

    public void start(int equipmentId, int historyId) {
        view.showProgress();
        service.getHistoryDetail(equipmentId, historyId);
    }

    @Subscribe(sticky = true)
    public void onEvent(GetHistoryDetailEvent event) {
        // Removing the sticky event keeps a stale result from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();

        if (isError(event, view, false)) {
            return;
        }

        view.bindData(event.historyDetail);
    }

    @Override
    public void retry() {

    }
}
