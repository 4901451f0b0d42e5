/*
 * Renders one row for a polygon feature of a plan being edited: its name, its depth or percent,
 * and its type. Each value is read from the feature's string properties, and "---" is shown when a
 * value is absent. A host builds the view, calls setup with the feature, its list position, a
 * percent flag and the presenter, and later toggles selection. Setup parses the depth or percent
 * into fields, which the edit listeners hand to the presenter along with the position and feature.
 * Tapping the row itself only reports the position for selection.
 */
package com.calnerix.fieldnet.view.custom.vri

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.vri.edit.VRIPlanEditPresenter

import kotlinx.android.synthetic.main.view_plan_edit_polygon.view.*

import org.json.JSONObject

class PlanEditPolygonItem : FrameLayout {

    /**
     * Built from the application_depth JSON when percent mode is off, and passed to the presenter
     * when the user edits.
     */
    private var depthUom: UnitOfMeasure? = null
    /**
     * Holds a fraction, not a percent, so 0.45 in the property is shown as 45%.
     */
    private var depthPercent: Double? = null

    constructor(context: Context) : super(context) {
        // Only the code-built constructor sets full-width, content-height params; the XML
        // constructor takes them from the layout.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_plan_edit_polygon, this)
    }

    internal fun setup(
        geoJsonFeature: GeoJsonFeature,
        position: Int,
        showPercent: Boolean,
        presenter: VRIPlanEditPresenter
    ) {
        //Name
        if (geoJsonFeature.getProperty("name").isNullOrEmpty()) {
            tv_name.text = "---"
        } else {
            tv_name.text = geoJsonFeature.getProperty("name")
        }

        //Depth
        if (!showPercent && geoJsonFeature.getProperty("application_depth") != null) {
            // The property holds a JSON string. getInt and getString throw JSONException when
            // uom_id, uom or precision is missing, while value may be JSON null.
            val jsonObject = JSONObject(geoJsonFeature.getProperty("application_depth"))
            depthUom = UnitOfMeasure()
            depthUom!!.uomId = jsonObject.getInt("uom_id")
            depthUom!!.uom = jsonObject.getString("uom")
            if (!jsonObject.isNull("value")) {
                depthUom!!.value = jsonObject.getDouble("value")
            }
            depthUom!!.precision = jsonObject.getInt("precision")

            // The number is formatted at the unit's own precision and followed by the unit text; a
            // null value shows "---".
            tv_depth.text = if (depthUom?.value != null) {
                String.format(
                    "%s %s",
                    DecimalFormatUtil.getFormatForPrecision(depthUom?.precision!!).format(
                        depthUom!!.value!!
                    ),
                    depthUom?.uom
                )
            } else {
                "---"
            }
        } else if (showPercent && geoJsonFeature.getProperty("application_percent") != null) {
            depthPercent = geoJsonFeature.getProperty("application_percent").toDouble()
            tv_depth.text = String.format(
                "%s%%",
                DecimalFormatUtil.getFormatForPrecision(0).format(depthPercent!! * 100f)
            )
        } else {
            tv_depth.text = "---"
        }

        //Type
        val typeString = geoJsonFeature.getProperty("type") ?: "---"
        // Known type codes map to localized strings; any other code, including the "---" fallback,
        // is shown as raw text.
        when (typeString) {
            "application" -> {
                tv_type.text = context.getString(R.string.application)
            }
            "avoid" -> {
                tv_type.text = context.getString(R.string.avoid)
            }
            "ignore" -> {
                tv_type.text = context.getString(R.string.ignore)
            }
            else -> {
                tv_type.text = typeString
            }
        }
        // A row tap only selects the row; editing goes through the type label and the edit icon,
        // which share one callback.
        setOnClickListener { presenter.setListItemSelection(position) }
        tv_type.setOnClickListener {
            presenter.onEditPolygonClicked(
                position,
                depthUom,
                depthPercent.toString(),
                geoJsonFeature
            )
        }
        iv_edit.setOnClickListener {
            presenter.onEditPolygonClicked(
                position,
                depthUom,
                depthPercent.toString(),
                geoJsonFeature
            )
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection is shown by background color, and super is called first so the view's selected
        // state matches the drawn highlight.
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (selected) R.color.light_green
                else android.R.color.transparent
            )
        )
    }
}
