/*
 * Singleton service that forwards VRI requests to VRIDomain and turns each asynchronous reply into
 * an event posted through BaseService.sendEvent. Each method hands the domain a
 * SimpleDomainCallback: on success it posts an event built from the result, and on failure it
 * posts the same event type built from false and the error text. Every method returns void, so
 * callers learn the outcome only by listening for the matching event, and one call yields one
 * event of one type whether it works or fails.
 */
package com.calnerix.fieldnet.data.service;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.domain.VRIDomain;
import com.calnerix.fieldnet.data.model.event.ApplyVRIPlanEvent;
import com.calnerix.fieldnet.data.model.event.GetVRIDefinitionEvent;
import com.calnerix.fieldnet.data.model.event.GetVRIPlanInfoEvent;
import com.calnerix.fieldnet.data.model.event.GetVRIPlansEvent;
import com.calnerix.fieldnet.data.model.event.SaveVRIDefinitionEvent;
import com.calnerix.fieldnet.data.model.event.SyncVRIEvent;
import com.calnerix.fieldnet.data.model.vri.VRIDefinition;
import com.calnerix.fieldnet.data.model.vri.VRIPlan;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VRIService extends BaseService {

    /**
     * Set once by the injected constructor and shared by every request this singleton makes.
     */
    private final VRIDomain domain;

    @Inject
    public VRIService(VRIDomain domain) {
        this.domain = domain;
    }

    /**
     * The int is passed to the domain unchanged; the event carries the plan list given to the
     * callback.
     */
    public void getVRIPlans(int i) {
        domain.getVRIPlans(i, new SimpleDomainCallback<List<VRIPlan>>() {
            @Override
            public void success(List<VRIPlan> vriPlans) {
                sendEvent(new GetVRIPlansEvent(vriPlans));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetVRIPlansEvent(false, error));
            }
        });
    }

    public void getVRIPlanInfo(int i, String planId) {
        domain.getVRIPlanInfo(i, planId, new SimpleDomainCallback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject) {
                sendEvent(new GetVRIPlanInfoEvent(jsonObject));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetVRIPlanInfoEvent(false, error));
            }
        });
    }

    /**
     * Both outcomes post an ApplyVRIPlanEvent, so listeners for saved plan edits must subscribe to
     * that type.
     */
    public void savePlanEdit(int i, String planId, JsonObject info) {
        domain.savePlanEdit(i, planId, info, new SimpleDomainCallback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject) {
                sendEvent(new ApplyVRIPlanEvent(jsonObject));
            }

            @Override
            public void failure(String error) {
                sendEvent(new ApplyVRIPlanEvent(false, error));
            }
        });
    }

    /**
     * The callback is typed Void, so a successful sync posts a SyncVRIEvent with no data at all.
     */
    public void syncVRI(int i) {
        domain.syncVRI(i, new SimpleDomainCallback<Void>() {
            @Override
            public void success(Void aVoid) {
                sendEvent(new SyncVRIEvent());
            }

            @Override
            public void failure(String error) {
                sendEvent(new SyncVRIEvent(false, error));
            }
        });
    }

    public void getVRIDefinition(int fieldId) {
        domain.getVRIDefinition(fieldId, new SimpleDomainCallback<VRIDefinition>() {
            @Override
            public void success(VRIDefinition vriDefinition) {
                sendEvent(new GetVRIDefinitionEvent(vriDefinition));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetVRIDefinitionEvent(false, error));
            }
        });
    }

    /**
     * The callback parameter hides this method's vriDefinition, so the event carries the
     * definition the domain returns, not the one passed in.
     */
    public void saveVRIDefinition(int id, VRIDefinition vriDefinition) {
        domain.saveVRIDefinition(id, vriDefinition, new SimpleDomainCallback<VRIDefinition>() {
            @Override
            public void success(VRIDefinition vriDefinition) {
                sendEvent(new SaveVRIDefinitionEvent(vriDefinition));
            }

            @Override
            public void failure(String error) {
                sendEvent(new SaveVRIDefinitionEvent(false, error));
            }
        });
    }
}
