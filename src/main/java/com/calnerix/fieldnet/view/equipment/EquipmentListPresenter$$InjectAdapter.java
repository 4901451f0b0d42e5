/*
 * Lets Dagger build EquipmentListPresenter. attach asks the linker for bindings of the view, the
 * equipment and offline services and the @HasNotification boolean preference, plus a members
 * binding for PaginatedPresenter. getDependencies reports these so the graph can link them first.
 * get calls the constructor with their current values and then runs the inherited member
 * injection. attach must run before get or injectMembers, because until then every binding field
 * is null.
 */
package com.calnerix.fieldnet.view.equipment;

import com.calnerix.fieldnet.data.service.EquipmentService;
import com.calnerix.fieldnet.data.service.OfflineService;
import com.calnerix.fieldnet.utils.PaginatedPresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EquipmentListPresenter$$InjectAdapter extends Binding<EquipmentListPresenter> {
    private Binding<IEquipmentListView> view;
    private Binding<EquipmentService> service;
    private Binding<OfflineService> offlineService;
    private Binding<BooleanPreference> hasNotification;
    private Binding<PaginatedPresenter> supertype;

    public EquipmentListPresenter$$InjectAdapter() {
        // The members/ key identifies member injection, and false marks the presenter as not a
        // singleton, so each get builds a new instance.
        super("com.calnerix.fieldnet.view.equipment.EquipmentListPresenter", "members/com.calnerix.fieldnet.view.equipment.EquipmentListPresenter", false, EquipmentListPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        view = (Binding<IEquipmentListView>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.IEquipmentListView", EquipmentListPresenter.class, getClass().getClassLoader());
        service = (Binding<EquipmentService>) linker.requestBinding("com.calnerix.fieldnet.data.service.EquipmentService", EquipmentListPresenter.class, getClass().getClassLoader());
        offlineService = (Binding<OfflineService>) linker.requestBinding("com.calnerix.fieldnet.data.service.OfflineService", EquipmentListPresenter.class, getClass().getClassLoader());
        // The qualifier before the slash means only a BooleanPreference bound with
        // @HasNotification matches this key.
        hasNotification = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", EquipmentListPresenter.class, getClass().getClassLoader());
        // The extra flags request the superclass members binding without requiring it to have
        // injections of its own, treating it as library code.
        supertype = (Binding<PaginatedPresenter>) linker.requestBinding("members/com.calnerix.fieldnet.utils.PaginatedPresenter", EquipmentListPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(view);
        getBindings.add(service);
        getBindings.add(offlineService);
        getBindings.add(hasNotification);
        // The supertype goes in the members set because only its field injection is used and it is
        // never constructed here.
        injectMembersBindings.add(supertype);
    }

    @Override
    public EquipmentListPresenter get() {
        EquipmentListPresenter result = new EquipmentListPresenter(view.get(), service.get(), offlineService.get(), hasNotification.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EquipmentListPresenter object) {
        supertype.injectMembers(object);
    }
}
