/*
 * Wraps each VRI endpoint of the injected AppService in an asynchronous call whose outcome goes to
 * a caller-supplied DomainCallback. Every public method builds a Retrofit Call for one field and
 * enqueues it. A received HTTP response is forwarded to the inherited handleResponse, and a
 * failure with no usable reply goes to handleException. The methods therefore differ only in
 * endpoint, arguments and payload type. Each returns immediately, and results reach the caller
 * only through the callback.
 */
package com.calnerix.fieldnet.data.domain;

import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.model.vri.VRIDefinition;
import com.calnerix.fieldnet.data.model.vri.VRIPlan;
import com.allelor.module_commons.utils.DomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is shared across the injection graph, so it keeps no per-request state; appService
 * is its only field.
 */
@Singleton
public class VRIDomain extends BaseDomain {

    //==============================================================================================
    // CONSTRUCTORS
    //==============================================================================================

    private final AppService appService;

    /**
     * Constructor injection supplies the AppService, and the adapter's get() builds the instance
     * through this constructor.
     */
    @Inject
    public VRIDomain(final AppService appService) {
        this.appService = appService;
    }


    //==============================================================================================
    // PUBLIC METHODS
    //==============================================================================================

    public void getVRIPlans(final int fieldId, final DomainCallback<List<VRIPlan>> domainCallback) {
        // enqueue returns at once and runs the request in the background; Retrofit then calls
        // exactly one of onResponse or onFailure.
        appService.getVRIPlans(fieldId).enqueue(new Callback<List<VRIPlan>>() {
            @Override
            public void onResponse(Call<List<VRIPlan>> call, Response<List<VRIPlan>> response) {
                // onResponse fires for any HTTP reply, including error status codes, so
                // handleResponse receives both successful and unsuccessful responses and has to
                // check the status itself.
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<List<VRIPlan>> call, Throwable t) {
                // onFailure covers cases with no usable HTTP reply, such as a network error or a
                // body that could not be converted.
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * The plan comes back as a raw JsonObject rather than a typed model, so callers read its
     * fields by key.
     */
    public void getVRIPlanInfo(final int fieldId, final String planId, final DomainCallback<JsonObject> domainCallback) {
        appService.getVRIPlanInfo(fieldId, planId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Sends the edited plan JSON for planId on fieldId; the reply body, also a JsonObject, takes
     * the same callback path.
     */
    public void savePlanEdit(final int fieldId, final String planId, final JsonObject editedPlan, final DomainCallback<JsonObject> domainCallback) {
        appService.savePlanEdit(fieldId, planId, editedPlan).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * With Void as the body type nothing is converted, so only the response status carries
     * information to the callback.
     */
    public void syncVRI(final int fieldId, final DomainCallback<Void> domainCallback) {
        appService.syncVRI(fieldId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    public void getVRIDefinition(final int fieldId, final DomainCallback<VRIDefinition> domainCallback) {
        appService.getVRIDefinition(fieldId).enqueue(new Callback<VRIDefinition>() {
            @Override
            public void onResponse(Call<VRIDefinition> call, Response<VRIDefinition> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<VRIDefinition> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }

    /**
     * Calls the endpoint named saveVRIDefinitionEdit with the whole definition; the callback
     * receives the VRIDefinition from the reply, which may differ from the object passed in.
     */
    public void saveVRIDefinition(final int fieldId, final VRIDefinition definition, final DomainCallback<VRIDefinition> domainCallback) {
        appService.saveVRIDefinitionEdit(fieldId, definition).enqueue(new Callback<VRIDefinition>() {
            @Override
            public void onResponse(Call<VRIDefinition> call, Response<VRIDefinition> response) {
                handleResponse(domainCallback, response);
            }

            @Override
            public void onFailure(Call<VRIDefinition> call, Throwable t) {
                handleException(domainCallback, t);
            }
        });
    }
}
