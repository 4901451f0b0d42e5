/*
 * Shows one position step of an advanced plan as a row with a clickable header and a detail panel
 * that can be hidden, and passes user edits back to a listener. setup stores the item and then
 * fills the views from it. It then wires the header and remove button, the direction picker and
 * the input controls. The inline handlers flip a field on the item in place and call onItemUpdate,
 * or forward a click to the listener. Accessory switches the item's capabilities turn off are
 * unchecked, disabled and paired with a tooltip icon.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.view.custom.misc.IDirectionsView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.step_position_view.view.*

class StepPositionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdvancedStepView(context, attrs, defStyleAttr) {

    init {

        // With no XML attributes the view is being built in code, so it is given full parent width
        // and content height here.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        // Inflating with this view as the root is what lets the synthetic view references below
        // resolve.
        inflate(context, R.layout.step_position_view, this)

    }

    // setViewState later writes item.position into the same text view, so a later setup call
    // replaces this index.
    override fun setIndex(index: Int) {
        tv_index.text = index.toString()
    }

    private fun setViewState(item: AdvancedStepPosition) {

        // The "0.00" pattern gives two decimals: a depth of 1.5 shows as 1.50, and a rate of 0.25
        // is scaled by 100 and shows as 25.00%.
        val decimalFormat = DecimalFormat("0.00")

        cb_use_current_position.isChecked = item.useCurrentPosition
        tv_index.text = item.position.toString()
        tv_header_depth.text = "${decimalFormat.format(item.depth)} \""
        tv_header_rate.text = "${decimalFormat.format(item.rate.toDouble() * 100f)}%"
        tv_depth.text = "${decimalFormat.format(item.depth)} \""
        tv_rate.text = "${decimalFormat.format(item.rate.toDouble() * 100f)}%"

        // The expanded flag drives both the detail panel here and the arrow icon below, so the two
        // stay in step.
        vg_details.visibility = if (item.expanded) View.VISIBLE else View.GONE

        iv_header_spray.visibility = if (item.flowEnabled) VISIBLE else GONE
        // The accessory icon appears when either battery is on.
        iv_header_accessory.visibility = if (item.batteryOneEnabled || item.batteryTwoEnabled) VISIBLE else GONE

        if (item.expanded) iv_expand.setImageResource(R.drawable.ic_menu_up_white) else iv_expand.setImageResource(R.drawable.ic_menu_down_white)

    }

    // Header clicks and the remove button are handled by separate closure objects that receive the
    // same item and listener.
    private fun setupListeners(item: AdvancedStepPosition, listener: AdvancedPlanDetailItemListener) {
        vg_header.setOnClickListener(StepPositionViewSetupListenersClosure(item, listener))
        btn_remove_step.setOnClickListener(StepPositionViewSetupListenersClosure2(listener, item))
    }

    private fun setupDirectionsView(item: AdvancedStepPosition, listener: AdvancedPlanDetailItemListener) {

        // At most one of the three icons is visible: STOP, FORWARD and BACKWARD each show their
        // own, and any other direction hides all three.
        iv_direction_stop.visibility = if (item.direction == Direction.STOP) View.VISIBLE else View.GONE
        iv_direction_forward.visibility = if (item.direction == Direction.FORWARD) View.VISIBLE else View.GONE
        iv_direction_reverse.visibility = if (item.direction == Direction.BACKWARD) View.VISIBLE else View.GONE

        // A picked direction is written into the item before the listener is told, so onItemUpdate
        // sees the new value.
        directionsView.setup(item.direction, object : IDirectionsView {
            override fun onDirectionSelected(direction: Direction) {
                item.direction = direction
                listener.onItemUpdate(item)
            }
        })
    }

    private fun setupInputs(item: AdvancedStepPosition, listener: AdvancedPlanDetailItemListener) {
        // Spray
        switch_flow.isChecked = item.flowEnabled
        // The handler toggles the item's flag instead of reading the switch, so it relies on the
        // switch having been set from the same flag just above.
        switch_flow.setOnClickListener {
            item.flowEnabled = !item.flowEnabled
            listener.onItemUpdate(item)
        }

        // Battery 1
        switch_battery_1.isChecked = item.batteryOneEnabled
        switch_battery_1.setOnClickListener(StepPositionViewSetupInputsClosure2(item, listener))

        // Battery 2
        when (item.capabilities?.acc2Enabled!!) {
            // capabilities and acc2Enabled must both be non-null here, or the !! throws.
            true -> {
                iv_acc2_tooltip.visibility = GONE

                switch_battery_2.isChecked = item.batteryTwoEnabled
                switch_battery_2.setOnClickListener(StepPositionViewSetupInputsClosure3(item, listener))

            }
            // If the capability is off, the switch is forced off and disabled, and the tooltip
            // shows a toast with the reason.
            false -> {
                switch_battery_2.isChecked = false
                switch_battery_2.isEnabled = false
                iv_acc2_tooltip.visibility = VISIBLE
                iv_acc2_tooltip.setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc2), Toast.LENGTH_SHORT).show()
                }

            }
        }

        // Extended Accessories
        if (item.capabilities?.acc3Enabled != null && item.capabilities?.acc4Enabled != null && item.capabilities?.acc5Enabled != null) {
            // The extended block is shown only when acc3, acc4 and acc5 flags are all non-null,
            // which is why the !! checks below cannot throw.
            layout_exp_accessories.visibility = VISIBLE

            // 3
            when (item.capabilities?.acc3Enabled!!) {
                true -> {
                    iv_acc3_tooltip.visibility = GONE

                    switch_acc3.isChecked = item.accessory3Enabled
                    switch_acc3.setOnClickListener(StepPositionViewSetupInputsClosure5(item, listener))

                }
                false -> {
                    switch_acc3.isChecked = false
                    switch_acc3.isEnabled = false
                    iv_acc3_tooltip.visibility = VISIBLE
                    iv_acc3_tooltip.setOnClickListener {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc3), Toast.LENGTH_SHORT).show()
                    }

                }
            }

            // 4
            when (item.capabilities?.acc4Enabled!!) {
                true -> {
                    iv_acc4_tooltip.visibility = GONE

                    switch_acc4.isChecked = item.accessory4Enabled
                    switch_acc4.setOnClickListener(StepPositionViewSetupInputsClosure7(item, listener))

                }
                false -> {
                    switch_acc4.isChecked = false
                    switch_acc4.isEnabled = false
                    iv_acc4_tooltip.visibility = VISIBLE
                    iv_acc4_tooltip.setOnClickListener {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc4), Toast.LENGTH_SHORT).show()
                    }

                }
            }

            // 5
            when (item.capabilities?.acc5Enabled!!) {
                true -> {
                    iv_acc5_tooltip.visibility = GONE

                    switch_acc5.isChecked = item.accessory5Enabled
                    switch_acc5.setOnClickListener(StepPositionViewSetupInputsClosure9(item, listener))

                }
                false -> {
                    switch_acc5.isChecked = false
                    switch_acc5.isEnabled = false
                    iv_acc5_tooltip.visibility = VISIBLE
                    iv_acc5_tooltip.setOnClickListener {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc5), Toast.LENGTH_SHORT).show()
                    }
                }
            }

        } else {
            // If any of the three flags is null, the whole extended accessories group is hidden.
            layout_exp_accessories.visibility = GONE
        }

        // Use Current Position
        cb_use_current_position.setOnClickListener {
            // Like the flow switch, this toggles the stored flag, not the checkbox state.
            item.useCurrentPosition = !item.useCurrentPosition
            listener.onItemUpdate(item)
        }

        // Depth
        tv_depth.setOnClickListener { listener.onDepthClicked(item) }

        // Rate
        tv_rate.setOnClickListener { listener.onRateClicked(item) }

        // Position
        tv_position.text = "${item.startPosition}º"
        // The angle shown comes from startPosition, but clicks go to a closure object.
        tv_position.setOnClickListener(StepPositionViewSetupInputsClosure14(listener, item))

    }

    // The listener is reached through the stored item, so collapse needs setup to have run first.
    override fun collapse() {
        item.listener.onItemCollapsed(this.item)
        iv_expand.setImageResource(R.drawable.ic_menu_down_white)
        vg_details.visibility = View.GONE
    }

    // The item is stored before anything else so that collapse and the closures see the same
    // object. The later steps only read it and attach handlers.
    fun setup(item: AdvancedStepPosition, listener: AdvancedPlanDetailItemListener) {
        this.item = item
        setViewState(item)
        setupListeners(item, listener)
        setupDirectionsView(item, listener)
        setupInputs(item, listener)
    }

}
