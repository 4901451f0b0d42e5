/*
 * A dialog body that lets the user pick one step type from seven radio rows and, if asked, a step
 * number to insert at. Call setup after construction and before any row is tapped: it stores
 * onItemSelected, makes each row container click its radio button and sends every radio's check
 * change to onCheckedChanged. That method keeps only one button checked and records it, which is
 * what selectedStep reads. position reads the insert field, which the watcher keeps at or below
 * stepCount.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.plan.detail.advanced.StepType

import kotlinx.android.synthetic.main.add_step_dialog_view.view.*

class AddStepDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout (context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    // Invoked only on the first selection; touching a row before setup throws
    // UninitializedPropertyAccessException.
    lateinit var onItemSelected: () -> Unit
    // Null until the first check, so selectedStep reports GO_TO_STEP before any choice.
    private var currentlyCheckedItem: CompoundButton? = null

    val selectedStep: StepType
        get() {
            // Compares against freshly looked-up buttons; rb_go_to_step and null both fall through
            // to else.
            return when (currentlyCheckedItem) {
                findViewById<RadioButton>(R.id.rb_start) -> StepType.CURRENT_POSITION
                findViewById<RadioButton>(R.id.rb_fieldnet) -> StepType.FIELDNET_ADVISOR
                findViewById<RadioButton>(R.id.rb_postion) -> StepType.POSITION
                findViewById<RadioButton>(R.id.rb_1pass) -> StepType.ONE_PASS
                findViewById<RadioButton>(R.id.rb_next_barrier) -> StepType.AT_NEXT_BARRIER
                findViewById<RadioButton>(R.id.rb_date_time) -> StepType.DATE_TIME
                else -> StepType.GO_TO_STEP
            }
        }

    val position: Int
        get() {
            val insertStepET: EditText = findViewById(R.id.et_insert_step)
            // toInt throws on any text that is not an integer.
            return insertStepET.text.toString().toInt()
        }

    init {
        // Only views built in code get default params; XML-inflated ones keep their declared
        // params.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Attaches the layout to this view; the synthetic accessors used in setup depend on it.
        inflate(context, R.layout.add_step_dialog_view, this)
    }

    fun setup(showInsertOption: Boolean, stepCount: Int, onItemSelected: () -> Unit) {
        this.onItemSelected = onItemSelected

        // performClick checks the radio, so tapping anywhere on a row reaches onCheckedChanged.
        vg_start.setOnClickListener { rb_start.performClick() }
        vg_fieldnet.setOnClickListener { rb_fieldnet.performClick() }
        vg_position.setOnClickListener { rb_postion.performClick() }
        vg_1pass.setOnClickListener { rb_1pass.performClick() }
        vg_next_barrier.setOnClickListener { rb_next_barrier.performClick() }
        vg_date_time.setOnClickListener { rb_date_time.performClick() }
        vg_go_to_step.setOnClickListener { rb_go_to_step.performClick() }

        rb_start.setOnCheckedChangeListener(this)
        rb_fieldnet.setOnCheckedChangeListener(this)
        rb_postion.setOnCheckedChangeListener(this)
        rb_1pass.setOnCheckedChangeListener(this)
        rb_next_barrier.setOnCheckedChangeListener(this)
        rb_date_time.setOnCheckedChangeListener(this)
        rb_go_to_step.setOnCheckedChangeListener(this)

        if (showInsertOption) {
            setupStepInput(stepCount)
        }
    }

    // Disallow entering a step higher than [stepCount]
    // Disallow the user to add any starting 0s
    private fun setupStepInput(stepCount: Int) {
        tv_insert_step_label.visibility = View.VISIBLE
        vg_insert_step.visibility = View.VISIBLE
        // Prefilled before the watcher is added, so this setText is not corrected.
        et_insert_step.setText(stepCount.toString())
        et_insert_step.addTextChangedListener(object: TextWatcher {
            // Set just before each corrective setText so the callback it triggers is skipped
            // instead of re-correcting.
            var ignoreFlag = false

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // With stepCount 12, typing "15" becomes "12" (5 > 2) and "20" becomes "10" (0 ≤ 2
            // keeps the digit). With stepCount 5, "53" becomes "3". Typing "07" becomes "7".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreFlag) {
                    ignoreFlag = false
                    return
                }

                if (s != null) {
                    // Always reject blank inputs. Set to 0 instead.
                    if (s.isEmpty()) {
                        ignoreFlag = true
                        et_insert_step.setText("0")
                    } else {
                        // If the number is higher than the max step
                        if (s.toString().toInt() > stepCount) {

                            // If lowest digit is higher than that of max step length
                            if (s.last().toString().toInt() > stepCount.toString().last().toString().toInt()) {
                                ignoreFlag = true
                                et_insert_step.setText(stepCount.toString())
                            } else {
                                ignoreFlag = true
                                et_insert_step.setText(stepCount.toString().dropLast(1) + s.last())
                            }
                        } else if (s[0] == '0') {
                            // Reject starting 0
                            ignoreFlag = true
                            et_insert_step.setText(s.drop(1))
                        }
                    }
                }

                // setText moves the caret, so it is pushed back to the end after every change.
                et_insert_step.setSelection(et_insert_step.length())
            }

        })
        // Returning false from onCreateActionMode stops the text-selection menu from opening, so
        // cut, copy and paste are not offered there.
        et_insert_step.customSelectionActionModeCallback = object: ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }
        }

        // The post runs after the EditText has placed the caret at the touch point. Returning
        // false lets the touch proceed normally. The caret ends at the end, so the typed digit is
        // the last character that the watcher checks.
        et_insert_step.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                et_insert_step.post {
                    et_insert_step.setSelection(et_insert_step.text.length)
                }

                return false
            }
        })
    }

    // Exclusive selection done by hand: checking B while A is recorded unchecks A. This calls back
    // with A, which leaves the record as A. Control then returns, and B is recorded.
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (currentlyCheckedItem == null) {
            onItemSelected.invoke()
        }

        currentlyCheckedItem?.isChecked = false

        currentlyCheckedItem = p0
    }
}
