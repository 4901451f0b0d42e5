/*
 * Holds the current service-stop position for the screen and relays it to the view. start seeds
 * both the state and the view. onPositionChanged replaces the position and refreshes its text, and
 * saveChanges passes the stored position to the view as the screen's result. A sticky
 * UpdateEndgunsEvent is reported to the view as success or error.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.calnerix.fieldnet.data.model.event.UpdateEndgunsEvent;
import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.view.BasePresenter;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class ServiceStopPresenter extends BasePresenter {

    private final DashboardService service;
    private final IServiceStopView view;

    private Double serviceStopPosition;
    private Float pivotPosition;

    @Override
    public void retry() {
        // No op
    }

    @Inject
    ServiceStopPresenter(IServiceStopView view, DashboardService service) {
        super();
        this.view = view;
        this.service = service;
    }

    public void start(Double serviceStopPosition, Float pivotPosition) {
        this.serviceStopPosition = serviceStopPosition;
        this.pivotPosition = pivotPosition;
        // Binding comes before the text update, and both receive the same starting value.
        view.bindServiceStopData(serviceStopPosition, pivotPosition);
        view.updatePositionText(serviceStopPosition);
    }

    public void onPositionChanged(Float position) {
        // The cast unboxes, so position must not be null; for example, 92.5f becomes 92.5.
        this.serviceStopPosition = (double) position;
        view.updatePositionText((double) position);
    }

    public void saveChanges() {
        view.toDashboard(serviceStopPosition);
    }

    @Subscribe(sticky = true)
    public void onUpdateEndgunsEvent(UpdateEndgunsEvent event) {
        // Removing the sticky copy stops the same result from being delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        if (isError(event, view, false)) {
            view.saveChangesError();
        } else {
            view.success();
        }
    }
}
