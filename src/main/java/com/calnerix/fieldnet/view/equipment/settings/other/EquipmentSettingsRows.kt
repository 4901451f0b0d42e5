/*
 * Three row identifiers. Declaration order fixes ordinals, so FIELDNET_ID is 0.
 */
package com.calnerix.fieldnet.view.equipment.settings.other

enum class EquipmentSettingsRows {
    FIELDNET_ID, PIVOTNAME, PANELTYPE
}
