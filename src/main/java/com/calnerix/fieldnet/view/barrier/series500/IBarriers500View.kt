/*
 * Operations the presenter calls to drive the barrier screen: progress, display, apply/save
 * controls, confirmation, navigation and binding.
 */
package com.calnerix.fieldnet.view.barrier.series500

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.IBaseView

interface IBarriers500View : IBaseView {

    fun showDisplay()
    fun toggleApplySaveChanges(hasSubscription: Boolean)
    fun showApplyChangesView()
    fun hideApplyChangesView()
    /**
     * The presenter passes navigateBack as the action, to run once the discard is confirmed.
     */
    fun showDestructiveActionDialog(action: () -> Unit)
    fun navigateBack()
    fun bindBarrier()
    fun hideRefresh()
    fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String)

}
