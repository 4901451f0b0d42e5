/*
 * Shows an irrigation chart and eight schedule values for one equipment and zone, and lets the
 * user pick which day to view. onCreate binds the views, sets up the toolbar and starts the
 * presenter with the equipment id and zone id, then wires the day button. The presenter pushes
 * results back through the view methods. Chart data also sets the earliest and latest selectable
 * dates, which the date picker reads on each click. A chosen date goes back to the presenter
 * through onDateChanged.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.IrrigationInfo
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import kotlinx.android.synthetic.main.activity_irrigation_schedule.*
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class IrrigationScheduleActivity : BaseActivity(), IIrrigationScheduleView {

    @Inject
    internal lateinit var presenter: IrrigationSchedulePresenter

    /**
     * These are the picker bounds taken from the first and last chart entries. They stay null
     * until non-empty chart data arrives, and the picker is unbounded until then.
     */
    private var minDate: Date? = null
    private var maxDate: Date? = null

    /**
     * Both fields are lateinit, so reading either before it is assigned throws. They must be set
     * from the intent extras before onCreate calls presenter.start.
     */
    internal lateinit var equipmentId: Integer

    internal lateinit var zoneId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("IrrigationInfo")
        setContentView(R.layout.activity_irrigation_schedule)

        ButterKnife.bind(this)
        setupToolbar()
        // This runs after setContentView and binding, so the views that the presenter's callbacks
        // write to already exist.
        presenter.start(equipmentId.toInt(), zoneId)
        setupDayButton()
    }

    override fun getModule(): Any {
        return IrrigationScheduleModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun bindChartData(data: List<IrrigationInfo>, date: Date) {
        graph_irrigation.setup(data, date)

        // Empty data keeps the previous bounds. Otherwise the list order decides them: entries for
        // days 1 to 10 give a minimum of day 1 and a maximum of day 10 only when the list is
        // sorted ascending.
        if(data.isNotEmpty()) {
            minDate = DateFormatUtil.getIrrigationScheduleDate(data[0].created)
            maxDate = DateFormatUtil.getIrrigationScheduleDate(data[data.size - 1].created)
        }
    }

    /**
     * The list needs at least eight entries in this fixed order. A shorter list throws
     * IndexOutOfBoundsException partway through, after the earlier text fields have already been
     * set.
     */
    override fun bindScheduleData(scheduleData: List<String>) {
        tv_historical_depletion_value.text = scheduleData[0]
        tv_depletion_with_irrigation_value.text = scheduleData[1]
        tv_depletion_no_irrigation_value.text = scheduleData[2]
        tv_wilting_point_value.text = scheduleData[3]
        tv_crop_stress_value.text = scheduleData[4]
        tv_field_capacity_value.text = scheduleData[5]
        tv_safety_value.text = scheduleData[6]
        tv_refill_value.text = scheduleData[7]
    }

    override fun bindDateToButton(dateString: String) {
        btn_day.text = dateString
    }

    private fun setupDayButton() {
        // The picked year, month and day go into a fresh calendar that keeps the current time of
        // day. The picker's month is zero-based like Calendar.MONTH, so March arrives as 2 and
        // passes through unchanged.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            presenter.onDateChanged(calendar.time)
        }

        // This calendar is created once and reused across clicks. When the button shows the
        // placeholder "---", the dialog opens on the last parsed date, or on today if none was
        // parsed.
        val calendar = Calendar.getInstance()
        btn_day.setOnClickListener {
            if (btn_day.text.toString() != "---") {
                calendar.time = DateFormatUtil.getIrrigationScheduleButtonDate(btn_day.text.toString())
            }
            val dialog = DatePickerDialog(
                this@IrrigationScheduleActivity, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Bounds are applied to each new dialog, so chart data that arrives later takes effect
            // on the next click.
            if(minDate != null) {
                dialog.datePicker.minDate = minDate!!.time
            }
            if(maxDate != null) {
                dialog.datePicker.maxDate = maxDate!!.time
            }
            dialog.show()
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.irrigation_schedule)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
        // The listener returns false for every item after handling profile and logout.
        toolbar.setOnMenuItemClickListener { item ->
            if(item.itemId == R.id.action_profile) {
                startActivity(Intent(this@IrrigationScheduleActivity, SettingsActivity::class.java))

            } else if(item.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }
            false
        }
    }

    override fun success(message: String) { }
}
