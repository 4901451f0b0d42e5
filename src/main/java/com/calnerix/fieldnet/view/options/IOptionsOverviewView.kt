/*
 * Defines what the options screen's presenter can ask of its view: show or hide the overview and
 * apply-changes panels, bind poll status, confirm destructive actions and navigate back.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.view.IBaseView

interface IOptionsOverviewView : IBaseView {
    fun hideApplyChangesView()
    fun showApplyChangesView()
    fun toggleApplySaveChanges(hasSubscription: Boolean)
    fun bindRemoteStatus(remoteStatus: RemoteStatus, rtu: String)
    fun showDestructiveActionDialog(action: () -> Unit)
    fun navigateBack()
    fun hideRefresh()
    fun bindView()
    fun showView()
    fun hideView()
}
