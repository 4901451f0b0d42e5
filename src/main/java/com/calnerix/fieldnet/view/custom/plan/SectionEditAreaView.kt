/*
 * Shows one tagged section area of a plan as an editable row and reports the user's edits to a
 * listener. setup() must be called first: it stores the area, listener and capabilities, fills in
 * the depth, rate and switch states, and only then attaches click and checked-change handlers. The
 * switch handlers change flags on the shared taggedArea.area object in place and pass that same
 * object to listener.editAccessory. Accessories 2 to 5 are controlled by the capability flags; a
 * turned-off accessory gets a disabled switch and a tooltip icon that shows a toast.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.PlansCapabilities
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.utils.UomConverterUtil.Uoms
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Passing null attrs means the view was built in code, so it gets default layout params; views
 * inflated from XML keep the params from their layout.
 */
class SectionEditAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Set only by setup(). Every handler reads it, so no handler can run before setup() has been
     * called.
     */
    private lateinit var taggedArea: TaggedSectionArea
    lateinit var listener: ISectionalPlansEditAreaListener
    lateinit var plansCapabilities: PlansCapabilities

    init {
        if(attrs == null){
            this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        // Inflates the row layout into this FrameLayout. Every findViewById call below depends on
        // the ids from that layout.
        inflate(context, R.layout.view_section_edit_area, this)
    }

    /**
     * Sets the display values first and attaches listeners after. Setting isChecked before a
     * checked-change listener exists means loading the stored state never sends an edit back to
     * the listener.
     */
    fun setup(data: SectionEditAreaData, listener: ISectionalPlansEditAreaListener) {
        this.taggedArea = data.taggedArea
        this.listener = listener
        this.plansCapabilities = data.dashboard.capabilities.plansCapabilities
        // A missing factor becomes 0.0, so the depth shown is 0 instead of the method failing.
        val metersRate = data.dashboard.rateConversionFactor ?: 0.0
        // need to go from m -> mm/in
        val measurementSysId: Int? = UomConverterUtil.measurementSysId

       var depthInMmOrFt: Double =  if(measurementSysId == 1){ // 1 = imperial aka inches, otherwise millimeters
                UomConverterUtil.Convert(Uoms.Meter, Uoms.Inch, metersRate)
        } else {
            UomConverterUtil.Convert(Uoms.Meter, Uoms.Millimeter, metersRate)
        }

        val rate = taggedArea.area.rate
        // The converted value is divided by the area's rate. A null or non-positive rate shows
        // depth 0.0 and avoids dividing by zero. For example, a converted value of 12.0 with rate
        // 0.5 gives 24.0.
        depthInMmOrFt = if (rate != null && rate > 0) depthInMmOrFt / rate else 0.0

        // Rounds to one decimal with banker's rounding. BigDecimal(Double) works on the exact
        // binary value, so a result such as 2.25 rounds to 2.2.
        depthInMmOrFt = BigDecimal(depthInMmOrFt).setScale(1, RoundingMode.HALF_EVEN).toDouble()

        // Shows the rate as a percentage, for example 0.4567 becomes 45.67. A null rate shows
        // 0.0%.
        var irrigationRate = (taggedArea.area.rate ?: 0.0) * 100

        irrigationRate = BigDecimal(irrigationRate).setScale(3, RoundingMode.HALF_EVEN).toDouble()



        // load & display variables
        findViewById<SwitchCompat>(R.id.sw_water).isChecked = data.taggedArea.area.waterOn ?: false
        // The water switch on the line above and this switch are set before their listeners are
        // attached, so these assignments do not call onWaterSwitched or onAccessory1Switched.
        findViewById<SwitchCompat>(R.id.sw_accessory_one).isChecked = data.taggedArea.area.accessory1On ?: false
        findViewById<TextView>(R.id.tv_area_name).text = taggedArea.name
        findViewById<TextView>(R.id.tv_area_degrees).text = "START: ${taggedArea.area.startPosition}°, END: ${taggedArea.area.endPosition}°"
        findViewById<TextView>(R.id.tv_depth).text = if (measurementSysId == 1) "$depthInMmOrFt in" else "$depthInMmOrFt mm"
        findViewById<TextView>(R.id.tv_rate).text = "$irrigationRate%"

        // setup listeners
        findViewById<TextView>(R.id.tv_area_edit).setOnClickListener { listener.editArea(taggedArea) } // edit area
        findViewById<ImageView>(R.id.iv_area_delete).setOnClickListener {listener.deleteArea(taggedArea)} // delete this area
        // Water and accessory 1 get both a click listener and a checked-change listener, so one
        // tap can call the handler twice. The equality guard in each handler makes sure the second
        // call returns without calling editAccessory again.
        findViewById<SwitchCompat>(R.id.sw_water).setOnClickListener{ onWaterSwitched(findViewById<SwitchCompat>(R.id.sw_water).isChecked) } // water
        findViewById<SwitchCompat>(R.id.sw_accessory_one).setOnClickListener{  onAccessory1Switched(findViewById<SwitchCompat>(R.id.sw_accessory_one).isChecked)}// change acc1
        findViewById<SwitchCompat>(R.id.sw_water).setOnCheckedChangeListener{ _, _ -> onWaterSwitched(findViewById<SwitchCompat>(R.id.sw_water).isChecked) } // water
        findViewById<SwitchCompat>(R.id.sw_accessory_one).setOnCheckedChangeListener{ _, _ -> onAccessory1Switched(findViewById<SwitchCompat>(R.id.sw_accessory_one).isChecked)}// change acc1
        // Tapping the depth and rate area asks the listener to edit the rate.
        findViewById<LinearLayout>(R.id.ll_measures).setOnClickListener{ this.listener.editRate(taggedArea) } // edit rate

        // acc2 enabled?
        if(plansCapabilities.acc2Enabled!!){
            // acc2Enabled must not be null, because the `!!` above throws if it is. In this branch
            // the isEnabled argument is always true, so each toggle writes accessory2On and
            // notifies the listener.
            findViewById<SwitchCompat>(R.id.sw_accessory_two).isChecked = data.taggedArea.area.accessory2On ?: false
            findViewById<SwitchCompat>(R.id.sw_accessory_two).setOnCheckedChangeListener { _, _ ->
                onAccessory2Switched(
                    findViewById<SwitchCompat>(R.id.sw_accessory_two).isChecked,
                    plansCapabilities.acc2Enabled!!
                )
            } // change acc2
        } else {
            // A disabled accessory has its switch forced off and made inactive. The visible
            // tooltip icon becomes the only control, and tapping it calls the handler with
            // isEnabled false, which only shows a toast.
            findViewById<SwitchCompat>(R.id.sw_accessory_two).isChecked = false
            findViewById<SwitchCompat>(R.id.sw_accessory_two).isEnabled = false
            findViewById<ImageView>(R.id.iv_acc2_tooltip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_acc2_tooltip).setOnClickListener {
                onAccessory2Switched(
                    findViewById<SwitchCompat>(R.id.sw_accessory_two).isChecked,
                    plansCapabilities.acc2Enabled!!
                )
            } // change acc2
        }

        // hide the accessory switches when acc3-acc5 capabilities are missing
        if(plansCapabilities.acc3Enabled == null || plansCapabilities.acc4Enabled == null || plansCapabilities.acc5Enabled == null){
            // If any one of the acc3 to acc5 flags is null, the whole extra-accessories section is
            // hidden. setup() then returns before any acc3 to acc5 switch is loaded or given a
            // listener.
            findViewById<View>(R.id.exp_accessory_switches).visibility = View.GONE
            return
        }

        // acc3 enabled?
        if(plansCapabilities.acc3Enabled!!){
            // The acc3, acc4 and acc5 blocks below follow the same pattern as acc2, each using its
            // own switch, tooltip and handler.
            findViewById<SwitchCompat>(R.id.sw_acc3).isChecked = data.taggedArea.area.accessory3On ?: false
            findViewById<SwitchCompat>(R.id.sw_acc3).setOnCheckedChangeListener { _, _ ->
                onAccessory3Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc3).isChecked,
                    plansCapabilities.acc3Enabled!!
                )
            } // change acc3
        } else {
            findViewById<SwitchCompat>(R.id.sw_acc3).isChecked = false
            findViewById<SwitchCompat>(R.id.sw_acc3).isEnabled = false
            findViewById<ImageView>(R.id.iv_acc3_tooltip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_acc3_tooltip).setOnClickListener {
                onAccessory3Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc3).isChecked,
                    plansCapabilities.acc3Enabled!!
                )
            } // change acc3
        }

        // acc4 enabled?
        if(plansCapabilities.acc4Enabled!!){
            findViewById<SwitchCompat>(R.id.sw_acc4).isChecked = data.taggedArea.area.accessory4On ?: false
            findViewById<SwitchCompat>(R.id.sw_acc4).setOnCheckedChangeListener { _, _ ->
                onAccessory4Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc4).isChecked,
                    plansCapabilities.acc4Enabled!!
                )
            } // change acc4
        } else {
            findViewById<SwitchCompat>(R.id.sw_acc4).isChecked = false
            findViewById<SwitchCompat>(R.id.sw_acc4).isEnabled = false
            findViewById<ImageView>(R.id.iv_acc4_tooltip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_acc4_tooltip).setOnClickListener {
                onAccessory4Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc4).isChecked,
                    plansCapabilities.acc4Enabled!!
                )
            } // change acc4
        }

        // acc5 enabled?
        if(plansCapabilities.acc5Enabled!!){
            findViewById<SwitchCompat>(R.id.sw_acc5).isChecked = data.taggedArea.area.accessory5On ?: false
            findViewById<SwitchCompat>(R.id.sw_acc5).setOnCheckedChangeListener { _, _ ->
                onAccessory5Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc5).isChecked,
                    plansCapabilities.acc5Enabled!!
                )
            } // change acc5
        } else {
            findViewById<SwitchCompat>(R.id.sw_acc5).isChecked = false
            findViewById<SwitchCompat>(R.id.sw_acc5).isEnabled = false
            findViewById<ImageView>(R.id.iv_acc5_tooltip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_acc5_tooltip).setOnClickListener {
                onAccessory5Switched(
                    findViewById<SwitchCompat>(R.id.sw_acc5).isChecked,
                    plansCapabilities.acc5Enabled!!
                )
            } // change acc5
        }

    }

    /**
     * Returns early when the stored value already matches. This stops the second of the two
     * listeners from reporting the same change again. A null waterOn never equals a Boolean, so
     * the first tap always stores and reports.
     */
    private fun onWaterSwitched(isChecked: Boolean){
        if (taggedArea.area.waterOn == isChecked) return
        taggedArea.area.waterOn = isChecked
        listener.editAccessory(taggedArea)
    }

    private fun onAccessory1Switched(isChecked: Boolean){
        if (taggedArea.area.accessory1On == isChecked) return
        taggedArea.area.accessory1On = isChecked
        listener.editAccessory(taggedArea)
    }

    /**
     * Unlike the water and accessory 1 handlers, this one has no equality guard. Every call with
     * isEnabled true writes the flag and notifies the listener, even if the value has not changed.
     */
    private fun onAccessory2Switched(isChecked: Boolean, isEnabled: Boolean){
        if(isEnabled) {
            taggedArea.area.accessory2On = isChecked
            listener.editAccessory(taggedArea)
        } else {
            // Reached only from the tooltip click, when the accessory is turned off in the
            // capabilities. The model is left unchanged.
            Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc2), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same contract as onAccessory2Switched, but for accessory 3 and its own toast string.
     */
    private fun onAccessory3Switched(isChecked: Boolean, isEnabled: Boolean){
        if(isEnabled) {
            taggedArea.area.accessory3On = isChecked
            listener.editAccessory(taggedArea)
        } else {
            Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc3), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same contract as onAccessory2Switched, but for accessory 4 and its own toast string.
     */
    private fun onAccessory4Switched(isChecked: Boolean, isEnabled: Boolean){
        if(isEnabled) {
            taggedArea.area.accessory4On = isChecked
            listener.editAccessory(taggedArea)
        } else {
            Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc4), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same contract as onAccessory2Switched, but for accessory 5 and its own toast string.
     */
    private fun onAccessory5Switched(isChecked: Boolean, isEnabled: Boolean){
        if(isEnabled) {
            taggedArea.area.accessory5On = isChecked
            listener.editAccessory(taggedArea)
        } else {
            Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc5), Toast.LENGTH_SHORT).show()
        }
    }

}
