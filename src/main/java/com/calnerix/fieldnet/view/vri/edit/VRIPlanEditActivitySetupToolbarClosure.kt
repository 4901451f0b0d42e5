/*
 * Handles the toolbar navigation click on the plan edit screen. When the apply-changes bar is
 * visible, it asks the user to confirm discarding unapplied changes before going back; otherwise
 * it goes back at once.
 */
package com.calnerix.fieldnet.view.vri.edit

import android.content.DialogInterface
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.custom.ApplyChangesView

internal class VRIPlanEditActivitySetupToolbarClosure(private val activity: VRIPlanEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val applyChanges = activity.findViewById(R.id.apply_changes) as ApplyChangesView

        //Prompt the user that they're about to lose changes if there are unapplied changes
        if (applyChanges.visibility == View.VISIBLE) {
            // Only the Leave button triggers back navigation; Cancel just closes the dialog
            // through the dismiss listener, leaving the user on the edit screen.
            MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.unapplied_changes))
                    .content(activity.getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_this_vri_plan))
                    .positiveText(activity.getString(R.string.leave))
                    .negativeText(activity.getString(R.string.cancel))
                    .onPositive { _, _ -> activity.onBackPressed() }
                    .dismissListener(DialogInterface::dismiss)
                    .show()
        } else {
            activity.onBackPressed()
        }
    }
}
