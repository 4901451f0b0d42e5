/*
 * Shows one rainfall row: a formatted date, the virtual rain amount, and a button labelled either
 * with the user's adjusted amount or with an add-data prompt. setup fills these from a Rainfall
 * and sends button taps to the presenter along with the button's current label.
 */
package com.calnerix.fieldnet.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter

class RainfallItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        // When built from code there are no XML attributes, so this constructor gives the view
        // full-width, wrap-content layout params; the attribute constructor leaves layout params
        // to the parent.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = View.inflate(context, R.layout.view_rainfall_item, this)
        ButterKnife.bind(view, this)
    }

    fun setup(rainfall: Rainfall, presenter: RainfallPresenter) {
        findViewById<TextView>(R.id.tv_date).text = DateFormatUtil.formatRainfallDate(rainfall.created, false)

        // default value
        val virtualRain = rainfall.virtualRain
        // The text is the number formatted for virtualRain.precision, then a space, then the unit.
        // A null virtualRain or a null value falls through to "---".
        val defaultRainValue = virtualRain?.value?.let {
            String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(virtualRain.precision).format(it),
                    virtualRain.uom)
        } ?: "---"
        findViewById<TextView>(R.id.tv_default_value).text = defaultRainValue

        // users data
        val adjustedRain = rainfall.adjustedRain
        // The adjusted amount replaces the button label only when both the object and its value
        // are present; otherwise the button asks the user to add data.
        if (adjustedRain != null && adjustedRain.value != null) {
            findViewById<Button>(R.id.btn_edit_data).text = String.format("%s %s",
                    DecimalFormatUtil.getFormatForPrecision(adjustedRain.precision).format(adjustedRain.value!!),
                    adjustedRain.uom)
        }
        else {
            findViewById<Button>(R.id.btn_edit_data).text = FieldNetApplication.get().getString(R.string.add_data)
        }

        // The label is read when the click happens, so the presenter receives either the formatted
        // adjusted amount or the add-data string.
        findViewById<Button>(R.id.btn_edit_data).setOnClickListener { presenter.onItemClick(rainfall, findViewById<Button>(R.id.btn_edit_data).text.toString()) }
    }
}
