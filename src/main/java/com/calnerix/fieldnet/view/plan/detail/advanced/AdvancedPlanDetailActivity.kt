/*
 * Hosts the screen that edits an advanced plan's step list for one piece of equipment. It reads
 * the equipment id, plan and dashboard from the launching intent, builds a list adapter with drag
 * support, and hands the plan id to the presenter. The presenter then drives the view through the
 * IAdvancedPlanDetailView callbacks: it pushes item lists and per-row insert, move, change and
 * remove notifications into the adapter, and it requests input dialogs whose results go back
 * through caller-supplied lambdas. The apply-changes bar slides in and out as the presenter
 * reports pending edits, and its buttons route back to the presenter.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.utils.ErrorCase
import com.calnerix.fieldnet.utils.addErrorCase
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.utils.TimeTextWatcher
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.AdvancedPlanDetailAdapter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.custom.plan.AddStepDialogView
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_advanced_plan_detail.*
import org.parceler.Parcels
import timber.log.Timber

const val KEY_PLAN_ID = "KEY_PLAN_ID"
const val KEY_EQUIPMENT_ID = "KEY_EQUIPMENT"
const val KEY_DASHBOARD = "KEY_DASHBOARD"

class AdvancedPlanDetailActivity : BaseActivity(), IAdvancedPlanDetailView, IApplyChangesView {

  /**
   * Falls back to -1 when the extra is absent; the lazy read means the intent is first consulted
   * in onCreate.
   */
  val equipmentId by lazy { intent.getIntExtra("KEY_EQUIPMENT", -1) }
  /**
   * The cast throws if the extra is missing or of another type; newInstance writes it under this
   * key with Parcels.wrap.
   */
  val plan by lazy { intent.unwrapParcelableExtra("KEY_PLAN_ID") as PlanLimited }
  /**
   * Read under the same key newInstance writes; setupToolbar and presenter.start both use it.
   */
  val dashboard by lazy { intent.unwrapParcelableExtra("KEY_DASHBOARD") as Dashboard }

  /**
   * Must already be injected when onCreate builds the adapter, otherwise the lateinit access
   * throws.
   */
  @Inject
  lateinit var presenter : AdvancedPlanDetailPresenter
  /**
   * Created in onCreate, so every view callback that touches it must arrive after onCreate.
   */
  private lateinit var adapter : AdvancedPlanDetailAdapter

  /**
   * Loaded once in onCreate and reused by showApplyChanges for every show and hide.
   */
  private lateinit var slideUpAnim: Animation
  private lateinit var slideDownAnim: Animation

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_advanced_plan_detail)

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    // The adapter gets the presenter directly, so row interactions reach the presenter without
    // going through this activity.
    adapter = AdvancedPlanDetailAdapter(presenter)
    rv_advanced_plan_detail.layoutManager = LinearLayoutManager(this)
    rv_advanced_plan_detail.adapter = adapter

    // ItemMoveCallback turns drag gestures on rows into calls on the adapter.
    val callback = ItemMoveCallback(adapter)
    val touchHelper = ItemTouchHelper(callback)
    touchHelper.attachToRecyclerView(rv_advanced_plan_detail)

    slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
    slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)
    // Passes this activity as the bar's IApplyChangesView, so its buttons end in saveChanges,
    // cancelChanges or applyChanges.
    apply_changes_view.setup(this)
    apply_changes_view.toggleSaveApply(false)

    setupToolbar()

    // If the plan has no id, the presenter is never started and the list stays empty.
    plan.id?.let {
      presenter.start(it, equipmentId, dashboard)
    }

  }

  override fun setDataItems(dataItems: List<Any>) {
    adapter.setItems(dataItems)
  }

  override fun setDataItemsNonRefresh(dataItems: List<Any>) {
    adapter.setItemsNonRefresh(dataItems)
  }

  override fun getModule(): Any {
    return AdvancedPlanDetailModule(this)
  }

  override fun getPresenter(): IBasePresenter? = presenter

  /**
   * The submit button starts disabled and is enabled only by the view's setup callback; on submit
   * the chosen step type and optional position go to addStep.
   */
  override fun showAddStepDialog(showInsertOption: Boolean, stepCount: Int, addStep: (StepType, Int) -> Unit) {
    val view = AddStepDialogView(this@AdvancedPlanDetailActivity)
    val dialog = MaterialDialog.Builder(this)
        .title(R.string.add_a_step)
        .customView(view, true)
        .positiveText(getString(R.string.submit))
        .onPositive { dialog, _ ->
          view.selectedStep.let {
            // A go-to step needs steps to go to, which is when the position field is shown; without
            // it addStep is skipped, yet the dialog is still dismissed below. Other steps go first.
            if (it == StepType.GO_TO_STEP && !showInsertOption) {
              return@let
            }
            addStep(it, if (showInsertOption) view.position else 0)
          }

          // Runs whether or not a step was added, including when no type is selected.
          dialog.dismiss()
        }
        .negativeText(R.string.cancel)
        .show()
    val submit = dialog.getActionButton(DialogAction.POSITIVE)
    // Disabled right after show, so submit stays inert until the step view reports a valid setup.
    submit.isEnabled = false

    // Enables the submit button once the step setup allows it
    view.setup(showInsertOption, stepCount) {
      dialog.getActionButton(DialogAction.POSITIVE).isEnabled = true
    }

  }

  /**
   * Only the positive button runs removeStep; cancel just closes the dialog.
   */
  override fun showRemoveStepDialog(removeStep: () -> Unit) {
    MaterialDialog.Builder(this)
        .title(getString(R.string.remove_step))
        .content(getString(R.string.remove_step_warning))
        .positiveText(R.string.remove)
        .onPositive { dialog, _ ->
          removeStep()

          dialog.dismiss()
        }
        .negativeText(R.string.cancel)
        .show()
  }

  /**
   * Scrolls first if asked, then reports a new row at insertPosition; the adapter's list must
   * already contain the item.
   */
  override fun addItem(insertPosition: Int, scrollPosition: Int?) {
    scrollPosition?.let {
      rv_advanced_plan_detail.scrollToPosition(it)
    }
    adapter.notifyItemInserted(insertPosition)
  }

  override fun notifyItemUpdate(position: Int) {
    // Any exception from the notification is logged at debug level and swallowed, so the screen
    // keeps running.
    try {
      adapter.notifyItemChanged(position)
    } catch (e: Exception) {
      Timber.d(e.toString())
    }

  }

  override fun notifyItemMoved(fromPosition: Int, toPosition: Int) {
    adapter.notifyItemMoved(fromPosition, toPosition)
  }

  override fun notifyItemRemoved(position: Int) {
    adapter.notifyItemRemoved(position)
  }

  override fun updateItems() {
    // Rebinds every row, for changes that can't be expressed as single-row notifications.
    adapter.notifyDataSetChanged()
  }

  /**
   * autoDismiss(false) keeps the dialog open on button presses, so every close happens through an
   * explicit dismiss call.
   */
  override fun showGoToStepInputDialog(item: AdvancedStepGoToStep, limit: Int, onStepSet: (Int) -> Unit) {
    // Prefilled with "1", with empty input disallowed and a number-only keyboard.
    val dialog = MaterialDialog.Builder(this)
        .autoDismiss(false)
        .title(getString(R.string.go_to_step))
        .input(getString(R.string.step_number), "1", false) { dialog, input ->

        }
        .inputType(InputType.TYPE_CLASS_NUMBER)
        .positiveText(R.string.ok)
        .onPositive { dialog, _ ->
          dialog.inputEditText?.let {
            // Parses the field as an Int and reports it before closing.
            onStepSet(it.text.toString().toInt())
            dialog.dismiss()
          }
        }
        .negativeText(R.string.cancel)
        .onNegative { dialog, which ->
          dialog.dismiss()
        }
        .show()

    // Each ErrorCase pairs a message with a predicate over the input text. With limit 5, entering
    // "5" matches the second rule and entering "7" matches the third, whose message is
    // step_out_of_index followed by " 5".
    dialog.addErrorCase(*arrayOf(
      ErrorCase(getString(R.string.cannot_be_empty)) { it.isEmpty() },
      ErrorCase(getString(R.string.no_other_steps)) { it.toString().toIntOrNull() == limit },
      ErrorCase("${getString(R.string.step_out_of_index)} $limit") { (it.toString().toIntOrNull() ?: Int.MAX_VALUE) > limit })
    )  }

  override fun showDateInputDialog(year: Int, month: Int, day: Int, listener: (Calendar) -> Unit) {
    // The Calendar starts at the current moment and only its date fields are overwritten, so the
    // time of day stays the current one.
    val c = Calendar.getInstance()
    // The month is passed through unchanged, so callers use Calendar's zero-based months.
    val dialog = DatePickerDialog(
        this,
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
          c.set(year, monthOfYear, dayOfMonth)
          listener(c)
        }, year, month, day
    )
    dialog.show()
  }

  override fun showTimeInputDialog(hour: Int, minute: Int, listener: (Calendar) -> Unit) {
    // Only hour and minute are set, so the date, seconds and milliseconds keep the current
    // moment's values.
    val c = Calendar.getInstance()
    // The final false selects the 12-hour picker layout.
    val dialog = TimePickerDialog(this,
      TimePickerDialog.OnTimeSetListener { _, hourOfDay, _minute ->
        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
        c.set(Calendar.MINUTE, _minute)
        listener(c)
      }, hour, minute, false)
    dialog.show()
  }

  /**
   * The entered text is handed back as a string; no parsing or range check happens here.
   */
  override fun showHoldTimeInputDialog(time: String?, onTimeSet: (String) -> Unit) {
    val dialog = MaterialDialog.Builder(this)
        .title(getString(R.string.hold_time))
        .input("hh:mm", time) { _, _ ->
        }
        .inputType(InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME)
        .positiveText(R.string.apply)
        .onPositive { dialog, which ->
          dialog.inputEditText?.let {
            onTimeSet(it.text.toString())
            dialog.dismiss()
          }
        }
        .negativeText(R.string.cancel)
        .show()

    // Attached to the shown dialog's input field, which is where TimeTextWatcher sees each edit.
    dialog.inputEditText?.addTextChangedListener(TimeTextWatcher())
  }

  /**
   * With empty input disallowed, the input callback fires on the positive button and passes the
   * raw text back without parsing it.
   */
  override fun showRateInputDialog(currentValue: String, onRateSet: (String) -> Unit) {
    MaterialDialog.Builder(this)
        .title(getString(R.string.maximum_flow_rate))
        .positiveText(getString(R.string.done))
        .negativeText(getString(R.string.cancel))
        .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        .input("0.0", currentValue, false)
        { dialog, input ->
            onRateSet(input.toString())
            dialog.dismiss()
        }
        .onNegative { dialog, which ->
          dialog.cancel()
        }
        .show()
  }

  /**
   * Same input flow as the rate dialog, with extra debug logging on cancel and dismiss.
   */
  override fun showDepthInputDialog(depth: String, onDepthSet: (String) -> Unit) {
    MaterialDialog.Builder(this)
        .title(getString(R.string.application_depth))
        .positiveText(getString(R.string.done))
        .negativeText(getString(R.string.cancel))
        .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        .input("0.0", depth, false)
        { dialog, input ->
            onDepthSet(input.toString())
            dialog.dismiss()
        }
        .onNegative { dialog, which ->
            run {
                Timber.d("cancel")
                dialog.cancel()
            }
        }
        .dismissListener { dialog ->
            run {
                Timber.d("dismiss")
            }
        }
        .show()
  }

    /**
     * Same pattern again: the raw decimal text is passed to onTimeSet and is not converted here.
     */
    override fun showDurationInputDialog(currentValue: String, onTimeSet: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.duration))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("0.0", currentValue, false)
                { dialog, input ->
                    onTimeSet(input.toString())
                    dialog.dismiss()
                }
                .onNegative { dialog, which ->
                    run {
                        Timber.d("cancel")
                        dialog.cancel()
                    }
                }
                .show()
    }

    /**
     * The field always shows digits followed by one degree sign; the watcher, the disabled
     * selection menu and the touch listener below keep it in that shape, and the callback strips
     * the sign before reporting.
     */
    override fun showPositionInputDialog(currentValue: String, onPositionSet: (String) -> Unit) {
        MaterialDialog.Builder(this)
                .title(getString(R.string.position))
                .positiveText(getString(R.string.done))
                .negativeText(getString(R.string.cancel))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("0º", "${currentValue}º", false)
                { dialog, input ->
                    if (input.toString().contains("º")) {
                        onPositionSet(input.toString().replace("º", ""))
                        dialog.dismiss()
                    }
                }
                .onNegative { dialog, which ->
                    run {
                        Timber.d("cancel")
                        dialog.cancel()
                    }
                }
                .show()
                .apply {
                    inputEditText?.apply {

                        // The caret is hidden, and the handlers below keep the selection just
                        // before the sign.
                        isCursorVisible = false
                        addTextChangedListener(object : TextWatcher{
                            // Holds the last text this watcher wrote, so its own setText doesn't
                            // trigger a second rewrite.
                            private var current : String = ""
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                if (current != s.toString()) {
                                    // Removes every non-digit and appends one sign; for example
                                    // "4º5" becomes "45º" and "abc" becomes "º".
                                    val cleanString = s.toString().replace("\\D".toRegex(), "") + "º"
                                    // Detach while rewriting the text so the change doesn't retrigger this watcher
                                    this@apply.removeTextChangedListener(this)
                                    current = cleanString
                                    this@apply.setText(cleanString)
                                    this@apply.addTextChangedListener(this)
                                }
                            }

                            override fun afterTextChanged(s: Editable?) {
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }
                        })
                        // Returning false from onCreateActionMode suppresses the copy and paste
                        // menu, so pasted text can't get around the watcher.
                        customSelectionActionModeCallback = object : ActionMode.Callback{
                            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                                return false
                            }

                            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                                return false
                            }

                            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                                return false
                            }

                            override fun onDestroyActionMode(mode: ActionMode?) {
                            }
                        }
                        // Every touch reinstalls the focus listener and then decides, by the
                        // touch's x, whether the EditText processes the touch.
                        setOnTouchListener(object : View.OnTouchListener{
                            @SuppressLint("ClickableViewAccessibility")
                            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                                // remove focus and hide keyboard
                                this@apply.setOnFocusChangeListener { v, hasFocus ->
                                    if (!hasFocus) {
                                        v.clearFocus()
                                        val keyboard = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                        keyboard?.hideSoftInputFromWindow(getWindowToken(), 0)
                                    } else {
                                        this@apply.setSelection(this@apply.text.toString().length-1)
                                    }
                                }


                                // If touch event is on the position value
                                if (event?.x!! >= this@apply.text.toString()
                                                .indexOf("º").times(20) &&
                                        event.x <= (this@apply.text.toString().indexOf("º") ).times(20) + 100){

                                    if (this@apply.text.toString().indexOf("º") - 1 == selectionStart) {
                                        setSelection(selectionStart + 1)
                                    }
                                    // Whatever the branch above did, the caret ends at length
                                    // minus one, just before the sign.
                                    this@apply.setSelection(this@apply.text.toString().length-1)
                                } else {
                                    // Outside the window the focus listener is replaced with a
                                    // no-op, and returning true consumes the touch so the EditText
                                    // doesn't process it.
                                    this@apply.setOnFocusChangeListener { v, hasFocus -> }
                                    this@apply.setSelection(this@apply.text.toString().length-1)
                                    return true
                                }
                                // Returning false lets the EditText handle the touch normally,
                                // taking focus and opening the keyboard.
                                return false
                            }

                        })
                    }
                }
  }

  /**
   * Animates only when visibility actually changes, so repeated calls with the same flag do
   * nothing.
   */
  override fun showApplyChanges(show: Boolean) {
    if (show && apply_changes_view.visibility != View.VISIBLE){
      apply_changes_view.startAnimation(slideUpAnim)
      apply_changes_view.visibility = View.VISIBLE
      return
    }
    if (!show && apply_changes_view.visibility == View.VISIBLE) {
      apply_changes_view.startAnimation(slideDownAnim)
      // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
      apply_changes_view.visibility = View.GONE
      return
    }
  }

  override fun cancelChanges() {
    presenter.cancelChanges()
  }

  override fun saveChanges() {
    presenter.saveChanges()
  }

  override fun onPlanDeleted() {
    // Closing the activity returns to the previous screen once the plan is gone.
    finish()
  }

  private fun setupToolbar() {
    toolbar.title = plan.name
    toolbar.subtitle = dashboard.deviceType
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    toolbar.setNavigationOnClickListener { onBackPressed() }
    toolbar.inflateMenu(R.menu.menu_plan_detail)
    // Every branch returns false, so no click is reported as consumed.
    toolbar.setOnMenuItemClickListener { item -> when(item.itemId) {
      R.id.action_profile -> {
        startActivity(Intent(this, SettingsActivity::class.java))
        false
      }
        R.id.action_delete_plan -> {
          showDeleteDialog()
          false
        }
        R.id.action_logout -> {
          // Passes a fresh LogoutEvent to the activity's onLogout handler.
          onLogout(LogoutEvent())
          false
        }
      else -> false
      }
    }
  }

  /**
   * Deletion is requested from the presenter only on OK; cancel leaves the plan untouched.
   */
  private fun showDeleteDialog() {
    MaterialDialog.Builder(this)
        .title(R.string.loss_warning_title)
        .content(R.string.loss_warning_content)
        .positiveText(R.string.ok)
        .onPositive { _, _ ->  presenter.deletePlan()}
        .negativeText(R.string.cancel)
        .show()
  }

  /**
   * Left empty, so the bar's apply action does nothing on this screen.
   */
  override fun applyChanges() {}

  companion object {
    /**
     * The extra keys must match those read by the lazy properties above; a null dashboard is still
     * wrapped and stored.
     */
    fun newInstance(context: Context, equipmentId: Int, plan: PlanLimited, dashboard: Dashboard?): Intent {
      val intent = Intent(context, AdvancedPlanDetailActivity::class.java)
      intent.putExtra("KEY_EQUIPMENT", equipmentId)
      intent.putExtra("KEY_PLAN_ID", Parcels.wrap(plan))
      intent.putExtra("KEY_DASHBOARD", Parcels.wrap(dashboard))
      return intent
    }
  }
}
