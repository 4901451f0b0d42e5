/*
 * Edits one LoadManagementDay's start and end times with time picker dialogs, and marks the day as
 * off all day with a checkbox. Call setup before any click, because data is lateinit and every
 * listener reads it. Each change writes to data first and then calls bindAll, which copies data
 * back into the two text fields and the checkbox. The view therefore shows the model as it was
 * after the last edit. The pickers keep the end time from falling before the start time.
 */
package com.calnerix.fieldnet.view.custom.equipment.load

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay
import com.calnerix.fieldnet.utils.endTimeHour
import com.calnerix.fieldnet.utils.endTimeMinute
import com.calnerix.fieldnet.utils.endTimeString
import com.calnerix.fieldnet.utils.isFullDay
import com.calnerix.fieldnet.utils.startTimeHour
import com.calnerix.fieldnet.utils.startTimeMinute
import com.calnerix.fieldnet.utils.startTimeString

class EquipmentLoadControlSettings @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Only a view built in code, with no XML attributes, gets match-parent width and
        // wrap-content height; an inflated view keeps its XML layout params.
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        inflate(getContext(), R.layout.view_equipment_load_control_settings, this)
    }

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    lateinit var data: LoadManagementDay

    fun setup(data: LoadManagementDay, offAllDayAction: () -> LoadManagementDay) {
        this.data = data
        bindAll()

        findViewById<AppCompatEditText>(R.id.et_from_time).setOnClickListener {
            TimePickerDialog(
                context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    // times are stored as seconds since midnight
                    this.data.startTime = hourOfDay * 60.0 * 60 + minute * 60.0
                    // If the new start passes the end, the end is raised to match. For example,
                    // picking 14:30 stores 52200.0; an end of 36000.0 (10:00) then becomes
                    // 52200.0.
                    if (this.data.endTime < this.data.startTime) {
                        this.data.endTime = this.data.startTime
                    }
                    bindAll()
                },
                this.data.startTimeHour().toInt(),
                this.data.startTimeMinute().toInt(),
                false
            ).show()
        }

        findViewById<AppCompatEditText>(R.id.et_until_time).setOnClickListener {
            TimePickerDialog(
                context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    val endTime = hourOfDay * 60.0 * 60 + minute * 60.0
                    // An end at or before the start is clamped to the start. For example, picking
                    // 08:00 (28800.0) while the start is 09:00 (32400.0) stores 32400.0.
                    if (this.data.startTime < endTime) {
                        this.data.endTime = endTime
                    } else {
                        this.data.endTime = this.data.startTime
                    }
                    bindAll()
                },
                this.data.endTimeHour().toInt(),
                this.data.endTimeMinute().toInt(),
                false
            ).show()
        }
        // Only checking the box acts; unchecking leaves data unchanged.
        findViewById<CheckBox>(R.id.cb_off_all_day).setOnClickListener {
            val cbChecked = findViewById<CheckBox>(R.id.cb_off_all_day).isChecked
            if (cbChecked) {
                // Replaces the held day with the callback's result, so later picker edits change
                // that object and not the one passed to setup.
                this.data = offAllDayAction()
                bindAll()
            }
        }


    }

    /**
     * Called after every change so the fields and checkbox stay in step with data.
     */
    private fun bindAll() {
        findViewById<AppCompatEditText>(R.id.et_from_time).setText(data.startTimeString())
        findViewById<AppCompatEditText>(R.id.et_until_time).setText(data.endTimeString())
        findViewById<CheckBox>(R.id.cb_off_all_day).isChecked = data.isFullDay
    }

}
