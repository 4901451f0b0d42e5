/*
 * Screen for logging available water for one crop zone. It reads a field id and a JSON crop zone
 * from the launching intent, passes them to the presenter, and forwards every button tap to it.
 * The presenter answers through the IAvailableWaterView methods, which relabel the two buttons or
 * open a date picker or a numeric input dialog. Those dialogs send their results back to the
 * presenter. The button texts double as state, since the presenter reads the shown date and amount
 * back from them.
 */
package com.calnerix.fieldnet.view.advisor.zones.water

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import kotlinx.android.synthetic.main.activity_available_water.*
import java.util.Calendar
import javax.inject.Inject

class AvailableWaterActivity : BaseActivity(), IAvailableWaterView {
    @Inject
    internal lateinit var presenter: AvailableWaterPresenter

    @InjectExtra
    internal lateinit var cropZone: String

    /**
     * Boxed Integer extra; onCreate unboxes it with toInt() before handing it to the presenter.
     */
    @InjectExtra
    internal lateinit var fieldId: Integer

    /**
     * The layout must be set before the click listeners and toolbar setup touch btn_date,
     * btn_available_water and toolbar. start runs last, so the presenter holds the field and zone
     * before any tap can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("AvailableWater")
        setContentView(R.layout.activity_available_water)
        ButterKnife.bind(this)
        setupClickListeners()
        setupToolbar()
        presenter.start(fieldId.toInt(), cropZone)
    }

    /**
     * Gives the injector the module that binds this activity as the IAvailableWaterView the
     * presenter is built with.
     */
    override fun getModule(): Any {
        return AvailableWaterModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun success(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun bindDateToButton(dateString: String) {
        btn_date.text = dateString
    }

    override fun bindAmountToButton(amount: String) {
        btn_available_water.text = amount
    }

    override fun openDatePicker(selectedDate: Calendar) {
        // The listener passes along the calendar the picker opened with, so onDateChanged can keep
        // its hour of day. The dialog's month is zero-based, like Calendar.MONTH, so values pass
        // through unchanged.
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                presenter.onDateChanged(selectedDate, year, month, dayOfMonth)
            }, selectedDate.get(Calendar.YEAR),
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    /**
     * Opens a pop-up dialog containing user input field for entering available water
     */
    override fun openAmountInput(defaultValue: String) {
        // The hint is "0.0" and the field is prefilled with defaultValue; the false argument means
        // empty input isn't accepted. Confirmed text goes to the presenter as a raw string, and
        // parsing happens there.
        MaterialDialog.Builder(this)
            .title(getString(R.string.available_water))
            .positiveText(getString(R.string.done))
            .negativeText(getString(R.string.cancel))
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .input("0.0", defaultValue, false) { _, input ->
                presenter.onAvailableWaterChanged(
                    input.toString()
                )
            }
            .onNegative { dialog, which ->
                dialog.dismiss()
            }
            .dismissListener { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Each tap sends the button's current label, so the presenter gets the shown date or amount,
     * or the "---" placeholder, rather than a stored value.
     */
    private fun setupClickListeners() {
        btn_date.setOnClickListener {
            presenter.onDateClicked(btn_date.text.toString())
        }

        btn_available_water.setOnClickListener {
            presenter.onAvailableWaterClicked(btn_available_water.text.toString())
        }
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.log_available_water)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_profile) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else if (item.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }
}
