/*
 * Presenter for editing the area lists of one endgun. start picks endgun1 or endgun2 from the
 * given EndgunData by endgunNumber and hands that list to the view. saveChanges writes the edited
 * list back into that same EndgunData object and passes it to EndgunService, on the offline or
 * online path depending on the status. The save result arrives later as a sticky
 * UpdateEndgunsEvent, which turns into either success or saveChangesError on the view. start must
 * come before saveChanges, since it sets equipmentId, endgunNumber and endgunData.
 */
package com.calnerix.fieldnet.view.endgun.table;

import com.calnerix.fieldnet.data.model.EndgunData;
import com.calnerix.fieldnet.data.model.event.UpdateEndgunsEvent;
import com.calnerix.fieldnet.data.service.EndgunService;
import com.calnerix.fieldnet.view.BasePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class EndGunEditPresenter extends BasePresenter {

    private final IEndGunEditView view;
    private final EndgunService service;

    private EndgunData endgunData;
    private List<List<Float>> endgunAreas;
    private int equipmentId;
    private int endgunNumber;
    private int selectedIndex;


    @Inject
    EndGunEditPresenter(IEndGunEditView view, EndgunService service) {
        this.view = view;
        this.service = service;
    }

    public void start(EndgunData endgunDataData, int equipmentId, int endgunNumber, int selectedIndex) {
        this.equipmentId = equipmentId;
        this.endgunData = endgunDataData;
        this.endgunNumber = endgunNumber;

        // Only numbers 1 and 2 pick a list; any other value leaves endgunAreas as it was.
        if (this.endgunNumber == 1) {
            endgunAreas = endgunData.endgun1;
        } else if (this.endgunNumber == 2) {
            endgunAreas = endgunData.endgun2;
        }

        this.selectedIndex = selectedIndex;

        view.bindAreaData(endgunAreas, selectedIndex);
    }

    public void saveChanges(List<List<Float>> endgunAreas, String status) {
        if (endgunNumber == 1) {
            this.endgunData.endgun1 = endgunAreas;
        } else if (endgunNumber == 2) {
            this.endgunData.endgun2 = endgunAreas;
        }
        // A status of powered_off in any letter case uses the offline update; every other status,
        // including null, takes the online path.
        if("powered_off".equalsIgnoreCase(status)){
            service.updateEndgunsOffline(equipmentId, endgunData, 0);
        }else{
            service.updateEndguns(equipmentId, endgunData, 0);
        }
    }

    public void onAreaChanged(int position, Float start, Float end, boolean active) {
        this.selectedIndex = position;
        view.updateAreaData(position, start, end, active);
    }

    @Subscribe(sticky = true)
    public void onUpdateEndgunsEvent(UpdateEndgunsEvent event) {
        // Removing the sticky copy keeps a later subscriber from receiving the same save result
        // again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        if (!isError(event, view, false)) {
            view.success();
        } else {
            view.saveChangesError();
        }
    }

    public void setMapBounds() {

    }

    @Override
    public void retry() {

    }
}
