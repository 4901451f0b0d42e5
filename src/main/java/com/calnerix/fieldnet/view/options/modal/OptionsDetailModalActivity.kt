/*
 * Shows a modal screen for editing the option settings of one input. newInstance packs the input's
 * int value and Parceler-wrapped Options and Dashboard into an Intent. onCreate reads them back
 * lazily and passes them to the injected presenter. The presenter then drives the screen through
 * bindTitle, setDataItems and the two dialog methods. Edits are held in presenter.options and are
 * returned as the activity result when the toolbar back arrow is tapped.
 */
package com.calnerix.fieldnet.view.options.modal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Options
import com.calnerix.fieldnet.data.model.Options.Input
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.getResultIntent
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.OptionsDetailAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_options_detail_modal.*
import org.parceler.Parcels

val INPUT_KEY = "INPUT_KEY"
val OPTIONS_KEY = "OPTIONS_KEY"
val DASHBOARD_KEY = "DASHBOARD_KEY"

class OptionsDetailModalActivity: BaseActivity(), IOptionsDetailModalView {

    companion object {

        fun newInstance(context: Context, input: Input, options: Options, dashboard: Dashboard): Intent {
            val intent = Intent(context, OptionsDetailModalActivity::class.java)
            intent.putExtra(INPUT_KEY, input.value)
            intent.putExtra(OPTIONS_KEY, Parcels.wrap(options))
            intent.putExtra(DASHBOARD_KEY, Parcels.wrap(dashboard))
            return intent
        }
    }

    /**
     * If Input.fromValue returns null for the stored int, ANALOG_INPUT_1 is used. That int is 0
     * when the extra is absent.
     */
    val input by lazy { Input.fromValue(intent.getIntExtra(INPUT_KEY, 0)) ?: Input.ANALOG_INPUT_1 }

    /**
     * The cast throws if the unwrapped extra is not an Options. Nothing is read until onCreate
     * hands the value to the presenter.
     */
    val options by lazy { intent.unwrapParcelableExtra(OPTIONS_KEY) as Options }

    val dashboard by lazy { intent.unwrapParcelableExtra(DASHBOARD_KEY) as Dashboard }

    @Inject lateinit var presenter: OptionsDetailModalPresenter

    lateinit var adapter: OptionsDetailAdapter

    override fun getModule(): Any {
        return OptionsDetailModalModule(this)
    }

    override fun getPresenter(): IBasePresenter? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options_detail_modal)
        // The adapter has to exist before presenter.start runs, because the presenter can call
        // setDataItems, which writes to the adapter.
        adapter = OptionsDetailAdapter()
        setupToolbar()
        setupUI()

        presenter.start(
                input,
                options,
                dashboard
        )
    }

    fun setupUI() {
        rv_options_edit_list.layoutManager = LinearLayoutManager(this)
        rv_options_edit_list.adapter = adapter
    }

    override fun bindTitle(type: OptionDisplayPropertyType) {
        toolbar.title = getOptionDisplayPropertyType(type)
    }

    override fun setDataItems(list: List<Any>) {
        adapter.setItems(list)
    }

    /**
     * alwaysCallInputCallback makes validate run on every edit. A non-null warning is shown in the
     * content view and disables OK, so action only receives text that passed the most recent
     * validation.
     */
    override fun showInputDialog(type: OptionDisplayPropertyType, value: String?, unit: String, validate: (input: String) -> OptionsDisplayWarningMessage?, action: (input: String) -> Unit) {
        MaterialDialog.Builder(this)
                .title("Enter ${getOptionDisplayPropertyType(type)} ($unit)")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
                .alwaysCallInputCallback()
                .input("", value) { dialog, input ->
                    val message = validate(input.toString())?.let { message -> getOptionDisplayWarningMessage(message) }
                    dialog.contentView?.text = message
                    val positiveButton = dialog.getActionButton(DialogAction.POSITIVE)
                    positiveButton.isEnabled = message == null
                }
                .onPositive { dialog, _ ->
                    action(dialog.inputEditText?.text.toString())
                }
                .show()
    }

    /**
     * The callback passes back an index into types, so the caller maps the position to
     * types[position].
     */
    override fun showSelectionDialog(types: List<OptionDisplayPropertyType>, action: (position: Int) -> Unit) {
        MaterialDialog.Builder(this)
                .title(R.string.select)
                .items(types.map { getOptionDisplayPropertyType(it) })
                .negativeText(R.string.cancel)
                .itemsCallback { _, _, position, _ -> action(position) }
                .show()
    }

    /**
     * The result carries presenter.options rather than the options read from the intent, so edits
     * made through the presenter reach the caller under OPTIONS_RESULT_KEY.
     */
    fun sendResult() {
        val resultIntent = intent.getResultIntent()

        resultIntent.putExtra("OPTIONS_RESULT_KEY", Parcels.wrap(presenter.options))

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setupToolbar() {
        // This placeholder title stays until the presenter calls bindTitle.
        toolbar.title = "---"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // Tapping the back arrow sets RESULT_OK with the edited options before the screen closes.
        toolbar.setNavigationOnClickListener { sendResult(); onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
    }
}
