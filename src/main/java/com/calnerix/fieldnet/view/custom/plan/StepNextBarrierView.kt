/*
 * Renders one "next barrier" step of an advanced plan and lets the user edit it in place. setup
 * stores the step, fills the header and detail texts, then wires the header, remove, hold-time,
 * depth and rate taps, the flow, battery and accessory switches, and the back/reverse selector.
 * Input handlers write straight into the same AdvancedStepNextBarrier and report it through
 * listener.onItemUpdate. The view does not redraw itself after those edits. setup must run before
 * collapse, because collapse reads the stored item.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.data.model.plan.BackOrReverse
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import java.text.DecimalFormat

class StepNextBarrierView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAdvancedStepView(context, attrs, defStyleAttr) {

    /**
     * The step is stored before anything else so that collapse can reach it later. The helpers
     * that follow all read from that same object.
     */
    fun setup(item: AdvancedStepNextBarrier, listener: AdvancedPlanDetailItemListener) {
        this.item = item
        setViewState(item)
        setupListeners(item, listener)
        setupInputs(item, listener)
        setupBackOrReverse(item, listener)
    }

    /**
     * Notifies through the listener carried by the item, not the one passed to setup. This method
     * itself leaves item.expanded untouched; it only swaps the arrow to point down and hides the
     * details.
     */
    override fun collapse() {
        item.listener.onItemCollapsed(item)
        findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = View.GONE
    }

    /**
     * Overwrites the number that setViewState first filled in from item.position.
     */
    override fun setIndex(index: Int) {
        findViewById<TextView>(R.id.tv_index).text = index.toString()
    }


    /**
     * Runs before setup, so every findViewById in this class resolves against the inflated
     * step_next_barrier_view layout.
     */
    init {
        // A view built in code without attributes gets full-width, wrap-height frame parameters.
        if (attrs == null) {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        FrameLayout.inflate(context, R.layout.step_next_barrier_view, this)
    }

    private fun setViewState(item: AdvancedStepNextBarrier) {
        // The "0.00" pattern always prints two decimals, so a depth of 1.5 shows as 1.50 " and a
        // rate of 0.75 shows as 75.00%.
        val decimalFormat = DecimalFormat("0.00")
        findViewById<TextView>(R.id.tv_index).text = item.position.toString()
        findViewById<TextView>(R.id.tv_header_depth).text =
            decimalFormat.format(item.depth) + " \""
        findViewById<TextView>(R.id.tv_header_rate).text = decimalFormat.format(item.rate * 100.0) + "%"
        findViewById<TextView>(R.id.tv_depth).text = decimalFormat.format(item.depth) + " \""
        findViewById<TextView>(R.id.tv_rate).text = decimalFormat.format(item.rate * 100.0) + "%"

        // Zero hours becomes an empty string rather than "0". For example, 0 h 5 min gives the
        // input text ":05" and the header "Hold 05 min", while 2 h 5 min gives "2:05" and "Hold 2
        // hr 05 min".
        val hour = if (item.hours == 0) "" else item.hours.toString()
        val minute = getMinuteString(item)
        val holdString = getHoldString(hour, minute)

        findViewById<TextView>(R.id.tv_next_barrier_hold_time).text = "Hold $holdString"
        findViewById<TextView>(R.id.tv_hold_time_input).text = "$hour:$minute"

        findViewById<ConstraintLayout>(R.id.vg_details).visibility =
            if (item.expanded) View.VISIBLE else View.GONE
        // REVERSE shows only the reverse icon and BACK shows only the auto-stop icon. Any other
        // value hides both.
        findViewById<ImageView>(R.id.iv_step_icon).visibility =
            if (item.backOrReverse == BackOrReverse.REVERSE) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_step_icon_auto_stop).visibility =
            if (item.backOrReverse == BackOrReverse.BACK) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_header_spray).visibility =
            if (item.flowEnabled) View.VISIBLE else View.GONE
        // The accessory icon reflects only batteries one and two. Accessories 3 to 5 never affect
        // it.
        findViewById<ImageView>(R.id.iv_header_accessory).visibility =
            if (item.batteryOneEnabled || item.batteryTwoEnabled) View.VISIBLE else View.GONE

        if (item.expanded) {
            findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_up_white)
        } else {
            findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
        }
    }

    private fun setupListeners(item: AdvancedStepNextBarrier, listener: AdvancedPlanDetailItemListener) {
        // Each handler receives the same item and listener objects that were passed to setup.
        findViewById<LinearLayout>(R.id.vg_header).setOnClickListener(StepNextBarrierViewSetupListenersClosure(item, listener))
        findViewById<AppCompatButton>(R.id.btn_remove_step).setOnClickListener(StepNextBarrierViewSetupListenersClosure2(listener, item))
        findViewById<FrameLayout>(R.id.container_hold_time_input).setOnClickListener(StepNextBarrierViewSetupListenersClosure3(item, listener))
        findViewById<ImageView>(R.id.iv_clear_hold_time).setOnClickListener(StepNextBarrierViewSetupListenersClosure4(item, listener))
        findViewById<TextView>(R.id.tv_depth).setOnClickListener(StepNextBarrierViewSetupListenersClosure5(listener, item))
        findViewById<TextView>(R.id.tv_rate).setOnClickListener(StepNextBarrierViewSetupListenersClosure6(listener, item))
    }

    private fun setupInputs(item: AdvancedStepNextBarrier, listener: AdvancedPlanDetailItemListener) {
        // The switch starts from the model's value. Its click handler then flips the model flag
        // instead of reading the switch, so the switch and the model stay in step. Setting
        // isChecked does not fire the click listener.
        findViewById<Switch>(R.id.switch_flow).isChecked = item.flowEnabled
        findViewById<Switch>(R.id.switch_flow).setOnClickListener {
            item.flowEnabled = !item.flowEnabled
            listener.onItemUpdate(item)
        }
        findViewById<Switch>(R.id.switch_battery_1).isChecked = item.batteryOneEnabled
        findViewById<Switch>(R.id.switch_battery_1).setOnClickListener(StepNextBarrierViewSetupInputsClosure2(item, listener))

        // This requires capabilities and acc2Enabled to be non-null; a null at either point throws
        // a NullPointerException here.
        if (item.capabilities?.acc2Enabled!!) {
            findViewById<ImageView>(R.id.iv_acc2_tooltip).visibility = View.GONE
            findViewById<Switch>(R.id.switch_battery_2).isChecked = item.batteryTwoEnabled
            findViewById<Switch>(R.id.switch_battery_2).setOnClickListener(StepNextBarrierViewSetupInputsClosure3(item, listener))
        } else {
            // An unsupported second battery is shown off and locked, but item.batteryTwoEnabled
            // keeps whatever value it had. No click listener is set on the switch in this branch.
            findViewById<Switch>(R.id.switch_battery_2).also {
                it.isChecked = false
                it.isEnabled = false
            }
            findViewById<ImageView>(R.id.iv_acc2_tooltip).visibility = View.VISIBLE
            // Tapping the tooltip is the only feedback explaining why the switch is locked.
            findViewById<ImageView>(R.id.iv_acc2_tooltip).setOnClickListener {
                Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc2), Toast.LENGTH_SHORT).show()
            }
        }

        // Extra accessories are only shown when all three capabilities are reported
        if (item.capabilities?.acc3Enabled != null && item.capabilities?.acc4Enabled != null && item.capabilities?.acc5Enabled != null) {
            // The outer null checks guarantee that the three unwraps below have values to read.
            findViewById<View>(R.id.layout_exp_accessories).visibility = View.VISIBLE

            // Accessory 3 follows the same pattern as battery two: if supported, it shows the
            // model's value and gets an update handler; if not, the switch is forced off and
            // disabled and a tooltip is shown.
            if (item.capabilities?.acc3Enabled!!) {
                findViewById<ImageView>(R.id.iv_acc3_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc3).isChecked = item.accessory3Enabled
                findViewById<Switch>(R.id.switch_acc3).setOnClickListener(StepNextBarrierViewSetupInputsClosure5(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc3).also {
                    it.isChecked = false
                    it.isEnabled = false
                }
                findViewById<ImageView>(R.id.iv_acc3_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc3_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc3), Toast.LENGTH_SHORT).show()
                }
            }

            // Accessory 4 uses the same enable-or-lock pattern with its own tooltip message.
            if (item.capabilities?.acc4Enabled!!) {
                findViewById<ImageView>(R.id.iv_acc4_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc4).isChecked = item.accessory4Enabled
                findViewById<Switch>(R.id.switch_acc4).setOnClickListener(StepNextBarrierViewSetupInputsClosure7(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc4).also {
                    it.isChecked = false
                    it.isEnabled = false
                }
                findViewById<ImageView>(R.id.iv_acc4_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc4_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc4), Toast.LENGTH_SHORT).show()
                }
            }

            // Accessory 5 uses the same enable-or-lock pattern with its own tooltip message.
            if (item.capabilities?.acc5Enabled!!) {
                findViewById<ImageView>(R.id.iv_acc5_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc5).isChecked = item.accessory5Enabled
                findViewById<Switch>(R.id.switch_acc5).setOnClickListener(StepNextBarrierViewSetupInputsClosure9(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc5).also {
                    it.isChecked = false
                    it.isEnabled = false
                }
                findViewById<ImageView>(R.id.iv_acc5_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc5_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc5), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // If any one of the three capabilities is missing, the whole extra-accessory block is
            // hidden, including any supported ones.
            findViewById<View>(R.id.layout_exp_accessories).visibility = View.GONE
        }
    }

    /**
     * Minutes below 10 are padded with a leading zero, so 7 becomes "07" while 45 stays "45".
     */
    private fun getMinuteString(item: AdvancedStepNextBarrier) =
        "${if (item.minutes < 10) "0" else ""}${item.minutes}"

    private fun getHoldString(hour: String, minute: String): String {
        // A padded "00" reads as "0 min". So 2 h 0 min gives "2 hr 0 min", and 0 h 0 min gives
        // just "0 min".
        val result = (if (hour != "") "$hour hr " else "") + (if (minute != "00") "$minute min" else "0 min")
        return result
    }

    /**
     * Selection state is applied to both the arrow icons and their containers, so the layout can
     * style each of them.
     */
    private fun setupBackOrReverse(item: AdvancedStepNextBarrier, listener: AdvancedPlanDetailItemListener) {
        findViewById<ImageView>(R.id.iv_arrow_reverse).isSelected = item.backOrReverse == BackOrReverse.REVERSE
        findViewById<ImageView>(R.id.iv_arrow_back).isSelected = item.backOrReverse == BackOrReverse.BACK
        findViewById<FrameLayout>(R.id.vg_auto_reverse_reverse).isSelected = item.backOrReverse == BackOrReverse.REVERSE
        findViewById<FrameLayout>(R.id.vg_auto_reverse_back).isSelected = item.backOrReverse == BackOrReverse.BACK

        // These taps set the direction and notify the listener but do not update the isSelected
        // flags above. The highlight changes only when setup runs again.
        findViewById<FrameLayout>(R.id.vg_auto_reverse_reverse).setOnClickListener {
            item.backOrReverse = BackOrReverse.REVERSE
            listener.onItemUpdate(item)
        }
        findViewById<FrameLayout>(R.id.vg_auto_reverse_back).setOnClickListener {
            item.backOrReverse = BackOrReverse.BACK
            listener.onItemUpdate(item)
        }
    }
}
