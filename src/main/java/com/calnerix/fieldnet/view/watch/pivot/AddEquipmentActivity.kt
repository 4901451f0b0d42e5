/*
 * Runs the add-equipment form. Each row click is forwarded to AddEquipmentPresenter, which answers
 * by calling one of the show…Dialog methods. The dialog result goes back through an on…Input or
 * on…Selected call, and the presenter then calls the matching bind method to write the value into
 * the row. The activity keeps no form values of its own beyond what the row views display, and
 * bindReEnterText reads the serial number back from its row to compare. The flow ends in
 * toEquipmentSettings, which opens a settings screen chosen by RTU type and finishes this one.
 */
package com.calnerix.fieldnet.view.watch.pivot

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import android.widget.Toast
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Rtu
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity
import com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import com.uchuhimo.collections.BiMap
import com.uchuhimo.collections.biMapOf
import kotlinx.android.synthetic.main.activity_add_equipment.*
import javax.inject.Inject

class AddEquipmentActivity : BaseActivity(), IAddEquipmentView {

    /**
     * Filled in by AddEquipmentActivity$$InjectAdapter.injectMembers. As a lateinit, any read
     * before injection throws.
     */
    @Inject
    internal lateinit var presenter: AddEquipmentPresenter

    override fun getModule(): Any {
        return AddEquipmentModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    /**
     * Lazy because getString needs the activity's resources, so the map is built on first use
     * after creation. The four labels must differ, since showEquipmentTypeDialog turns a picked
     * label back into a type through the inverse map.
     */
    private val equipmentTypeMap: BiMap<Rtu.RtuType, String> by lazy {
        biMapOf(
                Rtu.RtuType.SERIES500 to getString(R.string.add_equipment_500_series),
                Rtu.RtuType.SERIES700 to getString(R.string.add_equipment_700_series),
                Rtu.RtuType.PIVOT_WATCH to getString(R.string.add_equipment_pivot_watch),
                Rtu.RtuType.HOSE_REEL to getString(R.string.add_equipment_hose_reel)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_equipment)
        ButterKnife.bind(this)

        setupToolbar()

        item_serial_number.setOnClickListener { presenter.onSerialNumberClick() }
        item_re_enter.setOnClickListener {
            // The click is forwarded only while the row is enabled, and bindSerialNumberText
            // controls that state.
            if (item_re_enter.isEnabled) {
                presenter.onReEnterClick()
            }
        }
        item_pivot_name.setOnClickListener { presenter.onPivotNameClick() }
        item_account.setOnClickListener {
            // bindAccount disables this row when there is a single account, so no picker opens
            // then.
            if (item_account.isEnabled) {
                presenter.onAccountClick()
            }
        }
        item_equipment_type.setOnClickListener { presenter.onEquipmentTypeClick() }

        // Starts disabled so the re-entry row cannot be used until a non-empty serial number has
        // been bound.
        item_re_enter.setEnabled(false)

        // Called last so the toolbar menu and all row listeners already exist for whatever the
        // presenter calls back during start.
        presenter.start()
    }

    /**
     * Uses a phone keypad with a digit-pattern hint. The false argument disallows empty input, so
     * Save cannot be pressed with a blank field.
     */
    override fun showSerialNumberDialog(serialNumber: String?) {
        // alwaysCallInputCallback makes the input lambda run on each edit, so this local holds the
        // latest text when Save's onPositive fires.
        var userInput = ""
        MaterialDialog.Builder(this)
                .title(getString(R.string.enter_serial_number))
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input("00000-0000", serialNumber, false) { dialog, input -> userInput = input.toString() }
                .alwaysCallInputCallback()
                .onPositive { _, _ -> presenter.onSerialNumberInput(userInput) }
                .show()
    }

    /**
     * Same dialog as the serial number one, but the result goes to onReEnterInput. The presenter
     * decides what is prefilled.
     */
    override fun showReEnterDialog(serialNumber: String?) {
        var userInput = ""
        MaterialDialog.Builder(this)
                .title(getString(R.string.re_enter_serial_number))
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input("00000-0000", serialNumber, false) { dialog, input -> userInput = input.toString() }
                .alwaysCallInputCallback()
                .onPositive { _, _ -> presenter.onReEnterInput(userInput) }
                .show()
    }

    override fun showPivotNameDialog(pivotName: String?) {
        var userInput = ""
        MaterialDialog.Builder(this)
                .title(getString(R.string.enter_pivot_name))
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .input(getString(R.string.pivot_name), pivotName, false) { dialog, input -> userInput = input.toString() }
                .alwaysCallInputCallback()
                .onPositive { _, _ -> presenter.onPivotNameInput(userInput) }
                .show()
    }

    /**
     * Only the tapped index goes back to the presenter, so accountList must be in the same order
     * as the presenter's own list.
     */
    override fun showAccountDialog(accountList: List<String>) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.select_account))
                .items(accountList)
                .itemsCallback { dialog, itemView, position, text ->
                    presenter.onAccountSelected(position)
                    dialog.dismiss()
                }
                .show()
    }

    override fun showEquipmentTypeDialog() {
        // The list follows RtuType.values() order, and any type missing from the map shows as
        // "--". Since "--" has no inverse entry, picking it gives PIVOT_WATCH.
        val items = Rtu.RtuType.values().map { type -> equipmentTypeMap[type] ?: "--" }
        MaterialDialog.Builder(this)
                .title(getString(R.string.enter_equipment_type))
                .items(items)
                .itemsCallback { dialog, itemView, position, text ->
                    // Unknown labels fall back to a Pivot Watch
                    presenter.onEquipmentTypeInput(equipmentTypeMap.inverse[text.toString()] ?: Rtu.RtuType.PIVOT_WATCH)
                    dialog.dismiss()
                }
                .show()
    }

    override fun bindEquipmentTypeDialog(input: Rtu.RtuType) {
        // A type absent from the map yields null, which leaves the row's value text blank.
        item_equipment_type.findViewById<TextView>(R.id.tv_value).text = equipmentTypeMap[input]
    }

    override fun bindSerialNumberText(serialNumber: String?) {
        item_serial_number.findViewById<TextView>(R.id.tv_value).text = serialNumber
        // For example, null or "" disables the re-entry row and "12345-6789" enables it.
        item_re_enter.setEnabled(!serialNumber.isNullOrEmpty())
    }

    override fun bindReEnterText(serialNumber: String?) {
        // The stored serial number is read back from the serial row's displayed text rather than
        // from any field.
        val savedSerialNumber = item_serial_number.findViewById<TextView>(R.id.tv_value).text

        // On a mismatch the re-entry row keeps its old value, and the non-cancelable alert must be
        // dismissed with its button.
        if (serialNumber != savedSerialNumber) {
            AlertDialog.Builder(this)
                    .setPositiveButton("Okay", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    .setMessage("The Re-Entry value does not match the Serial Number entry.")
                    .setCancelable(false)
                    .show()
        } else {
            item_re_enter.findViewById<TextView>(R.id.tv_value).text = serialNumber
        }
    }

    override fun bindPivotNameText(pivotName: String?) {
        item_pivot_name.findViewById<TextView>(R.id.tv_value).text = pivotName
    }

    override fun bindAccount(accountName: String, isOnlyAccount: Boolean) {
        item_account.findViewById<TextView>(R.id.tv_value).text = accountName
        // A single account leaves nothing to choose, so the row is disabled and its click guard
        // ignores taps.
        item_account.setEnabled(!isOnlyAccount)
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun showNextButton(showNext: Boolean) {
        // Toggles whichever item is first in the menu inflated by setupToolbar, so it depends on
        // that menu's item order.
        toolbar.menu.getItem(0).isVisible = showNext
    }

    override fun toEquipmentSettings(id: Int, rtuType: Rtu.RtuType) {
        // Covers all four mapped types. Pivot Watch and Hose Reel share one settings screen and
        // differ only by the deviceType extra.
        when (rtuType) {
            Rtu.RtuType.PIVOT_WATCH -> {
                val intent = Intent(this, EquipmentSettingsActivity::class.java)
                intent.putExtra("deviceType", "PWATCH")
                intent.putExtra("id", id)
                startActivity(intent)
                // finish() removes the add form from the back stack, so Back from settings does
                // not return to it.
                finish()
            }
            Rtu.RtuType.HOSE_REEL -> {
                val intent = Intent(this, EquipmentSettingsActivity::class.java)
                intent.putExtra("deviceType", "HOSEREEL")
                intent.putExtra("id", id)
                startActivity(intent)
                finish()
            }
            Rtu.RtuType.SERIES500, Rtu.RtuType.SERIES700 -> {
                val intent = Intent(this, EquipmentSettings500700Activity::class.java)
                // This screen takes the id under EQUIPMENT_KEY, not under the "id" key used by the
                // other branches.
                intent.putExtra("EQUIPMENT_KEY", id)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setupToolbar() {
        toolbar.setTitle(getString(R.string.add_equipment))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener({ onBackPressed() })
        // Inflated here, before presenter.start(), because showNextButton reads from this menu.
        toolbar.inflateMenu(R.menu.menu_add_pivot_watch)
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_next) {
                presenter.startPivotWatchCreation()
            } else if (menuItem.itemId == R.id.action_profile) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else if (menuItem.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }
            // Returns false after handling, so the click is reported as not consumed.
            false
        }

    }
}
