package com.calnerix.fieldnet.view.map;

import com.calnerix.fieldnet.data.model.MapInfoPreferences;
import com.calnerix.fieldnet.view.navigation.BottomNavActivity;
import com.allelor.module_commons.prefs.IntPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code javax.inject.Binding} implementation which injects the members of
 * {@link MapActivity}.
 *
 * @generated
 */
public final class MapActivity$$InjectAdapter extends Binding<MapActivity> {

  private Binding<MapPresenter> presenter;
  private Binding<IntPreference> mapType;
  private Binding<MapInfoPreferences> mapInfoPreferences;
  private Binding<BottomNavActivity> supertype;

  public MapActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.map.MapActivity", "members/com.calnerix.fieldnet.view.map.MapActivity", false, MapActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<MapPresenter>)linker.requestBinding("com.calnerix.fieldnet.view.map.MapPresenter", MapActivity.class, getClass().getClassLoader());
    mapType = (Binding<IntPreference>)linker.requestBinding("@com.calnerix.fieldnet.modules.names.MapType()/com.allelor.module_commons.prefs.IntPreference", MapActivity.class, getClass().getClassLoader());
    mapInfoPreferences = (Binding<MapInfoPreferences>)linker.requestBinding("com.calnerix.fieldnet.data.model.MapInfoPreferences", MapActivity.class, getClass().getClassLoader());
    supertype = (Binding<BottomNavActivity>)linker.requestBinding("members/com.calnerix.fieldnet.view.navigation.BottomNavActivity", MapActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of bindings which were not linked.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(mapType);
    injectMembersBindings.add(mapInfoPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MapActivity get() {
    MapActivity result = new MapActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MapActivity object) {
    object.presenter = presenter.get();
    object.mapType = mapType.get();
    object.mapInfoPreferences = mapInfoPreferences.get();
    supertype.injectMembers(object);
  }

}
