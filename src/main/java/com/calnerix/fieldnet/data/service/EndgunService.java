/*
 * Lists, polls and updates endguns through EndgunDomain, reporting each outcome as an event
 * through sendEvent. Every call carries an ordering value and a presenterId. The ordering goes to
 * the domain unchanged. The presenterId is attached only to success events, so subscribers can
 * pick out their own success results but receive failure events without it.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.EndgunDomain;
import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.event.GetEndgunListEvent;
import com.calnerix.fieldnet.data.model.event.PollEndgunsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEndgunsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEndgunsOfflineEvent;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EndgunService extends BaseService {

    private final EndgunDomain domain;

    @Inject
    public EndgunService(EndgunDomain domain) {
        this.domain = domain;
    }

    /**
     * The presenterId is final so the anonymous callback can capture it; the failure event is
     * built without it.
     */
    public void getEndgunList(int ordering, final int presenterId) {
        domain.getEndgunList(ordering, new SimpleDomainCallback<EndgunData>() {
            @Override
            public void success(EndgunData data) {
                sendEvent(new GetEndgunListEvent(data, presenterId));
            }

            @Override
            public void failure(String error) {
                // The failure event has no presenterId, so every subscriber to GetEndgunListEvent
                // receives it regardless of which presenter asked.
                sendEvent(new GetEndgunListEvent(false, error));
            }
        });
    }

    public void pollEndguns(int ordering, final int presenterId) {
        domain.pollEndguns(ordering, new SimpleDomainCallback<EndgunData>() {
            @Override
            public void success(EndgunData data) {
                sendEvent(new PollEndgunsEvent(data, presenterId));
            }

            @Override
            public void failure(String error) {
                sendEvent(new PollEndgunsEvent(false, error));
            }
        });
    }

    public void updateEndguns(int ordering, EndgunData data, final int presenterId) {
        // Clears remoteStatus on the caller's own object before sending it, so the caller sees the
        // field as null after this call.
        data.remoteStatus = null;
        domain.updateEndguns(ordering, data, new SimpleDomainCallback<EndgunData>() {
            @Override
            public void success(EndgunData data) {
                sendEvent(new UpdateEndgunsEvent(data, presenterId));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateEndgunsEvent(false, error));
            }
        });
    }

    /**
     * Differs from updateEndguns in the domain method it calls and in reporting through
     * UpdateEndgunsOfflineEvent.
     */
    public void updateEndgunsOffline(int ordering, EndgunData data, final int presenterId) {
        data.remoteStatus = null;
        domain.updateEndgunsOffline(ordering, data, new SimpleDomainCallback<EndgunData>() {
            @Override
            public void success(EndgunData data) {
                sendEvent(new UpdateEndgunsOfflineEvent(data, presenterId));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateEndgunsOfflineEvent(false, error));
            }
        });
    }
}
