/*
 * Presenter of the 700-series barrier range screen: the range editor presenter of the sectional
 * plans (start, end, machine position and map frame, done), under the barrier screen's name.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectPresenter

import javax.inject.Inject

class BarrierRangeSelectPresenter @Inject constructor(view: IBarrierRangeSelectView) : SectionalEditRangeSelectPresenter(view)
