/*
 * Forwards equipment requests to EquipmentDomain and reports each outcome by posting an event
 * through sendEvent, inherited from BaseService. Every public method returns void and starts one
 * asynchronous domain call. Its callback sends a success event carrying the payload, or a failure
 * event carrying the error string. The two list loaders chain a profile request after a successful
 * list call. On profile success they write the profile's measurement system id into the static
 * UomConverterUtil.measurementSysId before posting, so that state is set before listeners receive
 * the list.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.data.domain.EquipmentDomain;
import com.calnerix.fieldnet.data.model.Bbox;
import com.calnerix.fieldnet.data.model.Profile;
import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettingsUpdate;
import com.calnerix.fieldnet.data.model.equipment.EquipmentToSwitchOff;
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.calnerix.fieldnet.data.model.equipment.PivotSettings;
import com.calnerix.fieldnet.data.model.equipment.ReportingSettings;
import com.calnerix.fieldnet.data.model.event.ApplyPivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.ApplyReportingSettingsEvent;
import com.calnerix.fieldnet.data.model.event.EquipmentTurnOffEvent;
import com.calnerix.fieldnet.data.model.event.GetEquipmentListEvent;
import com.calnerix.fieldnet.data.model.event.GetEquipmentSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GetGeneralPropertiesEvent;
import com.calnerix.fieldnet.data.model.event.GetMapMarkersEvent;
import com.calnerix.fieldnet.data.model.event.GetPivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.GetReportingSettingsEvent;
import com.calnerix.fieldnet.data.model.event.PollPivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.SearchSuggestEvent;
import com.calnerix.fieldnet.data.model.event.UpdateEquipmentSettingsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateGeneralPropertiesEvent;
import com.calnerix.fieldnet.data.model.event.UpdatePivotSettingsEvent;
import com.calnerix.fieldnet.data.model.event.UpdateReportingSettingsEvent;
import com.calnerix.fieldnet.data.model.response.MarkerList;
import com.calnerix.fieldnet.utils.UomConverterUtil;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EquipmentService extends BaseService {

    /**
     * The only collaborator; all remote or stored data comes through it.
     */
    private final EquipmentDomain domain;

    @Inject
    public EquipmentService(EquipmentDomain domain) {
        this.domain = domain;
    }

    /**
     * Null sort and filter values are passed through unchanged; how null is handled is up to
     * EquipmentDomain.
     */
    public void getEquipmentList(int limit, int pageNumber) {
        this.getEquipmentList(null, null, null, null, limit, pageNumber);
    }

    public void getEquipmentList(String sortField, String sortOrder, String companyId,
                                 String equipTypeId, int limit, int pageNumber) {
        // The list event is posted only from inside the nested profile callback, so a successful
        // list is reported only after the profile call finishes, whether that call succeeds or
        // fails.
        domain.getEquipmentList(sortField, sortOrder, companyId, equipTypeId, limit, pageNumber, new SimpleDomainCallback<List<Equipment>>() {
            @Override
            public void success(final List<Equipment> equipmentList) {
                // A profile failure does not hide the list: both branches post the same list
                // event.
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        // The write comes before sendEvent so that listeners already see the new
                        // measurement system id when the list event arrives.
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        // pageNumber is captured from the method parameter, so the event tells
                        // listeners which page these results belong to.
                        sendEvent(new GetEquipmentListEvent(equipmentList, pageNumber));
                    }

                    @Override
                    public void failure(String error) {
                        // The static measurement system id is left as it was, which may be a value
                        // from an earlier call.
                        sendEvent(new GetEquipmentListEvent(equipmentList, pageNumber));
                    }
                });


            }

            @Override
            public void failure(String error) {
                // The (false, error) form marks the event as failed; no list is carried.
                sendEvent(new GetEquipmentListEvent(false, error));
            }
        });
    }

    public void getEquipmentListBbox(Bbox bbox, int limit, int pageNumber) {
        // Same null defaults as getEquipmentList, plus the bounding box.
        this.getEquipmentListBbox(bbox, null, null, null, null, limit, pageNumber);
    }

    public void getEquipmentListBbox(Bbox bbox, String sortField, String sortOrder,
                                  String companyId, String equipTypeId, int limit, int pageNumber) {
        // Follows the same list-then-profile chain as getEquipmentList, but filtered by the
        // bounding box.
        domain.getEquipmentListBbox(bbox, sortField, sortOrder, companyId, equipTypeId, limit, pageNumber, new SimpleDomainCallback<List<Equipment>>() {
            @Override
            public void success(final List<Equipment> equipmentList) {
                domain.getProfile(new SimpleDomainCallback<Profile>() {
                    @Override
                    public void success(Profile profile) {
                        UomConverterUtil.measurementSysId = profile.measurementSysId;
                        // Unlike the paged loader, this event gets no page number, so listeners
                        // cannot tell which page a bbox result came from.
                        sendEvent(new GetEquipmentListEvent(equipmentList));
                    }

                    @Override
                    public void failure(String error) {
                        sendEvent(new GetEquipmentListEvent(equipmentList));
                    }
                });

            }

            @Override
            public void failure(String error) {
                sendEvent(new GetEquipmentListEvent(false, error));
            }
        });
    }

    public void getSearchSuggest(String q) {
        // The query string is passed through as given; an empty or null q is left to the domain.
        domain.getSearchSuggest(q, new SimpleDomainCallback<SearchSuggest>() {
            @Override
            public void success(SearchSuggest searchSuggest) {
                sendEvent(new SearchSuggestEvent(searchSuggest));
            }

            @Override
            public void failure(String error) {
                // The same event type is used for both outcomes; the single-string constructor
                // carries the error.
                sendEvent(new SearchSuggestEvent(error));
            }
        });
    }

    public void getMapMarkers() {
        // The no-argument form requests markers with all four parameters null.
        this.getMapMarkers(null, null, null, null);
    }

    public void getMapMarkers(String sortField, String sortOrder, String clusters, String cds) {
        domain.getMapMarkers(sortField, sortOrder, clusters, cds, new SimpleDomainCallback<MarkerList>() {
            @Override
            public void success(MarkerList items) {
                sendEvent(new GetMapMarkersEvent(items));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetMapMarkersEvent(error));
            }
        });
    }

    public void turnOffEquipment(List<Integer> equipmentIds) {

        // The id list is wrapped in an EquipmentToSwitchOff request body. One call covers all the
        // ids, so success or failure applies to the whole batch.
        domain.turnOffEquipment(new EquipmentToSwitchOff(equipmentIds), new SimpleDomainCallback<EquipmentToSwitchOff>() {
            @Override
            public void success(EquipmentToSwitchOff equipmentToSwitchOff) {
                // The echoed EquipmentToSwitchOff payload is not used; an empty event signals
                // success.
                sendEvent(new EquipmentTurnOffEvent());
            }

            @Override
            public void failure(String error) {
                sendEvent(new EquipmentTurnOffEvent(error));
            }
        });
    }

    public void getEquipmentSettings(int equipmentId) {
        // Each per-equipment getter below follows the same pattern: one domain call keyed by
        // equipmentId, then a typed event. Success events carry the fetched object; failure events
        // use (false, error).
        domain.getEquipmentSettings(equipmentId, new SimpleDomainCallback<EquipmentSettings>() {
            @Override
            public void success(EquipmentSettings equipmentSettings) {
                sendEvent(new GetEquipmentSettingsEvent(equipmentSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetEquipmentSettingsEvent(false, error));
            }
        });
    }

    public void getGeneralProperties(int equipmentId) {
        domain.getGeneralProperties(equipmentId, new SimpleDomainCallback<GeneralProperties>() {
            @Override
            public void success(GeneralProperties generalProperties) {
                sendEvent(new GetGeneralPropertiesEvent(generalProperties));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetGeneralPropertiesEvent(false, error));
            }
        });
    }

    public void getPivotSettings(int equipmentId) {
        domain.getPivotSettings(equipmentId, new SimpleDomainCallback<PivotSettings>() {
            @Override
            public void success(PivotSettings pivotSettings) {
                sendEvent(new GetPivotSettingsEvent(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetPivotSettingsEvent(false, error));
            }
        });
    }

    public void updateEquipmentSettings(int equipmentId, EquipmentSettingsUpdate equipmentSettings) {
        // The request body is an EquipmentSettingsUpdate, but the callback receives a full
        // EquipmentSettings, and that is what the success event carries.
        domain.updateEquipmentSettings(equipmentId, equipmentSettings, new SimpleDomainCallback<EquipmentSettings>() {
            @Override
            public void success(EquipmentSettings equipmentSettings) {
                sendEvent(new UpdateEquipmentSettingsEvent(equipmentSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateEquipmentSettingsEvent(false, error));
            }
        });
    }

    public void updateGeneralProperties(int equipmentId, GeneralProperties generalProperties) {
        domain.updateGeneralProperties(equipmentId, generalProperties, new SimpleDomainCallback<GeneralProperties>() {
            @Override
            public void success(GeneralProperties generalProperties) {
                sendEvent(new UpdateGeneralPropertiesEvent(generalProperties));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateGeneralPropertiesEvent(false, error));
            }
        });
    }

    public void updatePivotSettings(int equipmentId, PivotSettings pivotSettings) {
        // The success event carries the PivotSettings returned by the domain, which may differ
        // from the argument.
        domain.updatePivotSettings(equipmentId, pivotSettings, new SimpleDomainCallback<PivotSettings>() {
            @Override
            public void success(PivotSettings pivotSettings) {
                sendEvent(new UpdatePivotSettingsEvent(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdatePivotSettingsEvent(false, error));
            }
        });
    }
    
    public void applyPivotSettings(int equipmentId, PivotSettings pivotSettings) {
        // This takes the same arguments as updatePivotSettings, but it calls a separate domain
        // operation and posts ApplyPivotSettingsEvent, so listeners can tell an apply from an
        // update.
        domain.applyPivotSettings(equipmentId, pivotSettings, new SimpleDomainCallback<PivotSettings>() {
            @Override
            public void success(PivotSettings pivotSettings) {
                sendEvent(new ApplyPivotSettingsEvent(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new ApplyPivotSettingsEvent(false, error));
            }
        });
    }

    public void pollPivotSettings(int equipmentId) {
        // Each call makes one request and posts one event. Repeated polling, if needed, must be
        // driven by the caller.
        domain.pollPivotSettings(equipmentId, new SimpleDomainCallback<PivotSettings>() {
            @Override
            public void success(PivotSettings pivotSettings) {
                sendEvent(new PollPivotSettingsEvent(pivotSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new PollPivotSettingsEvent(false, error));
            }
        });
    }

    public void getReportingSettings(int equipmentId) {
        domain.getReportingSettings(equipmentId, new SimpleDomainCallback<ReportingSettings>() {
            @Override
            public void success(ReportingSettings reportingSettings) {
                sendEvent(new GetReportingSettingsEvent(reportingSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new GetReportingSettingsEvent(false, error));
            }
        });
    }

    public void updateReportingSettings(int equipmentId, ReportingSettings reportingSettings) {
        // As with the other updates, the success event carries the ReportingSettings returned by
        // the domain.
        domain.updateReportingSettings(equipmentId, reportingSettings, new SimpleDomainCallback<ReportingSettings>() {
            @Override
            public void success(ReportingSettings reportingSettings) {
                sendEvent(new UpdateReportingSettingsEvent(reportingSettings));
            }

            @Override
            public void failure(String error) {
                sendEvent(new UpdateReportingSettingsEvent(false, error));
            }
        });
    }

    public void applyReportingSettings(int equipmentId) {
        // Only the equipment id is sent, unlike applyPivotSettings, which also sends a settings
        // object; the domain decides what gets applied.
        domain.applyReportingSettings(equipmentId, new SimpleDomainCallback<ReportingSettings>() {
            @Override
            public void success(ReportingSettings reportingSettings) {
                sendEvent(new ApplyReportingSettingsEvent(reportingSettings));
            }

            @Override
            public void failure(String error) {
                // Failure uses the same (false, error) form as the other settings events.
                sendEvent(new ApplyReportingSettingsEvent(false, error));
            }
        });
    }
}
