/*
 * Binds one AdvancedStepOnePass to an inflated layout. It shows the step's depth, rate, duration,
 * direction and accessory switches, and passes user actions to an AdvancedPlanDetailItemListener.
 * After construction, setup must run before collapse or any click, because it stores the item that
 * both read. It paints the display state first, then wires the header and remove controls, the
 * direction selector and the input switches. The inline handlers change a field on that shared
 * item and then call listener.onItemUpdate.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.AdvancedStepOnePass
import com.calnerix.fieldnet.view.custom.misc.IDirectionsView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import kotlinx.android.synthetic.main.step_one_pass_view.view.*

import java.text.DecimalFormat

import kotlin.math.roundToInt

class StepOnePassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseAdvancedStepView(context, attrs, defStyleAttr) {

    init {
        // Built from code with no XML attributes, the view gets full-width, wrap-height params;
        // inflated from XML, it keeps the params from the layout.
        if (attrs == null) {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Passing this as the root attaches the layout's children straight to this view, so the
        // synthetic ids below resolve through it.
        inflate(context, R.layout.step_one_pass_view, this)
    }

    fun setup(
        item: AdvancedStepOnePass,
        listener: AdvancedPlanDetailItemListener
    ) {
        // Stored before anything else runs, since collapse and the click handlers work on this
        // item.
        this.item = item
        setViewState(item)
        setupListeners(item, listener)
        setupDirectionsView(item, listener)
        setupInputs(item, listener)
    }

    /**
     * Notifies the listener, then resets the arrow and hides the details; the item's expanded flag
     * is not changed here.
     */
    override fun collapse() {
        item.listener.onItemCollapsed(item)
        iv_expand.setImageResource(R.drawable.ic_menu_down_white)
        vg_details.visibility = View.GONE
    }

    /**
     * Replaces the number that setViewState first took from step.position.
     */
    override fun setIndex(index: Int) {
        tv_index.text = index.toString()
    }

    private fun setViewState(step: AdvancedStepOnePass) {

        // Always two decimals, so a depth of 1.5 shows as "1.50 \"".
        val df = DecimalFormat("0.00")

        tv_index.text = step.position.toString()

        cb_stop_after_completed.isChecked = step.stopAfterComplete

        tv_header_depth.text = "${df.format(step.depth)} \""
        tv_depth.text = "${df.format(step.depth)} \""
        // Rate is held as a fraction: 0.25 becomes "25.00%".
        tv_rate.text = "${df.format(step.rate * 100)}%"
        // Seconds to hours, rounded to four decimals before formatting
        val totalHours = (step.duration * 100 / 3600 * 100).roundToInt().toDouble()
        // Dividing by 10000 undoes both ×100 factors: a duration of 5400 gives 5400*100/3600*100 =
        // 15000, then 1.5, shown as "1.50 hrs".
        tv_time.text = "${df.format(totalHours / 10000)} hrs"

        vg_details.visibility = if (step.expanded) View.VISIBLE else View.GONE

        // These header icons sum up the step while the details are hidden; the accessory icon
        // looks only at the two battery flags, not accessories 3 to 5.
        iv_header_spray.visibility = if (step.flowEnabled) View.VISIBLE else View.GONE
        iv_header_accessory.visibility = if (step.batteryOneEnabled || step.batteryTwoEnabled) View.VISIBLE else View.GONE

        if (step.expanded)
            iv_expand.setImageResource(R.drawable.ic_menu_up_white)
        else
            iv_expand.setImageResource(R.drawable.ic_menu_down_white)
    }

    private fun setupListeners(
        item: AdvancedStepOnePass,
        listener: AdvancedPlanDetailItemListener
    ) {
        vg_header.setOnClickListener(StepOnePassViewSetupListenersClosure(item, listener))
        btn_remove_step.setOnClickListener(StepOnePassViewSetupListenersClosure2(listener, item))
        cb_stop_after_completed.setOnClickListener(StepOnePassViewSetupListenersClosure3(item, listener))
    }

    private fun setupDirectionsView(
        item: AdvancedStepOnePass,
        listener: AdvancedPlanDetailItemListener
    ) {
        // A direction that is neither FORWARD nor BACKWARD hides both icons.
        iv_direction_forward.visibility =
            if (item.direction == Direction.FORWARD) View.VISIBLE else View.GONE
        iv_direction_reverse.visibility =
            if (item.direction == Direction.BACKWARD) View.VISIBLE else View.GONE
        // The callback writes the new direction into the item and notifies; it does not update the
        // forward and reverse icons above.
        directionsView.setup(item.direction, object : IDirectionsView {
            override fun onDirectionSelected(direction: Direction) {
                item.direction = direction
                listener.onItemUpdate(item)
            }
        })
    }

    private fun setupInputs(item: AdvancedStepOnePass, listener: AdvancedPlanDetailItemListener) {
        switch_flow.isChecked = item.flowEnabled
        // Flips the item's own value instead of reading the switch, and does not refresh the
        // header spray icon.
        switch_flow.setOnClickListener {
            item.flowEnabled = !item.flowEnabled
            listener.onItemUpdate(item)
        }
        switch_battery_1.isChecked = item.batteryOneEnabled
        switch_battery_1.setOnClickListener(StepOnePassViewSetupInputsClosure2(item, listener))

        // If capabilities or acc2Enabled is null, this throws NullPointerException, so setup needs
        // both to be present.
        if (item.capabilities?.acc2Enabled!!) {
            iv_acc2_tooltip.visibility = View.GONE
            switch_battery_2.isChecked = item.batteryTwoEnabled
            switch_battery_2.setOnClickListener(StepOnePassViewSetupInputsClosure3(item, listener))
        } else {
            // When acc2 is unsupported, the switch is forced off and disabled whatever
            // batteryTwoEnabled holds, and the tooltip explains why in a toast.
            switch_battery_2.isChecked = false
            switch_battery_2.isEnabled = false
            iv_acc2_tooltip.visibility = View.VISIBLE
            iv_acc2_tooltip.setOnClickListener {
                Toast.makeText(
                    context,
                    resources.getString(R.string.endgun_mapped_to_acc2),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // The extra accessory section appears only when all three flags are present; if any is
        // null, the whole section is hidden and its switches are left untouched.
        if (item.capabilities?.acc3Enabled != null && item.capabilities?.acc4Enabled != null && item.capabilities?.acc5Enabled != null) {
            layout_exp_accessories.visibility = View.VISIBLE
            if (item.capabilities?.acc3Enabled!!) {
                iv_acc3_tooltip.visibility = View.GONE
                switch_acc3.isChecked = item.accessory3Enabled
                switch_acc3.setOnClickListener(StepOnePassViewSetupInputsClosure5(item, listener))
            } else {
                switch_acc3.isChecked = false
                switch_acc3.isEnabled = false
                iv_acc3_tooltip.visibility = View.VISIBLE
                iv_acc3_tooltip.setOnClickListener {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.endgun_mapped_to_acc3),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            if (item.capabilities?.acc4Enabled!!) {
                iv_acc4_tooltip.visibility = View.GONE
                switch_acc4.isChecked = item.accessory4Enabled
                switch_acc4.setOnClickListener(StepOnePassViewSetupInputsClosure7(item, listener))
            } else {
                switch_acc4.isChecked = false
                switch_acc4.isEnabled = false
                iv_acc4_tooltip.visibility = View.VISIBLE
                iv_acc4_tooltip.setOnClickListener {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.endgun_mapped_to_acc4),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            if (item.capabilities?.acc5Enabled!!) {
                iv_acc5_tooltip.visibility = View.GONE
                switch_acc5.isChecked = item.accessory5Enabled
                switch_acc5.setOnClickListener(StepOnePassViewSetupInputsClosure9(item, listener))
            } else {
                switch_acc5.isChecked = false
                switch_acc5.isEnabled = false
                iv_acc5_tooltip.visibility = View.VISIBLE
                iv_acc5_tooltip.setOnClickListener {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.endgun_mapped_to_acc5),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            layout_exp_accessories.visibility = View.GONE
        }

        // These three values are not edited inline; a tap passes the item to the matching listener
        // callback.
        tv_rate.setOnClickListener { listener.onRateClicked(item) }
        tv_depth.setOnClickListener { listener.onDepthClicked(item) }
        tv_time.setOnClickListener { listener.onDurationClicked(item) }
    }
}
