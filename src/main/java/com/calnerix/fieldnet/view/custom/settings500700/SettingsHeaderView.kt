/*
 * Header row for a settings list. It inflates its own layout into this FrameLayout when
 * constructed and shows a localized title once setup is called. setup must come after construction
 * and may be called again to replace the title.
 */
package com.calnerix.fieldnet.view.custom.settings500700

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.equipment.settings.series500700.Settings500700DisplayPropertyType
import com.calnerix.fieldnet.view.equipment.settings.series500700.getSettingsDisplayPropertyType

class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Only instances built from code, with no XML attributes, give themselves full-width,
        // wrap-content layout params. Instances inflated from XML keep the params from their
        // layout.
        if (attrs == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_settings_header, this)
    }

    /**
     * Resolves the title type to text with the context extension getSettingsDisplayPropertyType
     * and writes it to tv_title.
     */
    fun setup(data: SettingsHeaderData) {
        findViewById<TextView>(R.id.tv_title).text = context.getSettingsDisplayPropertyType(data.title)
    }

    /**
     * Holds the title type read by setup. The field is mutable, but changing it later does not
     * refresh a view that was already set up.
     */
    data class SettingsHeaderData(
        var title: Settings500700DisplayPropertyType
    )
}
