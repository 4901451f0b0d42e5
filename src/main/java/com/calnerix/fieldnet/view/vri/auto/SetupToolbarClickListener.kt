/*
 * Handles the toolbar navigation click on the automatic plans screen. If the apply-changes bar is
 * visible, it asks for confirmation in a dialog before leaving; otherwise it goes straight back.
 */
package com.calnerix.fieldnet.view.vri.auto

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.custom.ApplyChangesView

internal class SetupToolbarClickListener(val activity: VRIAutoPlansActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val applyChangesView = activity.findViewById<ApplyChangesView>(R.id.apply_changes_view)

        if (applyChangesView.visibility == View.VISIBLE) {
            // Leaving is handed to SetupToolbarPositiveCallback, which receives this listener.
            // Cancel has no callback, so it only closes the dialog and stays on the screen.
            MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.unapplied_changes))
                    .content(activity.getString(R.string.leaving_now_will_discard_any_unsaved_changes_to_automatic_plans))
                    .positiveText(activity.getString(R.string.leave))
                    .negativeText(activity.getString(R.string.cancel))
                    .onPositive(SetupToolbarPositiveCallback(this))
                    .dismissListener{dialog -> dialog.dismiss()}
                    .show()
        } else {
            activity.onBackPressed()
        }
    }
}
