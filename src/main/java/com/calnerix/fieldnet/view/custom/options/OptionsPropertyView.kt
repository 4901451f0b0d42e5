/*
 * Shows one titled option row, filled by one of two setup overloads. One takes a free-text value;
 * the other takes a value that is itself an option type and turns it into display text. Both build
 * the selection text as value, a space, then the extra value. Both attach a click handler to
 * fl_input only when the data carries an action.
 */
package com.calnerix.fieldnet.view.custom.options

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.utils.setTextAppearenceCompat
import com.calnerix.fieldnet.view.options.modal.getOptionDisplayPropertyType
import kotlinx.android.synthetic.main.view_options_property.view.*

class OptionsPropertyView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With XML attributes nothing is read; only creation in code gets full width and content
        // height.
        attrs?.run {
        } ?: run {
            layoutParams =
                FrameLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
        }

        inflate(context, R.layout.view_options_property, this)
    }

    fun setup(data: OptionsValuePropertyData) {
        context.getOptionDisplayPropertyType(data.type).let { type ->
            tv_input_title.text = type
            // For example, a null value with extraValue "m" shows "-- m"; an empty extraValue
            // still leaves a trailing space.
            tv_input_selection.text = "${data.value ?: "--"} ${data.extraValue}"
            if (data.action != null) {
                tv_input_selection.setTextAppearenceCompat(
                    context,
                    R.style.AppTheme_Widget_Text_Green_Display1
                )
                // Set after the text appearance so it overrides that style's size; this float
                // setter uses sp.
                tv_input_selection.textSize = 16f
                // The lambda reads data.action again on each click, and the fields of data are
                // var.
                fl_input.setOnClickListener { data.action?.invoke() }
            } else {
                tv_input_selection.setTextAppearenceCompat(
                    context,
                    R.style.AppTheme_Widget_Text_Gray_Caption
                )
                tv_input_selection.textSize = 16f
            }
        }
    }

    fun setup(data: OptionsTypePropertyData) {
        context.getOptionDisplayPropertyType(data.value).let { value ->
            tv_input_title.text = context.getOptionDisplayPropertyType(data.type)
            tv_input_selection.text = "$value ${data.extraValue}"
            // Unlike the value overload, this branch keeps whatever text appearance the view
            // already has.
            if (data.action != null) {
                fl_input.setOnClickListener { data.action?.invoke() }
            } else {
                tv_input_selection.setTextAppearenceCompat(
                    context,
                    R.style.AppTheme_Widget_Text_Gray_Caption
                )
                tv_input_selection.textSize = 16f
            }
        }
    }
}
