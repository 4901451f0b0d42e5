/*
 * Click listener that calls the presenter's onGrowthStageClicked on every tap, using the presenter
 * given at construction and ignoring which view was clicked.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.view.View

import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

internal class IrrigatorAdvisorViewBindDataClosure8 internal constructor(private val presenter: IrrigationPresenter) : View.OnClickListener {

    override fun onClick(view: View) {
        presenter.onGrowthStageClicked()
    }
}
