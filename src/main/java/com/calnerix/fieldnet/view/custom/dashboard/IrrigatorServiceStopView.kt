/*
 * Dashboard card that shows and edits an irrigator's service stop position and its repeat switch.
 * setup must run first: it stores the presenter, sets visibility and enabled states, and wires
 * taps to the presenter unless the unit is blocked. setupEditableData then fills the value text
 * and switch from the editable dashboard, formatted with the base dashboard's increment and unit.
 * showServiceStopDialog reads that text back, takes a new number and hands it to the presenter.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter

class IrrigatorServiceStopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IDashboardView {

    /**
     * Set only in setup; the click listeners and the dialog read it, so using them before setup
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: IrrigationPresenter

    init {
        // Only a view built in code without attributes gets full-width, wrap-height params; one
        // inflated from XML keeps its XML params.
        if (attrs == null)
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_irrigator_service_stop, this)
    }

    override fun setup(dashboard: Dashboard, presenter: IrrigationPresenter) {
        this.presenter = presenter

        //Set visibility for the view
        visibility = if (dashboard.isHoseReel || (!dashboard.capabilities.serviceStop && !dashboard.isSeries700())) {
            // Hidden for hose reels, and for units that have no service stop capability unless
            // they are series 700.
            View.GONE
        } else {
            View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.service_stop_repeat_control).visibility =
            if (dashboard.capabilities.serviceStopRepeat || dashboard.isSeries500700()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (dashboard.isCircleScout) {
            findViewById<TextView>(R.id.tv_service_stop_label).text = context.getString(R.string.heading_alert)
        }

        findViewById<SwitchCompat>(R.id.sw_service_stop_repeat).isEnabled = isRepeatEnabled(dashboard)
        findViewById<TextView>(R.id.tv_service_stop).isEnabled = isServiceStopEnabled(dashboard)

        // Expired or load-controlled units, other than 500/700 series, return before any listener
        // is attached, so their disabled fields ignore taps.
        if ((DashboardUtil.isExpired(dashboard) || DashboardUtil.isUnderLoadControl(dashboard)) && !dashboard.isSeries500700()) {
            return
        }

        findViewById<FrameLayout>(R.id.container_service_stop_input).setOnClickListener {
            presenter.onServiceStopClick(findViewById<TextView>(R.id.tv_service_stop_label).text.toString())
        }

        findViewById<ImageView>(R.id.iv_clear_service_stop).setOnClickListener { presenter.clearServiceStop() }

        // Attached before setupEditableData runs, so a later isChecked change there that flips the
        // switch also reaches repeatKeyChanged.
        findViewById<SwitchCompat>(R.id.sw_service_stop_repeat).setOnCheckedChangeListener { _, isChecked -> presenter.repeatKeyChanged(isChecked) }
    }

    override fun setupEditableData(baseDashboard: Dashboard, editableDashboard: Dashboard) {
        val format = DecimalFormatUtil.getFormatForIncrement(baseDashboard.capabilities.increment)

        // A null stop shows "--"; otherwise, for example, 12.5 on a unit with a graphic becomes
        // "12.5°", with decimals set by the increment.
        findViewById<TextView>(R.id.tv_service_stop).text = editableDashboard.serviceStop?.let {
            String.format("%s%s", format.format(it), getPositionUom(baseDashboard))
        } ?: "--"

        if (baseDashboard.capabilities.serviceStopRepeat) {
            // Throws if the capability is set but the editable dashboard has no repeat value.
            findViewById<SwitchCompat>(R.id.sw_service_stop_repeat).isChecked = editableDashboard.serviceStopRepeat!!
        }
    }

    private fun getPositionUom(dashboard: Dashboard): String {
        return when {
            // Position is shown in degrees when a graphic exists; otherwise measurementSysId 1
            // gives feet and any other value meters.
            dashboard.graphic != null -> "°"
            UomConverterUtil.measurementSysId == 1 -> " ft"
            else -> " m"
        }
    }

    private fun isServiceStopEnabled(dashboard: Dashboard): Boolean {
        return !DashboardUtil.isExpired(dashboard) &&
                !DashboardUtil.isUnderLoadControl(dashboard) &&
                dashboard.capabilities.serviceStop
    }

    /**
     * Series 500/700 always get an enabled switch, even when expired or under load control.
     */
    private fun isRepeatEnabled(dashboard: Dashboard): Boolean {
        return (!DashboardUtil.isExpired(dashboard) && !DashboardUtil.isUnderLoadControl(dashboard) &&
                dashboard.capabilities.serviceStopRepeat && dashboard.serviceStopRepeat != null) ||
                dashboard.isSeries500700()
    }

    /**
     * The prefill strips all but digits and dots, so "12.5°" opens as "12.5" and "--" opens empty.
     */
    fun showServiceStopDialog() {
        MaterialDialog.Builder(context)
            .title(findViewById<TextView>(R.id.tv_service_stop_label).text.toString().replace("\n", " "))
            .positiveText(context.getString(R.string.done))
            .negativeText(context.getString(android.R.string.cancel))
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input("0.0", findViewById<TextView>(R.id.tv_service_stop).text.toString().replace("[^\\d.]".toRegex(), ""), true) { _, input ->
                findViewById<TextView>(R.id.tv_service_stop).text = if (input.isEmpty()) "--" else input.toString().trim()
                // Empty input or text that does not parse, such as ".", throws
                // NumberFormatException and clears the stop instead.
                try {
                    presenter.onServiceStopChanged(input.toString().trim().toDouble())
                } catch (ex: NumberFormatException) {
                    presenter.clearServiceStop()
                }
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .dismissListener { dialog ->
                dialog.dismiss()
            }
            .show()
    }
}
