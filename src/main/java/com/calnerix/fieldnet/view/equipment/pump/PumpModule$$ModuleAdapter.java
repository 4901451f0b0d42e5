/*
 * Registers the one binding PumpModule provides with Dagger's object graph: the IPumpView key,
 * served by the module's providePumpView. The constructor declares the members-injection key the
 * module serves (PumpActivity) and marks the module as complete and not a library. getBindings
 * then gives the graph a ProvidePumpViewProvidesAdapter tied to the module instance passed in, so
 * each lookup of IPumpView reaches that instance.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link PumpModule}.
 */
public final class PumpModule$$ModuleAdapter extends ModuleAdapter<PumpModule> {

    private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.pump.PumpActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};


    public PumpModule$$ModuleAdapter() {
        super(PumpModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, /*complete=*/true, /*library=*/false);
    }

    @Override
    public void getBindings(BindingsGroup map, PumpModule module) {
        map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.pump.IPumpView", new ProvidePumpViewProvidesAdapter(module));
    }

    /**
     * A {@code @Provides}-annotated {@link Binding} for {@link PumpModule#providePumpView()}.
     */
    public static final class ProvidePumpViewProvidesAdapter extends ProvidesBinding<IPumpView>
            {
        private final PumpModule module;

        public ProvidePumpViewProvidesAdapter(PumpModule module) {
            // The true flag marks the binding as a singleton, matching @Singleton on
            // providePumpView; the last two strings name the providing module and method.
            super("com.calnerix.fieldnet.view.equipment.pump.IPumpView", true, "com.calnerix.fieldnet.view.equipment.pump.PumpModule", "providePumpView");
            this.module = module;
            setLibrary(/*library=*/false);
        }

        @Override
        public IPumpView get() {
            // Delegates to the module, so callers get whatever view the module was constructed
            // with.
            return module.providePumpView();
        }
    }
}
