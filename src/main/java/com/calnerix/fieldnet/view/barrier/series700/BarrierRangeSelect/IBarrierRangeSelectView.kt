/*
 * View of the 700-series barrier range screen. It is the range editor's view under the barrier
 * name: every member comes from ISectionalEditRangeSelectView, so both screens share one presenter.
 */
package com.calnerix.fieldnet.view.barrier.series700.BarrierRangeSelect

import com.calnerix.fieldnet.view.plan.detail.sectional.range.ISectionalEditRangeSelectView

interface IBarrierRangeSelectView : ISectionalEditRangeSelectView
