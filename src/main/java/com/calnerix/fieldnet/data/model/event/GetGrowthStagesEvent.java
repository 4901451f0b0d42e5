/*
 * Carries a list of GrowthStage on success. Errors arrive as a flag with a message, or as a
 * ValidationError with success false, and in both cases growthStages stays null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

import java.util.List;

public class GetGrowthStagesEvent extends ErrorEvent {

    public List<GrowthStage> growthStages;

    public GetGrowthStagesEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetGrowthStagesEvent(ValidationError error) {
        super(false, error);
    }

    public GetGrowthStagesEvent(List<GrowthStage> growthStages) {
        super(true);
        this.growthStages = growthStages;
    }
}
