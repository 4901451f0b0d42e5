/*
 * Builds the add-area header for a sectional plan: a direction picker, a checkbox shown only for
 * backward, and an add-area button. Each control forwards to the
 * ISectionalPlansEditAddAreaListener. setup must run first, because it sets the lateinit direction
 * and listener that every callback reads.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.view.custom.misc.DirectionsView
import com.calnerix.fieldnet.view.custom.misc.IDirectionsView

class SectionEditAddAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IDirectionsView {

    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        inflate(context, R.layout.view_section_edit_add_area, this)
    }

    /**
     * Both are lateinit, so a direction callback before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var direction: Direction
    lateinit var listener: ISectionalPlansEditAddAreaListener

    fun setup(data: SectionEditAddAreaData, listener: ISectionalPlansEditAddAreaListener) {
        this.direction = data.direction
        this.listener = listener
        val cbSetSetSameForward = findViewById<CheckBox>(R.id.cb_set_forward)
        // The caller gives the starting checked state. Later clicks go to the listener and are not
        // stored here.
        cbSetSetSameForward.isChecked = data.listsAreSame

        setSetSameForwardVisibility(direction)

        val dvSectionDirection = findViewById<DirectionsView>(R.id.dv_sectional_direction)
        // DirectionsView reports its picks back through onDirectionSelected.
        dvSectionDirection.setup(direction, this)

        findViewById<CheckBox>(R.id.cb_set_forward).setOnClickListener {
            onSetSameForwardChecked(findViewById<CheckBox>(R.id.cb_set_forward).isChecked)
        }

        findViewById<Button>(R.id.b_add_new_area).setOnClickListener {
            listener.addNewArea()
        }
    }

    /**
     * Stores the choice, tells the listener, then updates the checkbox. For example, switching to
     * BACKWARD makes the checkbox visible.
     */
    override fun onDirectionSelected(direction: Direction) {
        this.direction = direction
        listener.onSwitchedDirection(direction)
        setSetSameForwardVisibility(direction)
    }

    fun onSetSameForwardChecked(isChecked: Boolean) {
        listener.onCheckedSetSameAsForward(isChecked)
    }

    fun setSetSameForwardVisibility(direction: Direction) {
        // visible when backward
        if (direction == Direction.BACKWARD) {
            findViewById<CheckBox>(R.id.cb_set_forward).visibility = View.VISIBLE
        } else {
            // Any direction other than BACKWARD hides the checkbox with GONE, so it takes no
            // layout space.
            findViewById<CheckBox>(R.id.cb_set_forward).visibility = View.GONE
        }
    }
}
