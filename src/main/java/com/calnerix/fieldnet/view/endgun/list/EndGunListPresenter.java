/*
 * Drives the end gun list screen: it requests the list from the service and keeps the returned
 * EndgunData as the working copy. The user's switch toggles and area deletions edit that copy in
 * place, and applyChanges sends it back. Service replies arrive as sticky EventBus events tagged
 * with presenterId, and the handlers apply only replies carrying the current id. While the remote
 * state is sending, the handlers schedule further list requests on a Handler, and the change flags
 * stop a background result from overwriting unsaved edits.
 */
package com.calnerix.fieldnet.view.endgun.list;

import android.os.Handler;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.RemoteStatus;
import com.calnerix.fieldnet.data.model.event.GetEndgunListEvent;
import com.calnerix.fieldnet.data.model.event.PollEndgunsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEndgunsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEndgunsOfflineEvent;
import com.calnerix.fieldnet.data.service.EndgunService;
import com.calnerix.fieldnet.view.BasePresenter;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class EndGunListPresenter extends BasePresenter {
    private final IEndGunListView view;
    private final EndgunService service;

    private int equipmentId;
    /**
     * Random value from 0 to 99999, drawn in start and again in the sending retry, so replies to
     * older requests stop matching.
     */
    private int presenterId;

    /**
     * True until the first matching list reply, which then replaces the data outright; after that,
     * pollEndguns polls instead of listing again.
     */
    private boolean isInitialSetup;
    private boolean isSyncing;

    private Random randomIdGenerator = new Random();

    @Inject
    EndGunListPresenter(IEndGunListView view,
            EndgunService service) {
        this.view = view;
        this.service = service;
    }

    // data items
    private EndgunData initialEndgunData;

    private boolean endgunOneChanged;
    private boolean endgunTwoChanged;
    private boolean areaDeleted;

    void start(int equipmentId) {
        this.equipmentId = equipmentId;
        this.endgunOneChanged = false;
        this.endgunTwoChanged = false;
        this.areaDeleted = false;
        this.isInitialSetup = true;

        // Each start draws a new id, so events still pending from an earlier session are not
        // applied.
        this.presenterId = randomIdGenerator.nextInt(100000);

        view.toggleApplyChanges(false);
        view.showProgress();
        service.getEndgunList(equipmentId, presenterId);
    }

    void refresh() {
        // A refresh during a sync stops the spinner at once but still requests the list again.
        if (isSyncing)
            view.hideRefreshing();

        this.isInitialSetup = true;
        this.endgunOneChanged = false;
        this.endgunTwoChanged = false;
        this.areaDeleted = false;

        service.getEndgunList(this.equipmentId, this.presenterId);
    }

    void applyChanges(String state) {
        this.endgunOneChanged = false;
        this.endgunTwoChanged = false;
        this.areaDeleted = false;
        view.toggleApplyChanges(false);

        if ("powered_off".equalsIgnoreCase(state)) {
            // initialEndgunData already holds the in-place edits, so it is sent as is; the state
            // comparison ignores case.
            service.updateEndgunsOffline(this.equipmentId, this.initialEndgunData, this.presenterId);
        } else {
            service.updateEndguns(this.equipmentId, this.initialEndgunData, this.presenterId);
        }
    }

    /**
     * Handle when the app polls the endguns
     */
    void pollEndguns() {
        if (this.isInitialSetup) {
            service.getEndgunList(this.equipmentId, this.presenterId);
        } else {
            service.pollEndguns(this.equipmentId, this.presenterId);
        }
    }

    @Override
    public void retry() {
        view.showProgress();
    }

    public void onItemClick(int endGunNumber, int position) {
        if (endGunNumber == 1)
            view.onItemClick(this.initialEndgunData, endGunNumber, position);
        else if (endGunNumber == 2)
            view.onItemClick(this.initialEndgunData, endGunNumber, position);
    }

    public void onDeleteClick(int endGunNumber, int position) {
        if (endGunNumber == 1) {
            // Clearing the first two values of the area, rather than removing it, keeps later
            // positions stable; the deletion reaches the service only through applyChanges.
            initialEndgunData.endgun1.get(position).set(0, null);
            initialEndgunData.endgun1.get(position).set(1, null);
        } else if (endGunNumber == 2) {
            initialEndgunData.endgun2.get(position).set(0, null);
            initialEndgunData.endgun2.get(position).set(1, null);
        }

        areaDeleted = true;
        view.setDataItems(initialEndgunData);
        view.toggleApplyChanges(endgunOneChanged || endgunTwoChanged || areaDeleted);
    }

    public void onSwitchToggled(int endGunNumber, boolean isActive) {
        if (endGunNumber == 1) {
            // Flipping rather than setting means a switch toggled twice counts as unchanged: on
            // then off leaves endgunOneChanged false, which hides the apply control unless another
            // flag is set.
            endgunOneChanged = !endgunOneChanged;
            initialEndgunData.endgun1Status = isActive;
        } else if (endGunNumber == 2) {
            endgunTwoChanged = !endgunTwoChanged;
            initialEndgunData.endgun2Status = isActive;
        }

        view.setDataItems(initialEndgunData);
        view.toggleApplyChanges(endgunOneChanged || endgunTwoChanged || areaDeleted);
    }

    @Subscribe(
            sticky = true
    )
    public void onGetEndgunListEvent(GetEndgunListEvent getEndgunListEvent) {
        // Removing the sticky event first stops it from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(getEndgunListEvent.getClass());

        view.hideProgress();
        view.hideRefreshing();

        // Errors show the empty state whatever presenterId the event carries.
        if (isError(getEndgunListEvent, view, false)) {
            view.showEmptyState(true);
        } else if (getEndgunListEvent.presenterId == presenterId) {
            view.showEmptyState(false);

            if (isInitialSetup) {
                initialEndgunData = getEndgunListEvent.endgunData;
                view.toggleApplyChanges(false);
                view.setDataItems(getEndgunListEvent.endgunData);
                view.bindPollStatus(getEndgunListEvent.endgunData.remoteStatus);
            } else if ("success".equals(getEndgunListEvent.endgunData.remoteStatus.getState())
                    || "failed".equals(getEndgunListEvent.endgunData.remoteStatus.getState())
                    || "waiting".equals(getEndgunListEvent.endgunData.remoteStatus.getState())) {
                // Later replies update only once the remote state is success, failed or waiting,
                // and they replace the shown data only when there are no unsaved toggles or
                // deletions.
                isSyncing = false;
                view.bindPollStatus(getEndgunListEvent.endgunData.remoteStatus);
                if (!endgunOneChanged
                        && !endgunTwoChanged
                        && !areaDeleted) {
                    initialEndgunData = getEndgunListEvent.endgunData;
                    view.toggleApplyChanges(false);
                    view.setDataItems(getEndgunListEvent.endgunData);
                }
            }
            if ("sending".equals(getEndgunListEvent.endgunData.remoteStatus.getState())) {
                view.bindPollStatus(getEndgunListEvent.endgunData.remoteStatus);
                view.hideRefreshing();
                isSyncing = true;
                // While the device is still sending, a fresh id is drawn and the list is requested
                // again after 5 seconds. Because the id changes before the request, the reply
                // matches, and this repeats until the state leaves sending.
                new Handler().postDelayed(
                        () -> {
                            presenterId = randomIdGenerator.nextInt(100000);
                            service.getEndgunList(equipmentId, presenterId);
                        },
                        TimeUnit.SECONDS.toMillis(5));
            }

            // Cleared only for replies with a matching id, so an unrelated event cannot end
            // initial setup.
            isInitialSetup = false;
        }
    }

    @Subscribe(sticky = true)
    public void onPollEndgunsEvent(PollEndgunsEvent pollEndgunsEvent) {
        EventBus.getDefault().removeStickyEvent(pollEndgunsEvent.getClass());
        view.hideRefreshing();

        if (!isError(pollEndgunsEvent, view, false)) {
            if (pollEndgunsEvent.presenterId == presenterId) {
                RemoteStatus remoteStatus = new RemoteStatus();
                remoteStatus.setState("sending");
                view.bindPollStatus(remoteStatus);

                isSyncing = true;
                // This keeps the same presenterId, so the list reply requested 2500 ms later still
                // matches.
                new Handler().postDelayed(() -> {
                    service.getEndgunList(equipmentId, presenterId);
                }, TimeUnit.MILLISECONDS.toMillis(2500));
            }
        }
    }

    @Subscribe(sticky = true)
    public void onUpdateEndgunsEvent(UpdateEndgunsEvent updateEndgunsEvent) {
        EventBus.getDefault().removeStickyEvent(updateEndgunsEvent.getClass());
        view.hideProgress();

        if (!isError(updateEndgunsEvent, view, false)) {
            if (updateEndgunsEvent.presenterId == presenterId) {
                // The service's reply becomes the working copy, and the status shows sending until
                // the list requested 2500 ms later reports a settled state.
                this.initialEndgunData = updateEndgunsEvent.endgunData;

                RemoteStatus remoteStatus = new RemoteStatus();
                remoteStatus.setState("sending");
                view.bindPollStatus(remoteStatus);

                isSyncing = true;
                new Handler().postDelayed(() -> {
                    // Clears every sticky event, not only this type, before requesting the list.
                    EventBus.getDefault().removeAllStickyEvents();
                    service.getEndgunList(equipmentId, presenterId);
                }, TimeUnit.MILLISECONDS.toMillis(2500));
            }
        }
    }

    @Subscribe(sticky = true)
    public void onUpdateEndgunsOfflineEvent(UpdateEndgunsOfflineEvent updateEndgunsOfflineEvent) {
        EventBus.getDefault().removeStickyEvent(updateEndgunsOfflineEvent.getClass());
        view.hideProgress();

        if (!isError(updateEndgunsOfflineEvent, view, false)) {
            if (updateEndgunsOfflineEvent.presenterId == presenterId) {
                // Offline updates only store the returned data; no status is shown and no
                // follow-up request is made.
                this.initialEndgunData = updateEndgunsOfflineEvent.endgunData;
            }
        }
    }
}
