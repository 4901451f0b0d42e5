/*
 * Shows one advanced plan step of type AdvancedStepFieldNetAdvisor and sends the user's actions
 * back to a plan-detail listener. setup first stores the item, then sets the header state, wires
 * the header and remove clicks, formats the scheduled date and time, and binds the direction
 * picker. collapse works on whatever item setup last stored. Every edit changes the passed item in
 * place and reports it through onItemUpdate or a click-specific callback, so the view does not
 * redraw itself.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.plan.AdvancedStepFieldNetAdvisor
import com.calnerix.fieldnet.utils.getFormattedDate
import com.calnerix.fieldnet.view.custom.misc.DirectionsView
import com.calnerix.fieldnet.view.custom.misc.IDirectionsView
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailItemListener

import java.util.Locale

class StepFieldNetAdvisorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdvancedStepView(context, attrs, defStyleAttr){

    init {
        // Only a view built without XML attributes, such as one made in code, gets full width and
        // wrap-content height here. Inflated views keep the layout params from their XML.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The layout is inflated with this view as its parent, so the findViewById lookups below
        // search this step's own children.
        inflate(context, R.layout.step_field_net_advisor_view, this)
    }

    fun setup(item: AdvancedStepFieldNetAdvisor,
              listener: AdvancedPlanDetailItemListener
    ) {
        // The item is kept on the view so that collapse can reach it later without a parameter.
        this.item = item
        setViewState(item)
        setupListeners(item, listener)
        setupDateTime(item, listener)
        setupDirectionsView(item, listener)
    }

    override fun collapse() {
        // Notifies through the listener carried by the item, then shows the down arrow and hides
        // the details. item.expanded itself is left unchanged here.
        item.listener.onItemCollapsed(item)
        findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
        findViewById<ConstraintLayout>(R.id.vg_details).visibility = View.GONE
    }

    /**
     * Replaces the index text that setViewState filled in from item.position.
     */
    override fun setIndex(index: Int) {
        findViewById<TextView>(R.id.tv_index).text = index.toString()
    }

    private fun setViewState(item: AdvancedStepFieldNetAdvisor) {
        findViewById<TextView>(R.id.tv_index).text = item.position.toString()
        // FORWARD shows only the forward icon and BACKWARD only the reverse one. Any other
        // direction value hides both.
        findViewById<ImageView>(R.id.iv_direction_forward).visibility =
            if (item.direction == Direction.FORWARD) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_direction_reverse).visibility =
            if (item.direction == Direction.BACKWARD) View.VISIBLE else View.GONE
        // The expanded flag controls two things together: whether the details are visible and
        // which arrow is shown. Expanded shows the up arrow.
        findViewById<ConstraintLayout>(R.id.vg_details).visibility =
            if (!item.expanded) View.GONE else View.VISIBLE
        if (item.expanded) {
            findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_up_white)
        } else {
            findViewById<ImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)
        }
    }

    private fun setupListeners(item: AdvancedStepFieldNetAdvisor, listener: AdvancedPlanDetailItemListener) {
        findViewById<LinearLayout>(R.id.vg_header).setOnClickListener {
            // The flag is flipped on the item and reported to the listener. Nothing here hides or
            // shows vg_details, so this view changes only when setup runs again.
            item.expanded = !item.expanded
            listener.onItemUpdate(item)
        }
        findViewById<AppCompatButton>(R.id.btn_remove_step).setOnClickListener {
            listener.onRemoveStepClicked(item)
        }
    }

    private fun setupDateTime(item: AdvancedStepFieldNetAdvisor, listener: AdvancedPlanDetailItemListener) {
        // Fields are joined without padding, so a month of 3 and a minute of 7 appear as "3" and
        // "7". The string is passed to getFormattedDate with the input and output patterns.
        val dateTime = "${item.year}-${item.month}-${item.day} ${item.hour}:${item.minute}"
        findViewById<TextView>(R.id.tv_fieldnet_date_time).text =
            dateTime.getFormattedDate("yyyy-MM-dd HH:mm", "MMMM d hh:mm aa", Locale.US)

        // A four-digit year keeps its final two digits. Month, day and minute get a leading zero
        // below 10, so 7 becomes "07".
        val year = item.year.toString().takeLast(2)
        val month = if (item.month < 10) "0" + item.month else item.month.toString()
        val day = if (item.day < 10) "0" + item.day else item.day.toString()
        var hour = item.hour
        val minute = if (item.minute < 10) "0" + item.minute else item.minute.toString()
        val amPm: String
        // Convert to a 12-hour clock
        if (hour < 12) {
            // Hour 0 becomes 12 AM. Hours 1 through 11 stay as they are and are marked AM.
            if (hour == 0) {
                hour = 12
            }
            amPm = "AM"
        } else {
            // Hour 12 stays 12 PM. Hours 13 through 23 drop by 12, so 15 becomes 3 PM.
            if (hour > 12) {
                hour -= 12
            }
            amPm = "PM"
        }
        // The 12-hour value gets a leading zero, so 3 shows as "03".
        val hourText = if (hour < 10) "0$hour" else hour.toString()

        // Shown as MM/dd/yy and hh:mm AM/PM, separately from the tv_fieldnet_date_time text set
        // above.
        findViewById<TextView>(R.id.tv_date).text = "$month/$day/$year"
        findViewById<TextView>(R.id.tv_time).text = "$hourText:$minute $amPm"

        // Tapping the date or the time only passes the item on. Any new value has to come back
        // through the listener.
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            listener.onFieldNetDateClicked(item)
        }

        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            listener.onFieldNetTimeClicked(item)
        }
    }

    private fun setupDirectionsView(item: AdvancedStepFieldNetAdvisor, listener: AdvancedPlanDetailItemListener) {
        // A chosen direction is written into the item and reported through onItemUpdate. The
        // forward and reverse icons are updated only when setViewState runs again.
        findViewById<DirectionsView>(R.id.directionsView).setup(item.direction, object : IDirectionsView {
            override fun onDirectionSelected(direction: Direction) {
                item.direction = direction
                listener.onItemUpdate(item)
            }
        })
    }
}
