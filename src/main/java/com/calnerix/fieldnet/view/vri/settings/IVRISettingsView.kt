/*
 * Operations a VRI settings screen offers: toast a success message, show a VRIDefinition, open a
 * titled numeric dialog seeded with a current value, show or hide the apply-changes bar, and go
 * back.
 */
package com.calnerix.fieldnet.view.vri.settings

import com.calnerix.fieldnet.data.model.vri.VRIDefinition
import com.calnerix.fieldnet.view.IBaseView

interface IVRISettingsView : IBaseView {
    fun success(message: String)

    fun setDataItem(definition: VRIDefinition)

    fun openDialogBox(title: String?, positiveText: String?, negativeText: String?, currentValue: Double?)

    fun showApplyChanges()

    fun hideApplyChanges()

    fun toIrrigationActivity()

}
