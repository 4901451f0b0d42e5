/*
 * Builds MapPresenter instances for the object graph: attach resolves the three constructor
 * dependencies and the BasePresenter members binding through the Linker, getDependencies reports
 * them so the graph can link and check them, and get constructs the presenter and then runs member
 * injection. attach has to run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.calnerix.fieldnet.view.map;

import com.calnerix.fieldnet.data.service.EquipmentService;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding for MapPresenter, injecting the members of its BasePresenter super type.
 */
public final class MapPresenter$$InjectAdapter extends Binding<MapPresenter> {
    private Binding<IMapView> view;
    private Binding<EquipmentService> service;
    private Binding<BooleanPreference> hasNotification;
    private Binding<BasePresenter> supertype;

    public MapPresenter$$InjectAdapter() {
        // The first key provides the presenter and the second injects its members; the true flag
        // makes the binding a singleton, which matches the @Singleton on MapPresenter.
        super("com.calnerix.fieldnet.view.map.MapPresenter", "members/com.calnerix.fieldnet.view.map.MapPresenter", true, MapPresenter.class);
    }

    @Override public void attach(Linker linker) {
        view = (Binding<IMapView>) linker.requestBinding("com.calnerix.fieldnet.view.map.IMapView", MapPresenter.class, getClass().getClassLoader());
        service = (Binding<EquipmentService>) linker.requestBinding("com.calnerix.fieldnet.data.service.EquipmentService", MapPresenter.class, getClass().getClassLoader());
        // The key carries the HasNotification qualifier, so only the preference bound under that
        // qualifier is matched, not any BooleanPreference.
        hasNotification = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", MapPresenter.class, getClass().getClassLoader());
        // This requests a members key rather than a provider key, so the binding only fills the
        // inherited BasePresenter fields of an object that already exists.
        supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", MapPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(view);
        getBindings.add(service);
        getBindings.add(hasNotification);
        // supertype goes in the members set because it injects into an existing instance instead
        // of producing one.
        injectMembersBindings.add(supertype);
    }

    @Override public MapPresenter get() {
        MapPresenter result = new MapPresenter(view.get(), service.get(), hasNotification.get());
        // Constructor injection comes first and the inherited fields are filled afterwards, so the
        // returned presenter is fully injected.
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(MapPresenter object) {
        supertype.injectMembers(object);
    }
}
