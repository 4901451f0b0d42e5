/*
 * Shows one day row for equipment load control, with a title, a status line and an enabled switch.
 * Taps are passed back to callbacks held in the row's data object. The layout is inflated at
 * construction, and setup then binds a data object by replacing the earlier listeners.
 */
package com.calnerix.fieldnet.view.custom.equipment.load

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calnerix.fieldnet.R

class EquipmentLoadControlDayView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        FrameLayout.inflate(context, R.layout.view_equipment_load_control_day, this)
    }

    fun setup(data: EquipmentLoadControlDayData) {

        findViewById<TextView>(R.id.tv_day_label).text = data.title
        findViewById<TextView>(R.id.tv_day_status).text = data.context
        findViewById<Switch>(R.id.sw_enabled).isChecked = data.enabled
        // Setting isChecked from code does not fire a click listener. A user tap toggles the
        // switch first, so enabledAction receives the new state, and data.enabledAction is looked
        // up when the click happens.
        findViewById<Switch>(R.id.sw_enabled).setOnClickListener { data.enabledAction(findViewById<Switch>(R.id.sw_enabled).isChecked) }

        // A tap on the row container runs action, while the switch reports its own state through
        // enabledAction.
        findViewById<ConstraintLayout>(R.id.cl_day).setOnClickListener { data.action() }
    }

    /**
     * Because the listeners read data's callbacks on each click, reassigning enabledAction or
     * action takes effect without calling setup again. Changing title, context or enabled does not
     * update the view until setup runs again.
     */
    data class EquipmentLoadControlDayData(var title: String, var context: String, var enabled: Boolean,
                                           var enabledAction: (enabled: Boolean) -> Unit, var action: () -> Unit)
}
