/*
 * Shows a field's irrigation advisor card on an equipment dashboard, for both standard and VRI
 * dashboards. Each setup overload sets the card's visibility from the dashboard, then passes the
 * dashboard's field and the presenter to bindData. bindData fills one of two layouts inside the
 * same inflated view. Fields with a subscription get the soil-water gauge, available water, next
 * irrigation amount and start time, each with an info dialog. Other fields get seven-day water use
 * and precipitation, growth stage and 24-hour rainfall, with click listeners built from the
 * presenter. Lengths arrive in meters and are printed in inches or millimeters, depending on the
 * global measurement system setting.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.field.Field
import com.calnerix.fieldnet.data.model.vri.VRIDashboard
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.custom.AdvisorHeaderView
import com.calnerix.fieldnet.view.custom.field.SoilWaterGaugeView
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

/**
 * One layout serves both dashboard interfaces, so the two setup overloads share bindData and
 * differ only in the visibility rule.
 */
class IrrigatorAdvisorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IDashboardView, IVRIDashboardView {

    private fun Int.toDp(context: Context): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics).toInt()
    }

    init {
        // A null attrs means the view was built in code rather than from XML, so it gets
        // full-width, wrap-height params itself; views inflated from XML keep the params their
        // layout gives them.
        if (null == attrs) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Inflates the card's children into this FrameLayout, so every findViewById below looks
        // them up by id inside the card.
        FrameLayout.inflate(context, R.layout.view_irrigator_advisor, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        // The card shows only when a field exists and the equipment is neither a hose reel nor a
        // circle scout. bindData still runs when the card is hidden.
        visibility = if (null != dashboard.field && !dashboard.isHoseReel() && !dashboard.isCircleScout())
            View.VISIBLE else View.GONE
        bindData(dashboard.field, presenter)
    }

    override fun setup(dashboard: VRIDashboard, presenter: IrrigationPresenter) {
        // VRI dashboards skip the equipment-type checks; a field is the only requirement.
        visibility = if (null != dashboard.field)
            View.VISIBLE else View.GONE
        bindData(dashboard.field, presenter)
    }

    /**
     * With a null field neither branch runs, so nothing is bound and the card keeps whatever state
     * it had. A field whose hasSubscription is false or null goes to the second branch.
     */
    private fun bindData(field: Field?, presenter: IrrigationPresenter) {
        // Subscription branch: it hides the seven-day, growth-stage and rainfall widgets that
        // belong to the other layout.
        if (field?.hasSubscription == true) {
            findViewById<TextView>(R.id.tv_7_day_crop_water_usage_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_7_day_crop_water_usage).visibility = View.GONE
            findViewById<TextView>(R.id.tv_7_day_water_precipitation_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_7_day_water_precipitation).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_7_day_water_budget_icon).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_7_day_water_precipitation_icon).visibility = View.GONE
            findViewById<TextView>(R.id.tv_growth_stage_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_growth_stage).visibility = View.GONE
            findViewById<TextView>(R.id.tv_24_hour_rainfall_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_24_hour_rainfall).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_fna_essentials_edit).visibility = View.GONE

            findViewById<TextView>(R.id.water_trend_side_label).visibility = View.GONE
            // This branch is reached only when hasSubscription is true, so the !! unwrap here
            // finds a non-null value.
            findViewById<AdvisorHeaderView>(R.id.advisor_header_view).setup(field?.updated, field.hasSubscription!!)
            findViewById<SoilWaterGaugeView>(R.id.soil_water_gauge_view).setup(field,true)
            // The fraction is scaled by 100 before the zero-precision format, so 0.45 becomes 45
            // and is shown as "45%". A null value shows "--".
            findViewById<TextView>(R.id.tv_available_water).text = field?.availableWaterPercent?.toFloat()?.run {
                DecimalFormatUtil.getFormatForPrecision(0).format(this * 100).run {
                    "${this}%"
                }
            } ?: "--"
            // The amount is converted from meters. A measurementSysId of 1 prints inches; any
            // other id prints millimeters, so 0.0254 m reads "1.00 in" or "25.40 mm".
            val valNextAmount = field?.nextIrrigationAmount?.let {amount->
                when (UomConverterUtil.measurementSysId) {
                    1 ->
                        "%.2f in".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, amount))

                    else ->
                        "%.2f mm".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, amount))
                }
            } ?: "--"
            findViewById<TextView>(R.id.tv_next_amount).text = valNextAmount

            // A null start time shows "--"; otherwise DateFormatUtil turns it into the display
            // text.
            val valStartIrrigating = field?.nextIrrigationStart?.run {
                DateFormatUtil.formatNextIrrigationDate(this)
            } ?: "--"
            findViewById<TextView>(R.id.tv_start_irrigating).text = valStartIrrigating
            // Each info icon opens a dialog with a title, an OK button and explanatory text for
            // the value beside it.
            findViewById<ImageView>(R.id.iv_available_water_info).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MaterialDialog.Builder(context)
                            .title(context.getString(R.string.available_water))
                            .positiveText(context.getString(R.string.okay))
                            .content(context.getString(R.string.available_water_info))
                            .show()
                }
            })
            findViewById<ImageView>(R.id.iv_next_amount_info).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v:  View?) {
                    MaterialDialog.Builder(context)
                                .title(context.getString(R.string.next_irrigation_amount))
                                .positiveText(context.getString(R.string.okay))
                                .content(context.getString(R.string.next_irrigation_amount_info))
                                .show()
                }
            })
            findViewById<ImageView>(R.id.iv_start_irrigating_info).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v:  View?) {
                    MaterialDialog.Builder(context)
                                .title(context.getString(R.string.start_next_irrigation))
                                .positiveText(context.getString(R.string.okay))
                                .content(context.getString(R.string.next_irrigation_info))
                                .show()
                }
            })
        } else if (field != null) {
            // Non-subscription branch: it hides the gauge, available water, next amount, start
            // time and the divider views used only by the subscription layout.
            findViewById<SoilWaterGaugeView>(R.id.soil_water_gauge_view).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_available_water_info).visibility = View.GONE
            findViewById<TextView>(R.id.tv_available_water_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_available_water).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_next_amount_info).visibility = View.GONE
            findViewById<TextView>(R.id.tv_next_amount_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_next_amount).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_start_irrigating_info).visibility = View.GONE
            findViewById<TextView>(R.id.tv_start_irrigating_label).visibility = View.GONE
            findViewById<TextView>(R.id.tv_start_irrigating).visibility = View.GONE
            findViewById<View>(R.id.view).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.GONE

            findViewById<View>(R.id.past_24_hour_rainfall_view).visibility = View.VISIBLE
            findViewById<AdvisorHeaderView>(R.id.advisor_header_view).setup(field.updated, field.hasSubscription!!)
            // These three listeners are built around the presenter, and each is attached to a
            // tappable element of this layout.
            findViewById<ImageView>(R.id.iv_fna_essentials_edit).setOnClickListener (IrrigatorAdvisorViewBindDataClosure6(presenter))
            findViewById<TextView>(R.id.tv_24_hour_rainfall).setOnClickListener (IrrigatorAdvisorViewBindDataClosure7(presenter))
            findViewById<TextView>(R.id.tv_growth_stage).setOnClickListener (IrrigatorAdvisorViewBindDataClosure8(presenter))
            // The text is reset to "--" first, so it stays "--" when the value below is null. In
            // that case the budget icon is hidden as well.
            findViewById<TextView>(R.id.tv_7_day_crop_water_usage).text = "--"
            field.next7DayWaterUsage?.let {amount ->
                when (UomConverterUtil.measurementSysId) {
                    1 ->
                    findViewById<TextView>(R.id.tv_7_day_crop_water_usage).text = "%.2f in".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, amount))

                    else ->
                    findViewById<TextView>(R.id.tv_7_day_crop_water_usage).text = "%.2f mm".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, amount))
                }
            } ?: run {
                findViewById<ImageView>(R.id.iv_7_day_water_budget_icon).visibility = View.GONE
            }
            // Precipitation follows the same pattern as water usage: a "--" default, meters
            // converted by measurement system, and its icon hidden when the value is null.
            findViewById<TextView>(R.id.tv_7_day_water_precipitation).text = "--"
            field.next7DayPrecipitation?.let {precipitation ->
                when (UomConverterUtil.measurementSysId) {
                    1 ->
                    findViewById<TextView>(R.id.tv_7_day_water_precipitation).text = "%.2f in".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, precipitation))

                    else ->
                    findViewById<TextView>(R.id.tv_7_day_water_precipitation).text = "%.2f mm".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, precipitation))
                }
            } ?: run {
                findViewById<ImageView>(R.id.iv_7_day_water_precipitation_icon).visibility = View.GONE
            }
            // Growth stage defaults to "--". If growthStages is null,
            // limitingManagementZoneGrowthStage is never consulted and the "--" stays.
            findViewById<TextView>(R.id.tv_growth_stage).text = "--"
            field.growthStages?.let {listGrowthStage ->
                val growthStageList = listGrowthStage.firstOrNull()
                // Only the first entry is checked. When its growthStage equals the literal "Last
                // Cutting Date", the label switches to last cutting date, and the projected date
                // is reformatted from ISO date-time to month/day/year. For example,
                // 2023-06-01T00:00:00 becomes 06/01/2023.
                if (growthStageList != null && growthStageList.growthStage == "Last Cutting Date") {
                    findViewById<TextView>(R.id.tv_growth_stage_label).text = resources.getString(R.string.last_cutting_date)
                    findViewById<TextView>(R.id.tv_growth_stage).setTextColor(resources.getColor(R.color.light_green))
                    findViewById<TextView>(R.id.tv_growth_stage).text = DateFormatUtil.simpleDateTimeFormatter(growthStageList.projectedDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy")
                } else if (field.limitingManagementZoneGrowthStage != null) {
                    findViewById<TextView>(R.id.tv_growth_stage).setTextColor(resources.getColor(R.color.light_green))
                    findViewById<TextView>(R.id.tv_growth_stage).text = field.limitingManagementZoneGrowthStage
                }
            }
            // Rainfall defaults to "--" in the layout's text color. Only a non-null value switches
            // to light green and is printed in the selected unit.
            findViewById<TextView>(R.id.tv_24_hour_rainfall).text = "--"
            field.last24HoursPrecipitation?.let { precipitation ->
                findViewById<TextView>(R.id.tv_24_hour_rainfall).setTextColor(resources.getColor(R.color.light_green))
                when (UomConverterUtil.measurementSysId) {
                    1 ->
                    findViewById<TextView>(R.id.tv_24_hour_rainfall).text = "%.2f in".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, precipitation))

                    else ->
                        findViewById<TextView>(R.id.tv_24_hour_rainfall).text = "%.2f mm".format(UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, precipitation))
                }
            }
        }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {

    }

    override fun setupEditableData(baseDashboard: VRIDashboard, editableDashboard: VRIDashboard) {

    }

}
