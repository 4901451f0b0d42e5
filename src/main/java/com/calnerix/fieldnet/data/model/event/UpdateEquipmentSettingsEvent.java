/*
 * Carries EquipmentSettings on success, or a failure as a ValidationError or as a caller-set flag
 * with a message; no presenter id is kept.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class UpdateEquipmentSettingsEvent extends ErrorEvent {
    public EquipmentSettings equipmentSettings;

    public UpdateEquipmentSettingsEvent(EquipmentSettings equipmentSettings) {
        super(true);
        this.equipmentSettings = equipmentSettings;
    }

    /**
     * equipmentSettings stays null on this failure path.
     */
    public UpdateEquipmentSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }

    /**
     * The flag passes straight through, so a true value gives a success event with null settings.
     */
    public UpdateEquipmentSettingsEvent(boolean isSuccess, String errorMessage) {
        super(isSuccess, errorMessage);
    }
}
