/*
 * Wraps an inflated radio group layout and fills it with one radio button per option string. The
 * position of the tapped option is kept in selectedIndex so callers can read the choice
 * afterwards.
 */
package com.calnerix.fieldnet.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

import com.calnerix.fieldnet.R

class RadioGroupView: FrameLayout {

    /**
     * Index into the options list given to setup; setup sets it from its selected argument, and
     * each button click then updates it.
     */
    var selectedIndex: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        if (attrs == null) layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_radio_group, this)
    }

    fun setup(options: List<String>, selected: Int) {
        selectedIndex = selected
        options.forEachIndexed { i, option ->
            val button = LayoutInflater.from(context).inflate(R.layout.view_radio_group_radio_button, null) as AppCompatRadioButton
            button.apply {
                // Each button's id is its option index, so with options A, B, C and selected 1,
                // button B has id 1 and starts checked.
                id = i
                text = option
                isChecked = i == selected
                setOnClickListener {
                    selectedIndex = i
                    this@RadioGroupView.findViewById<RadioGroup>(R.id.radio_group).refreshDrawableState()
                }
            }

            findViewById<RadioGroup>(R.id.radio_group).addView(button)
        }
    }
}
