/*
 * Builds PumpPresenter instances for Dagger. attach looks up the IPumpView and DashboardService
 * bindings plus BasePresenter's members binding. get builds the presenter from the first two and
 * then runs the supertype's field injection. attach has to run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link PumpPresenter}.
 */
public final class PumpPresenter$$InjectAdapter extends Binding<PumpPresenter> {

    private Binding<IPumpView> view;
    private Binding<DashboardService> service;
    private Binding<BasePresenter> supertype;

    public PumpPresenter$$InjectAdapter() {
        // The true flag makes this a singleton binding, matching @Singleton on PumpPresenter.
        super("com.calnerix.fieldnet.view.equipment.pump.PumpPresenter", "members/com.calnerix.fieldnet.view.equipment.pump.PumpPresenter", true, PumpPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        view = (Binding<IPumpView>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.pump.IPumpView", PumpPresenter.class, getClass().getClassLoader());
        service = (Binding<DashboardService>) linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", PumpPresenter.class, getClass().getClassLoader());
        // Only BasePresenter's field injection is needed here, not a way to construct it, so the
        // members key is requested.
        supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", PumpPresenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(view);
        getBindings.add(service);
        // supertype goes in the members set because it only injects fields into an object that
        // already exists.
        injectMembersBindings.add(supertype);
    }

    @Override
    public PumpPresenter get() {
        PumpPresenter result = new PumpPresenter(view.get(), service.get());
        // Constructor arguments come first, then inherited fields are filled, so injected fields
        // are set before the presenter is returned.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PumpPresenter object) {
        supertype.injectMembers(object);
    }

}
