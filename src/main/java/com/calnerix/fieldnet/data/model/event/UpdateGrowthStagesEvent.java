/*
 * Carries a list of GrowthStage on success, or a failure as a ValidationError or as a flag with a
 * message.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class UpdateGrowthStagesEvent extends ErrorEvent {

    public List<GrowthStage> growthStages;

    /**
     * Stores the caller's list reference without copying it, and an empty list is still a success,
     * so changes the caller makes later show up here.
     */
    public UpdateGrowthStagesEvent(List<GrowthStage> growthStageList) {
        super(true);
        growthStages = growthStageList;
    }

    /**
     * growthStages stays null on failure, which is different from an empty list.
     */
    public UpdateGrowthStagesEvent(ValidationError validationError) {
        super(false, validationError);
    }

    public UpdateGrowthStagesEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }

}
