/*
 * Shows the rainfall entries for one piece of equipment as a list and passes user actions to the
 * presenter. onCreate builds the list and toolbar, then starts the presenter with the equipment
 * id. After that the presenter calls back through the view methods to fill the list, label the
 * date button and open dialogs. A tap on the date button, a chosen week range and a confirmed
 * input value each go back to the presenter. The activity keeps no rainfall state of its own
 * beyond what the adapter displays.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.IWeekPickerDialog
import com.calnerix.fieldnet.view.custom.WeekPickerDialog
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.android.synthetic.main.activity_rainfall.*
import java.util.Date
import javax.inject.Inject

class RainfallActivity : BaseActivity(), IRainfallView, IWeekPickerDialog {

    @Inject
    internal lateinit var presenter: RainfallPresenter

    @Inject
    internal lateinit var adapter: RainfallAdapter

    @InjectExtra("equipmentId")
    internal lateinit var equipmentId: Integer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rainfall)

        ButterKnife.bind(this)

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter

        setupOnClickListeners()
        setupToolbar()

        // The presenter starts last, after the adapter is attached and the listeners are set, so
        // anything it pushes to the view has somewhere to land.
        presenter.start(equipmentId.toInt())
    }

    override fun getModule(): Any {
        return RainfallModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun setDataItems(dataItems: List<Rainfall>) {
        adapter.setItems(dataItems)

        // An empty list still clears the adapter and then shows the empty-state message. Any
        // non-empty list hides the message again.
        if (dataItems.isEmpty())
            tv_empty_state.visibility = View.VISIBLE
        else
            tv_empty_state.visibility = View.GONE
    }

    override fun updateDataItem(dataItem: Rainfall) {
        adapter.updateItem(dataItem)
    }

    override fun bindDateRange(dateRange: String) {
        btn_date_range.text = dateRange
    }

    override fun openDateRangeDialog(start: Date, end: Date) {
        val dialog = WeekPickerDialog()
        // This activity registers itself as the range listener, so the dialog's choice comes back
        // through onRangeSelected.
        dialog.registerOnRangeSetListener(this)
        dialog.setDefaultDateRange(start, end)
        dialog.show(supportFragmentManager, "dialog")
    }

    override fun openInputDialog(rainfall: Rainfall, adjustedRainfall: String) {
        // The add-data label means there is no value yet, so the field starts blank. Otherwise
        // only the text before the first space is kept: "1,250.5 in" gives "1,250.5", and the
        // commas stripped below leave "1250.5" as the prefill for the decimal number field.
        val post = if (adjustedRainfall != getString(R.string.add_data))
            adjustedRainfall.split(" ")[0]
        else
            ""

        MaterialDialog.Builder(this)
            .title(getString(R.string.add_data))
            .positiveText(getString(R.string.done))
            .negativeText(getString(R.string.cancel))
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input("0.0", post.replace(",", ""), false) { _, input ->
                presenter.onDataAdded(rainfall, input.toString())
            }.onNegative { dialog, _ ->
                dialog.dismiss()
            }.dismissListener { dialog ->
                dialog.dismiss()
            }.show()
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * WeekPickerDialog calls this with the chosen days, which pass straight to the presenter.
     */
    override fun onRangeSelected(start: CalendarDay, end: CalendarDay) {
        presenter.onRangeSelected(start, end)
    }

    private fun setupOnClickListeners() {
        btn_date_range.setOnClickListener {
            // The button's current label is the only range information sent, because the activity
            // keeps no dates of its own.
            presenter.onRangeClick(btn_date_range.text.toString())
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.rainfall)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_profile -> startActivity(Intent(this, SettingsActivity::class.java))
                R.id.action_logout -> onLogout(LogoutEvent())
            }
            // Returning false reports every menu click as unhandled, even after the profile screen
            // opens or logout runs.
            false
        }
    }
}
