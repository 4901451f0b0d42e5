/*
 * Inflates a title, subtitle and value layout into itself when constructed; setup then writes the
 * three ExpansionDisplayData strings into those TextViews unchanged.
 */
package com.calnerix.fieldnet.view.custom.expansion

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calnerix.fieldnet.R

class ExpansionDisplayView @JvmOverloads constructor(
    context      : Context,
    attrs        : AttributeSet? = null,
    defStyleAttr : Int           = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Only a view built in code, without XML attributes, sets its own full-width, wrap-content
        // params.
        if (attrs == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        inflate(context, R.layout.view_expansion_display, this)
    }

    /**
     * Each call overwrites all three texts, so it can be called again to show new data.
     */
    fun setup(data: ExpansionDisplayData) {
        findViewById<TextView>(R.id.tv_title).text    = data.title
        findViewById<TextView>(R.id.tv_subtitle).text = data.subtitle
        findViewById<TextView>(R.id.tv_value).text    = data.value
    }
}
