/*
 * Shows one crop zone as a list row whose label is a 1-based zone number. The zone layout is
 * inflated into the frame at construction. setup() must run before the row is used, because it
 * fills the lateinit name that both the label and the details click handler read. Clicks on the
 * row container and on the details button go to the presenter with the zone's position.
 * setSelected() changes only the colours.
 */
package com.calnerix.fieldnet.view.custom.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.advisor.zones.CropZonePresenter

class CropZoneListItem : FrameLayout {
    private var presenter: CropZonePresenter? = null
    private lateinit var name: String

    /**
     * Selection inverts the colour pair: a light green background with white button text, or the
     * normal background with light green button text, so the details button stays readable in
     * either state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.light_green))
            (findViewById<View>(R.id.btn_zone_details) as Button)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))
            (findViewById<View>(R.id.btn_zone_details) as Button)
                    .setTextColor(ContextCompat.getColor(context, R.color.light_green))
        }
    }

    constructor(context: Context) : super(context) {
        // Only the code-built row sets its own layout params (full width, height wrapping
        // content); an XML-inflated row takes them from its attributes instead.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val view = View.inflate(context, R.layout.view_crop_zone_item, this)
        ButterKnife.bind(view, this)
    }

    internal fun setup(position: Int, showDividerLine: Boolean, presenter: CropZonePresenter) {
        this.presenter = presenter
        // The label comes from the application's zone string plus position + 1, so position 0
        // shows as "<zone> 1". The same name is passed to onZoneDetailClick along with the
        // unshifted position.
        name = String.format("%s %d", FieldNetApplication.get().getString(R.string.zone), position + 1)
        findViewById<View>(R.id.divider).visibility = if (showDividerLine) VISIBLE else GONE
        (findViewById<View>(R.id.tv_zone_name) as TextView).text = name
        (findViewById<View>(R.id.btn_zone_details) as Button).setOnClickListener { presenter.onZoneDetailClick(name, position) }
        (findViewById<View>(R.id.crop_zone_item_container) as ConstraintLayout).setOnClickListener { presenter.onZoneClick(position) }
    }
}
