/*
 * A settings row made of a title and a switch. The init block inflates the row's layout, and
 * `setup` then binds a property's label, its current state and a click callback. Call `setup`
 * after construction, since until then the switch has no listener.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.equipment.settings.series500700.Settings500700DisplayPropertyType
import com.calnerix.fieldnet.view.equipment.settings.series500700.getSettingsDisplayPropertyType

class SettingsSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    data class SettingsSwitchPropertyData(
        var type: Settings500700DisplayPropertyType,
        var value: Boolean,
        var action: (value: Boolean) -> Unit
    )

    init {
        /**
         * Views created from code get full-width, content-height params; views inflated from XML
         * keep those from their attributes.
         */
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        inflate(context, R.layout.view_settings_switch, this)
    }

    fun setup(data: SettingsSwitchPropertyData) {
        findViewById<TextView>(R.id.tv_title).text =
            context.getSettingsDisplayPropertyType(data.type)
        findViewById<SwitchCompat>(R.id.sw_switch).isChecked = data.value
        findViewById<SwitchCompat>(R.id.sw_switch).setOnClickListener {
            // Reads `isChecked` inside the click listener, after the switch has toggled, so the
            // action receives the new state.
            data.action(findViewById<SwitchCompat>(R.id.sw_switch).isChecked)
        }
    }
}
