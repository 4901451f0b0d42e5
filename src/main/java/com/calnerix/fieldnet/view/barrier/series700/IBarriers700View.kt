/*
 * Screen contract the 700-series barrier presenter drives: navigation, progress, barrier and
 * remote-status display, and the apply-changes controls toggled by checkModified and the dashboard
 * subscription.
 */
package com.calnerix.fieldnet.view.barrier.series700

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.IBaseView

interface IBarriers700View : IBaseView {

    public fun navigateToBarrierAreaView(start: Double, stop: Double)

    public fun navigateBack()

    public fun bindBarrier()

    public fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String)

    public fun hideRefresh()

    public fun showDisplay()

    public fun toggleApplySaveChanges(hasSubscription: Boolean)

    public fun showApplyChangesView()

    public fun hideApplyChangesView()

    public fun showDestructiveActionDialog(action: () -> Unit)
}
