/*
 * Saves ten EquipmentSettingsPresenter fields into an Android Bundle and reads them back, so the
 * presenter's loaded, API and editable copies of settings, properties and dashboard, its response
 * counters and its id survive recreation. Each field is stored under its own name through a
 * ParcelerBundler registered for that key. save writes the superclass's entries first and then
 * these fields. restore reads these fields first and then hands the bundle to the superclass. A
 * null bundle leaves the target untouched.
 */
package com.calnerix.fieldnet.view.equipment.settings.other;

import android.os.Bundle;

import com.calnerix.fieldnet.data.model.equipment.Dashboard;
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings;
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties;
import com.calnerix.fieldnet.utils.ParcelerBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EquipmentSettingsPresenter$$Icepick<T extends EquipmentSettingsPresenter> extends Injector.Object<T> {

    /**
     * H finds each value's bundler by key, so every key here must match the strings used in save
     * and restore exactly.
     */
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H;

    static {
        BUNDLERS.put("equipmentSettings", new ParcelerBundler<>());
        BUNDLERS.put("apiEquipmentSettings", new ParcelerBundler<>());
        BUNDLERS.put("editableEquipmentSettings", new ParcelerBundler<>());
        BUNDLERS.put("generalProperties", new ParcelerBundler<>());
        BUNDLERS.put("apiGeneralProperties", new ParcelerBundler<>());
        BUNDLERS.put("editableGeneralProperties", new ParcelerBundler<>());
        BUNDLERS.put("dashboard", new ParcelerBundler<>());
        BUNDLERS.put("successfulResponses", new ParcelerBundler<>());
        BUNDLERS.put("successfulUpdateResponses", new ParcelerBundler<>());
        BUNDLERS.put("id", new ParcelerBundler<>());
        // The base key given to H is this adapter's qualified name, which H joins with each field
        // key to form the entry name in the Bundle.
        H = new Injector.Helper("com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsPresenter$$Icepick.", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means no state was saved, so the fields keep whatever values they already
        // hold.
        if (state == null) { return; }
        target.equipmentSettings = (EquipmentSettings) H.getWithBundler(state, "equipmentSettings");
        target.apiEquipmentSettings = (EquipmentSettings) H.getWithBundler(state, "apiEquipmentSettings");
        target.editableEquipmentSettings = (EquipmentSettings) H.getWithBundler(state, "editableEquipmentSettings");
        target.generalProperties = (GeneralProperties) H.getWithBundler(state, "generalProperties");
        target.apiGeneralProperties = (GeneralProperties) H.getWithBundler(state, "apiGeneralProperties");
        target.editableGeneralProperties = (GeneralProperties) H.getWithBundler(state, "editableGeneralProperties");
        target.dashboard = (Dashboard) H.getWithBundler(state, "dashboard");
        // These three fields are boxed Integers and go through the same Parceler bundler as the
        // model objects. A stored null therefore comes back as null.
        target.successfulResponses = (Integer) H.getWithBundler(state, "successfulResponses");
        target.successfulUpdateResponses = (Integer) H.getWithBundler(state, "successfulUpdateResponses");
        target.id = (Integer) H.getWithBundler(state, "id");
        // The superclass reads its own keys after this class's fields, the reverse of the order in
        // save.
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        // Parent entries are written before this class's ten fields.
        super.save(target, state);
        H.putWithBundler(state, "equipmentSettings", target.equipmentSettings);
        H.putWithBundler(state, "apiEquipmentSettings", target.apiEquipmentSettings);
        H.putWithBundler(state, "editableEquipmentSettings", target.editableEquipmentSettings);
        H.putWithBundler(state, "generalProperties", target.generalProperties);
        H.putWithBundler(state, "apiGeneralProperties", target.apiGeneralProperties);
        H.putWithBundler(state, "editableGeneralProperties", target.editableGeneralProperties);
        H.putWithBundler(state, "dashboard", target.dashboard);
        H.putWithBundler(state, "successfulResponses", target.successfulResponses);
        H.putWithBundler(state, "successfulUpdateResponses", target.successfulUpdateResponses);
        H.putWithBundler(state, "id", target.id);
    }

}
