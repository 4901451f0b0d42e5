/*
 * Shows a dashboard widget with an irrigator's rate as a percentage, plus the depth and duration
 * derived from it, and opens an edit dialog for each field on tap. setup runs first: it hides the
 * widget for hose reels and circle scouts, wires the taps and enables the fields.
 * setupEditableData then renders an editable copy of the dashboard using the base dashboard's
 * conversion factor and full-circle time. When VRI system speed applies, it switches to a
 * read-only, rate-only layout.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

import kotlinx.android.synthetic.main.view_irrigator_rate_calc.view.*

/**
 * Represents the rate calculation widget of the dashboard page.
 */
class IrrigatorRateCalcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    // Views built from code get no layout params from XML, so a full-width, wrap-height default is
    // set before the layout is inflated into this frame.
    init {
        if (attrs == null)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        inflate(context, R.layout.view_irrigator_rate_calc, this)
    }

    // The enabled state set here is what the tap handlers check; setupEditableData may later
    // override the rate fields.
    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {

        visibility = if (dashboard.isHoseReel || dashboard.isCircleScout) GONE else VISIBLE

        // Each container opens the presenter's dialog by field key, but only while that field's
        // text view is enabled, so taps do nothing on expired or load-controlled dashboards.
        findViewById<FrameLayout>(R.id.rate_container).setOnClickListener {
            if (tv_rate.isEnabled)
                presenter.setupMaterialDialog("rate")
        }
        findViewById<FrameLayout>(R.id.depth_container).setOnClickListener {
            if (tv_depth.isEnabled)
                presenter.setupMaterialDialog("depth")
        }
        findViewById<FrameLayout>(R.id.duration_container).setOnClickListener {
            if (tv_duration.isEnabled)
                presenter.setupMaterialDialog("duration")
        }

        // Editing is allowed only when the dashboard is neither expired nor under load control,
        // and each value and its unit label share that state.
        tv_rate.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
        tv_rate_uom.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)

        tv_depth.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
        tv_depth_uom.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
        tv_duration.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
        tv_duration_uom.isEnabled = !DashboardUtil.isExpired(dashboard)
                && !DashboardUtil.isUnderLoadControl(dashboard)
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {

        if (baseDashboard.rate == null) {
            return
        }

        // Rate is shown as a percentage: a stored 0.5 displays as 50.0.
        var calculatedRate = editableDashboard.rate * 100.toFloat()
        val calculatedDepth = calculateDepth(editableDashboard.rate, baseDashboard.rateConversionFactor)
        val calculatedDuration = calculateDuration(editableDashboard.rate, baseDashboard.fullCircleTime)

        // In this mode only the rate column remains, and it shows the controller's system speed,
        // read-only, instead of the edited rate.
        if (DashboardUtil.shouldShowVRISystemSpeed(editableDashboard)) {
            hideViews(
                depth_icon_container,
                depth_container,
                duration_icon_container,
                duration_container,
                calc_div_1,
                calc_div_2
            )

            val systemSpeed = editableDashboard.vriControllerDashboard.systemSpeed
            if (systemSpeed != null) {
                calculatedRate = systemSpeed * 100.toFloat()
            } else {
                calculatedRate = -1.0 // using a sentinel value to differentiate between null and provided rate
            }

            tv_rate.isEnabled = false
            tv_rate_uom.isEnabled = false

        } else {
            showViews(
                depth_icon_container,
                depth_container,
                duration_icon_container,
                duration_container,
                calc_div_1,
                calc_div_2
            )

            tv_rate.isEnabled = !DashboardUtil.isExpired(baseDashboard)
                    && !DashboardUtil.isUnderLoadControl(baseDashboard)
            tv_rate_uom.isEnabled = !DashboardUtil.isExpired(baseDashboard)
                    && !DashboardUtil.isUnderLoadControl(baseDashboard)
        }

        // The -1.0 sentinel prints three dashes and hides the unit label.
        if (calculatedRate == -1.0) {
            tv_rate.text = "---"
            tv_rate_uom.visibility = View.GONE

        } else {
            tv_rate.text = String.format("%.1f", calculatedRate)
            tv_rate_uom.visibility = View.VISIBLE
        }

        // Depth uses two decimals; a null result from a zero or missing rate or factor shows two
        // dashes.
        tv_depth.text = if (calculatedDepth == null)
            "--"
        else String.format("%.2f", calculatedDepth) ?: "--"

        if (calculatedDepth != null) {
            // This matches the unit choice in calculateDepth, where only system id 1 gives inches.
            if (UomConverterUtil.measurementSysId == null || UomConverterUtil.measurementSysId != 1) {
                tv_depth_uom.text = "mm"
            } else {
                tv_depth_uom.text = "in"
            }
        } else {
            tv_depth_uom.text = ""
        }

        // Duration is divided by 3600 and labelled in hours: with fullCircleTime 36000 and rate
        // 0.5, calculateDuration gives 72000, shown as 20.0.
        tv_duration.text = if (calculatedDuration == null)
            "--"
        else String.format("%.1f", (calculatedDuration / (1 * 60 * 60).toFloat())) ?: "--"

        // The label is the localized hours string with a leading space, or empty when there is no
        // duration.
        tv_duration_uom.text = if (calculatedDuration == null) {
            ""
        } else (calculatedDuration / (1 * 60 * 60).toFloat()).let {
            String.format(" %s", context.getString(R.string.hrs))
        } ?: ""

    }

    // The squared term equals 1/rate², so the result is the converted factor divided by the rate:
    // for rate 0.5 the term is 4, giving 0.5 × 4 = 2 times the factor.
    private fun calculateDepth(calculatedRate: Double?, rateConversionFactor: Double?): Double? {
        if (calculatedRate == null || rateConversionFactor == null || calculatedRate == 0.0) {
            return null
        }

        var conversionFactor: Double

        if (UomConverterUtil.measurementSysId == null
            || UomConverterUtil.measurementSysId != 1
        ) {
            conversionFactor = UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Meter,
                UomConverterUtil.Uoms.Millimeter,
                rateConversionFactor
            )

        } else {
            conversionFactor = UomConverterUtil.Convert(
                UomConverterUtil.Uoms.Meter,
                UomConverterUtil.Uoms.Inch,
                rateConversionFactor
            )
        }

        conversionFactor *= (100 / (calculatedRate * 100))*(100 / (calculatedRate * 100))

        return calculatedRate * conversionFactor
    }

    // Returns originalDuration divided by newRate, using the same rate times 1/rate² form as
    // calculateDepth, and null when the rate is zero or the duration is missing.
    private fun calculateDuration(newRate: Double?, originalDuration: Double?): Double? {

        return if (newRate != 0.toDouble() && originalDuration != null)
            newRate!! * ((100.toDouble() / (newRate * 100)) * (100.toDouble() / (newRate *
                    100)) * originalDuration)
        else null
    }

    private fun hideViews(vararg views: View) {
        views.forEach {
            it.visibility = View.GONE
        }
    }

    private fun showViews(vararg views: View) {
        views.forEach {
            it.visibility = View.VISIBLE
        }
    }

}
