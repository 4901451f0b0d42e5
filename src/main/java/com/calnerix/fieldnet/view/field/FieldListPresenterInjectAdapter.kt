/*
 * Dagger binding that builds the singleton FieldListPresenter. attach resolves bindings for the
 * view, the FieldService, the BooleanPreference qualified by @HasNotification, and the members
 * binding of PaginatedPresenter. getDependencies reports the first three as construction
 * dependencies and the last as an injection dependency. get constructs the presenter from the
 * three resolved values and then runs PaginatedPresenter member injection; the true flag passed to
 * Binding marks it as a singleton.
 */
package com.calnerix.fieldnet.view.field

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.PaginatedPresenter
import com.allelor.module_commons.prefs.BooleanPreference

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Dagger binding that creates the singleton [FieldListPresenter].
 */
@SuppressWarnings("ALL")
class `FieldListPresenter$$InjectAdapter` : Binding<FieldListPresenter>("com.calnerix.fieldnet.view.field.FieldListPresenter", "members/com.calnerix.fieldnet.view.field.FieldListPresenter", true, FieldListPresenter::class.java) {
    private lateinit var view: Binding<IFieldListView>
    private lateinit var service: Binding<FieldService>
    private lateinit var hasNotification: Binding<BooleanPreference>
    private lateinit var supertype: Binding<PaginatedPresenter>

    override fun attach(linker: Linker) {
        // If any request returns null, attach returns early and leaves this field and any later
        // fields unassigned.
        view = linker.requestBinding("com.calnerix.fieldnet.view.field.IFieldListView", FieldListPresenter::class.java, javaClass.classLoader) as Binding<IFieldListView>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", FieldListPresenter::class.java, javaClass.classLoader) as Binding<FieldService>? ?: return
        // The key includes the qualifier, so only a BooleanPreference bound with @HasNotification
        // matches.
        hasNotification = linker.requestBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", FieldListPresenter::class.java, javaClass.classLoader) as Binding<BooleanPreference>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.utils.PaginatedPresenter", FieldListPresenter::class.java, javaClass.classLoader, false, true) as Binding<PaginatedPresenter>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>>, set1: MutableSet<Binding<*>>) {
        set.add(view)
        set.add(service)
        set.add(hasNotification)
        set1.add(supertype)
    }

    override fun get(): FieldListPresenter {
        val fieldListPresenter = FieldListPresenter(view.get(), service.get(), hasNotification.get())
        injectMembers(fieldListPresenter)
        return fieldListPresenter
    }

    /**
     * Only the PaginatedPresenter members are injected here; FieldListPresenter's own dependencies
     * all come through the constructor.
     */
    override fun injectMembers(fieldListPresenter: FieldListPresenter) {
        supertype.injectMembers(fieldListPresenter)
    }
}
