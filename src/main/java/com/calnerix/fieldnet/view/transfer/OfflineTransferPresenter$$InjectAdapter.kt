/*
 * Dagger binding that builds OfflineTransferPresenter. attach looks up the bindings for its three
 * constructor dependencies and for BasePresenter's members, and getDependencies reports them to
 * the graph. get then resolves the dependencies, calls the constructor and runs the supertype's
 * member injection on the new object.
 */
package com.calnerix.fieldnet.view.transfer

import com.calnerix.fieldnet.data.service.AuthService
import com.calnerix.fieldnet.data.service.OfflineService

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Binding that constructs OfflineTransferPresenter and injects its BasePresenter members.
 */
@Suppress("UNCHECKED_CAST")
class `OfflineTransferPresenter$$InjectAdapter` : dagger.internal.Binding<com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter>("com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter", "members/com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter", false, com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter::class.java) {

  private lateinit var view: Binding<IOfflineTransferView>

  private lateinit var service: Binding<OfflineService>

  private lateinit var authService: Binding<AuthService>

  private lateinit var supertype: Binding<com.calnerix.fieldnet.view.BasePresenter>

  /**
   * Each binding is requested by its fully qualified type name. The BasePresenter request uses the
   * "members/" key, so it asks only for field injection into an existing instance, not for a way
   * to construct one.
   */
  override fun attach(linker: Linker) {
    (linker.requestBinding("com.calnerix.fieldnet.view.transfer.IOfflineTransferView", OfflineTransferPresenter::class.java, javaClass.classLoader) as Binding<IOfflineTransferView>?)?.let { view = it }
    (linker.requestBinding("com.calnerix.fieldnet.data.service.OfflineService", OfflineTransferPresenter::class.java, javaClass.classLoader) as Binding<OfflineService>?)?.let { service = it }
    (linker.requestBinding("com.calnerix.fieldnet.data.service.AuthService", OfflineTransferPresenter::class.java, javaClass.classLoader) as Binding<AuthService>?)?.let { authService = it }
      (linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", OfflineTransferPresenter::class.java, javaClass.classLoader, false, true) as Binding<com.calnerix.fieldnet.view.BasePresenter>?)?.let { supertype = it }
  }

  /**
   * Constructor dependencies go into injectMembers, while the BasePresenter members binding goes
   * into injectMembersWithSupertypes.
   */
  override fun getDependencies(injectMembers: MutableSet<Binding<*>>, injectMembersWithSupertypes: MutableSet<Binding<*>>) {
    injectMembers.add(view)
    injectMembers.add(service)
    injectMembers.add(authService)
      injectMembersWithSupertypes.add(supertype)
  }

  override fun get(): com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter {
    // Arguments are passed in the constructor's declared order: view, service, authService.
    val result = OfflineTransferPresenter(view.get(), service.get(), authService.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(member: com.calnerix.fieldnet.view.transfer.OfflineTransferPresenter) {
    // Only BasePresenter's members are injected here, because OfflineTransferPresenter receives
    // everything of its own through the constructor.
    supertype.injectMembers(member)
  }

}
