/*
 * Renders one current-position step of an advanced plan as a collapsible card: a header
 * summarizing depth, rate, direction and active outputs, and a details area with direction
 * selectors and output switches. setup stores the step on the base view, then paints the current
 * state, wires the header and field taps, and then the direction and switch controls. Direction
 * and switch taps change the step object in place and then call onItemUpdate on the given
 * listener. Nothing here repaints after a tap, so the screen changes only when setup runs again.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.AdvancedStepCurrentPosition
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import kotlinx.android.synthetic.main.step_current_position_view.view.*

import java.text.DecimalFormat

class StepCurrentPositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseAdvancedStepView(context, attrs, defStyleAttr) {

    init {
        // Only a view built in code, with no XML attributes, sets its own full-width, wrap-content
        // params. A view inflated from XML keeps whatever params its layout gives it.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Inflating with this view as the root puts the layout's children directly under it, which
        // is what lets the synthetic ids such as tv_index resolve here.
        inflate(context, R.layout.step_current_position_view, this)
    }

    fun setup(item: AdvancedStepCurrentPosition, listener: AdvancedPlanDetailItemListener) {
        // collapse reads item.listener from this field rather than from the listener argument, so
        // setup must run before any collapse.
        this.item = item

        setViewState(item)
        setupListeners(item, listener)
        setupDirections(item, listener)
        setupInputs(item, listener)
    }

    override fun collapse() {
        // The listener is told before the details are hidden. This method does not change
        // item.expanded itself.
        item.listener.onItemCollapsed(item)

        iv_expand.setImageResource(R.drawable.ic_menu_down_white)
        vg_details.visibility = View.GONE
    }

    override fun setIndex(index: Int) {
        // Replaces the item.position text that setViewState wrote, so a later setIndex call wins
        // over setup.
        tv_index.text = "$index"
    }

    private fun setViewState(item: AdvancedStepCurrentPosition) {
        // The pattern always prints two decimals and at least one integer digit. For example,
        // depth 3.5 gives "3.50 \"", and rate 0.25 is scaled by 100 to give "25.00%".
        val format = DecimalFormat("0.00")

        tv_index.text = "${item.position}"

        // The header and details rows show the same two values, so a format change must be made in
        // both places.
        tv_header_depth.text = "${format.format(item.depth)} \""
        tv_header_rate.text = "${format.format(100.0 * item.rate)}%"

        tv_depth.text = "${format.format(item.depth)} \""
        tv_rate.text = "${format.format(100.0 * item.rate)}%"

        vg_details.visibility = if (item.expanded) View.VISIBLE else View.GONE

        // If direction matches none of these three values, no direction icon is shown.
        iv_direction_ctrl_running.visibility = if (item.direction == Direction.CONTROL_RUNNING) View.VISIBLE else View.GONE
        iv_direction_forward.visibility = if (item.direction == Direction.FORWARD) View.VISIBLE else View.GONE
        iv_direction_reverse.visibility = if (item.direction == Direction.BACKWARD) View.VISIBLE else View.GONE

        iv_header_spray.visibility = if (item.flowEnabled) View.VISIBLE else View.GONE
        // The header accessory icon depends only on the two batteries. Accessories 3 to 5 never
        // show it.
        iv_header_accessory.visibility = if (item.batteryOneEnabled || item.batteryTwoEnabled) View.VISIBLE else View.GONE

        if (item.expanded) {
            iv_expand.setImageResource(R.drawable.ic_menu_up_white)
        } else {
            iv_expand.setImageResource(R.drawable.ic_menu_down_white)
        }
    }

    private fun setupListeners(item: AdvancedStepCurrentPosition, listener: AdvancedPlanDetailItemListener) {
        // Each of the four tap targets gets its own listener object, built from the same step and
        // listener that were passed to this setup.
        vg_header.setOnClickListener(StepCurrentPositionViewSetupListenersClosure(item, listener))
        btn_remove_step.setOnClickListener(StepCurrentPositionViewSetupListenersClosure2(listener, item))
        tv_depth.setOnClickListener(StepCurrentPositionViewSetupListenersClosure3(listener, item))
        tv_rate.setOnClickListener(StepCurrentPositionViewSetupListenersClosure4(listener, item))
    }

    private fun setupDirections(item: AdvancedStepCurrentPosition, listener: AdvancedPlanDetailItemListener) {
        // Both the container and its icon get the selected state, so any selector drawables on
        // either highlight the chosen direction.
        vg_reverse.isSelected = item.direction == Direction.BACKWARD
        iv_arrow_reverse.isSelected = item.direction == Direction.BACKWARD
        vg_ctrl_running.isSelected = item.direction == Direction.CONTROL_RUNNING
        iv_ctrl_running.isSelected = item.direction == Direction.CONTROL_RUNNING
        vg_forward.isSelected = item.direction == Direction.FORWARD
        iv_arrow_forward.isSelected = item.direction == Direction.FORWARD

        vg_reverse.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Mutates the step captured at setup time. The selected highlight is not redrawn
                // here and only moves on the next setup.
                item.direction = Direction.BACKWARD
                listener.onItemUpdate(item)
            }
        })

        vg_ctrl_running.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                item.direction = Direction.CONTROL_RUNNING
                listener.onItemUpdate(item)
            }
        })

        vg_forward.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                item.direction = Direction.FORWARD
                listener.onItemUpdate(item)
            }
        })
    }

    private fun setupInputs(item: AdvancedStepCurrentPosition, listener: AdvancedPlanDetailItemListener) {
        switch_flow.isChecked = item.flowEnabled
        switch_flow.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                item.flowEnabled = !item.flowEnabled
                listener.onItemUpdate(item)
            }
        })

        switch_battery_1.isChecked = item.batteryOneEnabled
        switch_battery_1.setOnClickListener(StepCurrentPositionViewSetupInputsClosure2(item, listener))

        // When acc2 is reported as available, the switch mirrors batteryTwoEnabled. Otherwise it
        // is forced off and disabled, and a tooltip icon explains why through a toast.
        if (item.capabilities?.acc2Enabled!!) {
            iv_acc2_tooltip.visibility = View.GONE
            switch_battery_2.isChecked = item.batteryTwoEnabled
            switch_battery_2.setOnClickListener(StepCurrentPositionViewSetupInputsClosure3(item, listener))
        } else {
            // Only the switch is forced off. item.batteryTwoEnabled is left as it is, so the
            // header accessory icon can still show from it.
            switch_battery_2.isChecked = false
            switch_battery_2.isEnabled = false

            iv_acc2_tooltip.visibility = View.VISIBLE
            iv_acc2_tooltip.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc2), Toast.LENGTH_SHORT).show()
                }
            })
        }

        // The extra accessories section is only shown when all of accessories 3-5 are reported
        if (item.capabilities?.acc3Enabled != null && item.capabilities?.acc4Enabled != null && item.capabilities?.acc5Enabled != null) {
            layout_exp_accessories.visibility = View.VISIBLE

            // Accessories 3, 4 and 5 each follow the same pattern as acc2, with their own switch,
            // model field, tooltip and toast string.
            if (item.capabilities?.acc3Enabled!!) {
                iv_acc3_tooltip.visibility = View.GONE
                switch_acc3.isChecked = item.accessory3Enabled
                switch_acc3.setOnClickListener(StepCurrentPositionViewSetupInputsClosure5(item, listener))
            } else {
                switch_acc3.isChecked = false
                switch_acc3.isEnabled = false

                iv_acc3_tooltip.visibility = View.VISIBLE
                iv_acc3_tooltip.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc3), Toast.LENGTH_SHORT).show()
                    }
                })
            }

            if (item.capabilities?.acc4Enabled!!) {
                iv_acc4_tooltip.visibility = View.GONE
                switch_acc4.isChecked = item.accessory4Enabled
                switch_acc4.setOnClickListener(StepCurrentPositionViewSetupInputsClosure7(item, listener))
            } else {
                switch_acc4.isChecked = false
                switch_acc4.isEnabled = false

                iv_acc4_tooltip.visibility = View.VISIBLE
                iv_acc4_tooltip.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc4), Toast.LENGTH_SHORT).show()
                    }
                })
            }

            if (item.capabilities?.acc5Enabled!!) {
                iv_acc5_tooltip.visibility = View.GONE
                switch_acc5.isChecked = item.accessory5Enabled
                switch_acc5.setOnClickListener(StepCurrentPositionViewSetupInputsClosure9(item, listener))
            } else {
                switch_acc5.isChecked = false
                switch_acc5.isEnabled = false

                iv_acc5_tooltip.visibility = View.VISIBLE
                iv_acc5_tooltip.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc5), Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } else {
            // If any one of the three accessory flags is null, the whole section is hidden and
            // none of its switches get listeners.
            layout_exp_accessories.visibility = View.GONE
        }
    }
}
