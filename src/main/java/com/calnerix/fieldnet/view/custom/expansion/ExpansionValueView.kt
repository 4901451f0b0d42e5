/*
 * A FrameLayout that inflates its child layout once at construction; setup then copies an
 * ExpansionValueData's strings into the child TextViews and binds the two input frames and two
 * delete icons to its callbacks, replacing any earlier listeners on each call.
 */
package com.calnerix.fieldnet.view.custom.expansion

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calnerix.fieldnet.R

class ExpansionValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Only when attrs is null, as when built in code, does the view set its own full-width,
        // wrap-height params.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        inflate(context, R.layout.view_expansion_warning, this)
    }

    fun setup(data: ExpansionValueData) {
        findViewById<TextView>(R.id.tv_title).text = data.title
        findViewById<TextView>(R.id.tv_subtitle).text = data.subtitle
        findViewById<TextView>(R.id.tv_value).text = data.value
        findViewById<TextView>(R.id.tv_first_input_text).text = data.firstInputText
        findViewById<TextView>(R.id.tv_second_input_text).text = data.secondInputText
        findViewById<TextView>(R.id.tv_first_input_value).text = data.firstInputValue
        findViewById<TextView>(R.id.tv_second_input_value).text = data.secondInputValue
        // Listeners read the callback from data at click time, so reassigning a callback field
        // takes effect without another setup call, unlike text changes.
        findViewById<FrameLayout>(R.id.fl_first_input).setOnClickListener { data.firstInputAction.invoke() }
        findViewById<FrameLayout>(R.id.fl_second_input).setOnClickListener { data.secondInputAction.invoke() }
        findViewById<ImageView>(R.id.iv_first_input_delete).setOnClickListener { data.firstInputDelete.invoke() }
        findViewById<ImageView>(R.id.iv_second_input_delete).setOnClickListener { data.secondInputDelete.invoke() }
    }
}
