/*
 * Settings row that shows a title and a selected value, filled by one of two setup overloads. One
 * overload shows a raw value; the other takes a display property type and resolves it to text the
 * same way as the title. Both colour the value green when the data carries an action and secondary
 * otherwise. With an action, both attach a listener to the fl_input container that runs that
 * action on tap. The layout is inflated at construction, so setup must follow it.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.equipment.settings.series500700.getSettingsDisplayPropertyType

class SettingsPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Only instances built from code get full-width, wrap-content params; XML-inflated ones
        // keep their own.
        if (attrs == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_settings_property, this)
    }

    /**
     * Overload for a plain value: the title comes from data.type and the value is shown as its
     * string form.
     */
    fun setup(data: SettingsValuePropertyData) {
        val value = context.getSettingsDisplayPropertyType(data.type)

        findViewById<TextView>(R.id.tv_input_title).text = value
        // Joins value and extraValue with a single space, so value 20 with extraValue "%" shows
        // "20 %".
        findViewById<TextView>(R.id.tv_input_selection).text = "${data.value} ${data.extraValue}"

        // With no action, the container gets the shared no-op listener. That also replaces any
        // listener left by an earlier setup call on a reused view.
        if (data.action == null) {
            findViewById<TextView>(R.id.tv_input_selection).setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))
            findViewById<ConstraintLayout>(R.id.fl_input).setOnClickListener(NoActionClickListener)
        } else {
            findViewById<TextView>(R.id.tv_input_selection).setTextColor(ContextCompat.getColor(context, R.color.light_green))
            findViewById<ConstraintLayout>(R.id.fl_input).setOnClickListener(ValueActionClickListener(data))
        }
    }

    /**
     * Overload whose value is itself a display property type, resolved to text before it is shown.
     */
    fun setup(data: SettingsTypePropertyData) {
        val value = context.getSettingsDisplayPropertyType(data.value)

        findViewById<TextView>(R.id.tv_input_title).text = context.getSettingsDisplayPropertyType(data.type)
        findViewById<TextView>(R.id.tv_input_selection).text = "$value ${data.extraValue}"

        // Unlike the value overload, this branch leaves the container's current click listener as
        // it is.
        if (data.action == null) {
            findViewById<TextView>(R.id.tv_input_selection).setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))
        } else {
            findViewById<TextView>(R.id.tv_input_selection).setTextColor(ContextCompat.getColor(context, R.color.light_green))
            findViewById<ConstraintLayout>(R.id.fl_input).setOnClickListener(TypeActionClickListener(data))
        }
    }
}
