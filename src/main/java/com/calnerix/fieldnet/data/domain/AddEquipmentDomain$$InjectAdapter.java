/*
 * Lets Dagger's linker build AddEquipmentDomain. attach looks up a binding for AppService and a
 * members binding for BaseDomain, and getDependencies reports both to the graph. get constructs
 * the domain with the resolved AppService and then injects any BaseDomain members. attach must run
 * before get or injectMembers, since both binding fields stay null until then.
 */
package com.calnerix.fieldnet.data.domain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation which injects dependencies into constructor-injected types.
 */
public final class AddEquipmentDomain$$InjectAdapter
        extends Binding<AddEquipmentDomain> {

    private Binding<com.calnerix.fieldnet.data.AppService> appService;
    private Binding<BaseDomain> supertype;


    public AddEquipmentDomain$$InjectAdapter() {
        // Passes the provide key for the type and its members key; true marks the binding as a
        // singleton.
        super(
                "com.calnerix.fieldnet.data.domain.AddEquipmentDomain",
                "members/com.calnerix.fieldnet.data.domain.AddEquipmentDomain",
                true,
                AddEquipmentDomain.class);
    }


    @Override
    public void attach(Linker linker) {
        appService = (Binding<com.calnerix.fieldnet.data.AppService>) linker.requestBinding(
                "com.calnerix.fieldnet.data.AppService",
                AddEquipmentDomain.class,
                getClass().getClassLoader());
        // Requests BaseDomain's members binding so fields declared there can be filled on the
        // subclass instance.
        supertype = (Binding<BaseDomain>) linker.requestBinding(
                "members/com.calnerix.fieldnet.data.domain.BaseDomain",
                AddEquipmentDomain.class,
                getClass().getClassLoader(),
                false,
                true);
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(appService);
        injectMembersBindings.add(supertype);
    }


    @Override
    public AddEquipmentDomain get() {
        AddEquipmentDomain result = new AddEquipmentDomain(appService.get());
        // Runs after construction, so superclass members are filled on the finished object.
        injectMembers(result);
        return result;
    }


    @Override
    public void injectMembers(AddEquipmentDomain object) {
        // Only BaseDomain members are injected; AppService arrives through the constructor
        // instead.
        supertype.injectMembers(object);
    }

}
