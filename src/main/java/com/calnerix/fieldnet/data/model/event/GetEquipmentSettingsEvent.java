/*
 * Carries EquipmentSettings on success, while the message and ValidationError constructors leave
 * equipmentSettings null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetEquipmentSettingsEvent extends ErrorEvent {
    public EquipmentSettings equipmentSettings;

    public GetEquipmentSettingsEvent(EquipmentSettings equipmentSettings) {
        super(true);
        this.equipmentSettings = equipmentSettings;
    }

    /**
     * success comes from the caller, so a true flag here still arrives without settings.
     */
    public GetEquipmentSettingsEvent(boolean success, String message) {
        super(success, message);
    }

    public GetEquipmentSettingsEvent(ValidationError validationError) {
        super(false, validationError);
    }
}
