/*
 * ActionMode callback whose onCreateActionMode returns false. Android then aborts any action mode
 * started with it, so no contextual menu is shown, and the other methods do nothing.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

@Suppress("EmptyFunctionBlock")
class AdvancedPlanDetailActivityShowPositionInputDialogClosure1x2 internal constructor() : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
    }

}
