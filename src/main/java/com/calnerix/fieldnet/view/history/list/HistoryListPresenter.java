/*
 * Loads and caches one equipment's history for the list view. start either shows the cached list,
 * or shows progress and asks HistoryService to fetch. The answer arrives as a sticky
 * GetHistoryEvent, which is consumed and hides progress. Unless the event reports an error, its
 * history is cached and pushed to the view. retry repeats the fetch for the equipmentId that start
 * stored.
 */
package com.calnerix.fieldnet.view.history.list;

import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.data.model.event.GetHistoryEvent;
import com.calnerix.fieldnet.data.service.HistoryService;
import com.calnerix.fieldnet.utils.ParcelerBundler;
import com.calnerix.fieldnet.view.BasePresenter;

import icepick.State;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class HistoryListPresenter extends BasePresenter {

    //region Dependencies
    private final IHistoryListView view;
    private final HistoryService service;
    //endregion

    //region Variables
    private int equipmentId;

    @State(ParcelerBundler.class)
    List<History> historyObjects;
    //endregion

    //region Constructor
    @Inject
    HistoryListPresenter(IHistoryListView view, HistoryService service) {
        this.view = view;
        this.service = service;
    }
    //endregion

    //region Custom Methods
    void start(int equipmentId) {
        this.equipmentId = equipmentId;

        // historyObjects is non-null only after a successful load or a state restore, and in that
        // case no new request is sent.
        if (historyObjects == null) {
            view.showProgress();

            service.getHistory(equipmentId);
        } else {
            view.setDataItems(historyObjects);
        }
    }
    //endregion

    //region BasePresenter Methods
    @Override
    public void retry() {
        view.showProgress();

        service.getHistory(equipmentId);
    }
    //endregion

    //region Events
    public void onItemClick(History historyObject) {
       view.onItemClick(historyObject.id);
    }

    @Subscribe(sticky = true)
    public void onGetHistoryEvent(GetHistoryEvent event) {
        // Removing the sticky event keeps a later subscriber from receiving the same result again.
        EventBus.getDefault().removeStickyEvent(event.getClass());

        view.hideProgress();

        if(!isError(event, view, false)) {
            historyObjects = event.history;

            view.setDataItems(historyObjects);
        }
    }
    //endregion
}
