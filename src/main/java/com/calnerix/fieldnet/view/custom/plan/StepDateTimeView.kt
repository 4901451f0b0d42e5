/*
 * Shows one date-and-time step of an advanced plan as an expandable card and sends the user's
 * edits back through a listener. The constructor inflates the layout, and `setup` must then run to
 * store the item and fill the card. `setup` applies header state, click handlers, date and time
 * text, switches and direction in that order. Most input handlers change the shared item in place
 * and then call `onItemUpdate`. Date, time, depth, rate and header taps are handed to the listener
 * or to separate closure classes.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.utils.getFormattedDate
import com.calnerix.fieldnet.view.custom.misc.DirectionsView
import com.calnerix.fieldnet.view.custom.misc.IDirectionsView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import java.text.DecimalFormat
import java.util.Locale

class StepDateTimeView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : BaseAdvancedStepView(context, attrs, defStyleAttr) {

    init {
        // When the view is built in code there are no XML attributes, so it gets full-width,
        // wrap-height frame params; when it is inflated from XML, the parent's params apply
        // instead.
        if (attrs == null) layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating into `this` attaches the layout's children, which every later `findViewById`
        // call depends on.
        FrameLayout.inflate(context, R.layout.step_date_time_view, this)
    }

    /**
     * The item is stored before anything else so that `collapse`, which reads `item`, works once
     * `setup` has run.
     */
    fun setup(item: AdvancedStepDateTime, listener: AdvancedPlanDetailItemListener) {
        this.item = item

        setViewState(item)
        setupListeners(item, listener)
        setupDateTime(item, listener)
        setupInputs(item, listener)
        setupDirectionsView(item, listener)
    }

    // Collapse

    override fun collapse() {
        // Notifies through the item's own listener, not the one passed to `setup`, then hides the
        // details and shows the down arrow.
        item.listener.onItemCollapsed(item)

        (findViewById<ImageView>(R.id.iv_expand)).setImageResource(R.drawable.ic_menu_down_white)
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = View.GONE
    }

    /**
     * Replaces the index text that `setViewState` first fills from `item.position`.
     */
    override fun setIndex(index: Int) {
        findViewById<TextView>(R.id.tv_index).text = index.toString()
    }

    private fun setViewState(item: AdvancedStepDateTime) {
        // `DecimalFormat` always prints two decimals using the default locale's separator, so a
        // depth of 1.5 becomes "1.50 \"".
        val pattern = "0.00"
        val decimalFormat = DecimalFormat(pattern)

        findViewById<TextView>(R.id.tv_index).text = item.position.toString()
        findViewById<TextView>(R.id.tv_header_depth).text = "${decimalFormat.format(item.depth)} \""
        findViewById<TextView>(R.id.tv_depth).text = "${decimalFormat.format(item.depth)} \""
        // Rate is held as a fraction and shown as a percentage, so 0.25 becomes "25.00%".
        findViewById<TextView>(R.id.tv_rate).text = "${decimalFormat.format(item.rate * 100)}%"
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = if (item.expanded) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.iv_header_spray).visibility = if (item.flowEnabled) View.VISIBLE else View.GONE
        // The accessory icon shows when either battery switch is on; accessories 3 to 5 do not
        // affect it.
        findViewById<ImageView>(R.id.iv_header_accessory).visibility = if (item.batteryOneEnabled || item.batteryTwoEnabled) View.VISIBLE else View.GONE

        if (item.expanded) {
            (findViewById<ImageView>(R.id.iv_expand)).setImageResource(R.drawable.ic_menu_up_white)
        } else {
            (findViewById<ImageView>(R.id.iv_expand)).setImageResource(R.drawable.ic_menu_down_white)
        }
    }

    private fun setupListeners(item: AdvancedStepDateTime, listener: AdvancedPlanDetailItemListener) {
        // Header, remove, depth and rate taps use separate closure classes that each hold the same
        // item and listener.
        findViewById<LinearLayout>(R.id.vg_header).setOnClickListener(
                StepDateTimeViewSetupListenersClosure(item, listener))

        findViewById<AppCompatButton>(R.id.btn_remove_step).setOnClickListener(
                StepDateTimeViewSetupListenersClosure2(listener, item))

        findViewById<TextView>(R.id.tv_depth).setOnClickListener(
                StepDateTimeViewSetupListenersClosure3(listener, item))

        findViewById<TextView>(R.id.tv_rate).setOnClickListener(
                StepDateTimeViewSetupListenersClosure4(listener, item))
    }

    private fun setupDateTime(item: AdvancedStepDateTime, listener: AdvancedPlanDetailItemListener) {
        // MAIN DATE VIEW
        val dateStringInput = "${item.year}-${item.month}-${item.day} ${item.hour}:${item.minute}"
        // The parts are joined without zero padding and passed to `getFormattedDate` with an input
        // pattern and an output pattern.
        findViewById<TextView>(R.id.tv_date_time).text = dateStringInput.getFormattedDate("yyyy-MM-dd HH:mm", "MMMM d hh:mm aa", Locale.US)

        var year = "${item.year}"
        // Keeps the last two digits of the year for the short date text.
        year = year.takeLast(2)
        var month = "${item.month}"
        if (item.month < 10) month = "0$month"
        var day = "${item.day}"
        if (item.day < 10) day = "0${item.day}"
        var amPm = "AM"
        var hour = item.hour
        // Converts to a 12-hour clock: hour 0 becomes 12 AM, hour 12 stays 12 PM, and hour 15 goes
        // on to the subtraction below.
        if (hour < 12) {
            if (hour == 0) hour = 12
        } else amPm = "PM"
        val minute = if (item.minute < 10) "0${item.minute}" else item.minute.toString()
        // This runs after AM/PM has been chosen, so 15 becomes 3, and the padding below turns it
        // into "03".
        if (hour > 12) {
            hour = item.hour.minus(12)
        }

        val hourShort = if (hour < 10) "0$hour" else "$hour"


        // The result uses month/day/year order, each part two digits.
        findViewById<TextView>(R.id.tv_date).text = "$month/$day/$year"
        findViewById<TextView>(R.id.tv_time).text = "$hourShort:$minute $amPm"

        // Picking a new date or time is left to the listener; this view does not rewrite `tv_date`
        // or `tv_time` itself.
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            listener.onDateTimeDateClicked(item)
        }

        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            listener.onDateTimeTimeClicked(item)
        }
    }

    private fun setupDirectionsView(item: AdvancedStepDateTime, listener: AdvancedPlanDetailItemListener) {
        // Each of the three icons is shown only for its own direction, so a value other than these
        // three hides all of them.
        findViewById<ImageView>(R.id.iv_direction_stop).visibility = if (item.direction == Direction.STOP) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_direction_forward).visibility = if (item.direction == Direction.FORWARD) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_direction_reverse).visibility = if (item.direction == Direction.BACKWARD) View.VISIBLE else View.GONE
        // A direction chosen in the selector is written into the item and reported through
        // `onItemUpdate`.
        findViewById<DirectionsView>(R.id.directionsView).setup(item.direction, object : IDirectionsView {
            override fun onDirectionSelected(direction: Direction) {
                item.direction = direction
                listener.onItemUpdate(item)
            }
        })
    }

    private fun setupInputs(item: AdvancedStepDateTime, listener: AdvancedPlanDetailItemListener) {
        // Flow
        findViewById<Switch>(R.id.switch_flow).isChecked = item.flowEnabled
        // The handler flips the model's flag instead of reading the switch, so the item and the
        // switch stay matched only while every click toggles both.
        findViewById<Switch>(R.id.switch_flow).setOnClickListener {
            item.flowEnabled = !item.flowEnabled
            listener.onItemUpdate(item)
        }

        // Battery 1
        findViewById<Switch>(R.id.switch_battery_1).isChecked = item.batteryOneEnabled
        // Battery 1 has no capability check and is always editable.
        findViewById<Switch>(R.id.switch_battery_1).setOnClickListener(StepDateTimeViewSetupInputsClosure2(item, listener))

        // Battery 2
        if (item.capabilities?.acc2Enabled!!) {
            // `setup` requires `capabilities` and `acc2Enabled` to be non-null. When accessory 2
            // is supported, its tooltip is hidden and the switch reflects and edits the item.
            findViewById<ImageView>(R.id.iv_acc2_tooltip).visibility = View.GONE
            findViewById<Switch>(R.id.switch_battery_2).isChecked = item.batteryTwoEnabled
            findViewById<Switch>(R.id.switch_battery_2).setOnClickListener(StepDateTimeViewSetupInputsClosure3(item, listener))
        } else {
            // When accessory 2 is unsupported, the switch is forced off and disabled, and tapping
            // the tooltip shows a short toast instead.
            findViewById<Switch>(R.id.switch_battery_2).isChecked = false
            findViewById<Switch>(R.id.switch_battery_2).isEnabled = false
            findViewById<ImageView>(R.id.iv_acc2_tooltip).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_acc2_tooltip).setOnClickListener {
                Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc2), Toast.LENGTH_SHORT).show()
            }
        }

        // Expanded Accessories
        if (item.capabilities?.acc3Enabled != null && item.capabilities?.acc4Enabled != null && item.capabilities?.acc5Enabled != null) {   // Check if the device supports ACC3+

            // The extra row appears only when the flags for accessories 3, 4 and 5 are all
            // non-null. After that check, the `!!` reads below cannot fail, and each flag decides
            // separately whether its switch is live.
            findViewById<View>(R.id.layout_exp_accessories).visibility = View.VISIBLE

            // Accessory 3
            if (item.capabilities?.acc3Enabled!!) {
                // Accessory 3 follows the same pattern as accessory 2, with its own tooltip string
                // and closure.
                findViewById<ImageView>(R.id.iv_acc3_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc3).isChecked = item.accessory3Enabled
                findViewById<Switch>(R.id.switch_acc3).setOnClickListener(StepDateTimeViewSetupInputsClosure5(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc3).isChecked = false
                findViewById<Switch>(R.id.switch_acc3).isEnabled = false
                findViewById<ImageView>(R.id.iv_acc3_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc3_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc3), Toast.LENGTH_SHORT).show()
                }
            }

            // Accessory 4
            if (item.capabilities?.acc4Enabled!!) {
                // Accessory 4 is handled the same way, so its switch stays off and disabled when
                // the flag is false.
                findViewById<ImageView>(R.id.iv_acc4_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc4).isChecked = item.accessory4Enabled
                findViewById<Switch>(R.id.switch_acc4).setOnClickListener(StepDateTimeViewSetupInputsClosure7(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc4).isChecked = false
                findViewById<Switch>(R.id.switch_acc4).isEnabled = false
                findViewById<ImageView>(R.id.iv_acc4_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc4_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc4), Toast.LENGTH_SHORT).show()
                }
            }

            // Accessory 5
            if (item.capabilities?.acc5Enabled!!) {
                // Accessory 5 follows the same pattern, using the `accessory5Enabled` field.
                findViewById<ImageView>(R.id.iv_acc5_tooltip).visibility = View.GONE
                findViewById<Switch>(R.id.switch_acc5).isChecked = item.accessory5Enabled
                findViewById<Switch>(R.id.switch_acc5).setOnClickListener(StepDateTimeViewSetupInputsClosure9(item, listener))
            } else {
                findViewById<Switch>(R.id.switch_acc5).isChecked = false
                findViewById<Switch>(R.id.switch_acc5).isEnabled = false
                findViewById<ImageView>(R.id.iv_acc5_tooltip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_acc5_tooltip).setOnClickListener {
                    Toast.makeText(context, resources.getString(R.string.endgun_mapped_to_acc5), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // When any of the three flags is null, the whole row is hidden, and its switches keep
            // whatever checked and enabled state they already had.
            findViewById<View>(R.id.layout_exp_accessories).visibility = View.GONE
        }

    }

}
