/*
 * Inflates a three-choice direction selector (stop, forward, reverse) and keeps at most one of its
 * groups marked selected. Callers must call setup before any tap, because setup assigns the
 * lateinit listener that updateDirection reports to. A tap stores the choice, notifies the
 * listener, then refreshes which group looks selected. A styleable boolean set in XML can hide the
 * stop group.
 */
package com.calnerix.fieldnet.view.custom.misc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Direction
import kotlinx.android.synthetic.main.view_directions.view.*

class DirectionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Assigned only in setup, so calling updateDirection before setup throws
    // UninitializedPropertyAccessException.
    private lateinit var listener: IDirectionsView
    // Set only by updateDirection; setup and selectDirection leave it unchanged.
    private var direction: Direction? = null

    init {
        inflate(context, R.layout.view_directions, this)

        // When inflated from XML the styleable attributes are read; when built in code without
        // attributes the view fills its parent instead.
        attrs?.run {
            getAttrs(attrs)
        } ?: run {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun getAttrs(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DirectionsView,
            0, 0
        )
        try {
            with(typedArray) {
                // First styleable attribute: whether the stop option is hidden
                getBoolean(0, false).let { hideStop ->
                    if (hideStop) {
                        vg_direction_stop.visibility = View.GONE
                    } else {
                        vg_direction_stop.visibility = View.VISIBLE
                    }
                }
            }
        } finally {
            // Called in finally so the TypedArray is returned even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    fun setup(direction: Direction, listener: IDirectionsView) {
        this.listener = listener

        selectDirection(direction)

        vg_direction_stop.setOnClickListener {
            updateDirection(Direction.STOP)
        }
        vg_direction_forward.setOnClickListener {
            updateDirection(Direction.FORWARD)

        }
        vg_direction_reverse.setOnClickListener {
            updateDirection(Direction.BACKWARD)
        }
    }

    // The listener is told before the visual state changes.
    fun updateDirection(direction: Direction) {
        this.direction = direction
        listener.onDirectionSelected(direction)
        selectDirection(direction)
    }

    // Each group is compared on its own, so for any of these three values exactly one group is
    // selected.
    fun selectDirection(direction: Direction) {
        vg_direction_stop.isSelected = (direction == Direction.STOP)
        vg_direction_forward.isSelected = (direction == Direction.FORWARD)
        vg_direction_reverse.isSelected = (direction == Direction.BACKWARD)
    }

}
