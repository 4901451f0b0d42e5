/*
 * Lets the user reorder step rows by long-press dragging up or down, with swiping turned off. When
 * a drag starts from idle, onSelectedChanged posts a CollapseEvent on the default EventBus and
 * keeps the dragged view's step item. onMove then passes that item to the adapter contract with
 * each one-row move. getMovementFlags collapses an expanded step first and gives the add-step row
 * no flags, so that row cannot be dragged.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.data.model.event.CollapseEvent
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.view.custom.plan.AddStepView
import com.calnerix.fieldnet.view.custom.plan.BaseAdvancedStepView
import org.greenrobot.eventbus.EventBus

class ItemMoveCallback(private val mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    /**
     * Set on every selection change; null when the selected view is not a step view or when the
     * drag ends with no holder.
     */
    private var draggingItem: BaseAdvancedStep? = null
    /**
     * Previous action state, so the collapse event fires only on the change from idle to drag.
     */
    private var currentState: Int = 0

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.itemView is BaseAdvancedStepView) {
            (viewHolder.itemView as BaseAdvancedStepView?)?.also { stepView ->
                if (stepView.item.expanded)
                    stepView.collapse()
            }
        }
        // Up and down drag directions with no swipe directions.
        return if (viewHolder.itemView !is AddStepView) {
            ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else 0
    }

    // Moves the dragged row one position at a time towards the target.
    // Prevents users from dragging anything onto the last row.
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        recyclerView.adapter?.let { adapter ->
            if (target.adapterPosition < adapter.itemCount - 1) {
                // True when the target lies below the dragged row; for example, from 2 to 5 gives
                // a difference of -3, so down.
                val down = viewHolder.adapterPosition - target.adapterPosition < 0
                val rowDifference = Math.abs(viewHolder.adapterPosition - target.adapterPosition)
                var i = 0
                // Dragging from 2 to 5 makes three onRowMoved calls, each from the holder's
                // current position to one row further in the drag direction.
                while (i < rowDifference) {
                    val from = viewHolder.adapterPosition
                    val to: Int = if (down) viewHolder.adapterPosition + 1 else viewHolder.adapterPosition - 1
                    mAdapter.onRowMoved(draggingItem, from, to)
                    i++
                }
            }
        }
        return true
    }

    // Collapses all steps when a drag starts and remembers the dragged item.
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (currentState == ItemTouchHelper.ACTION_STATE_IDLE &&
                actionState == ItemTouchHelper.ACTION_STATE_DRAG)
            EventBus.getDefault().post(CollapseEvent())

        draggingItem = (viewHolder?.itemView as? BaseAdvancedStepView)?.item
        currentState = actionState
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    interface ItemTouchHelperContract {
        fun onRowMoved(draggingItem: BaseAdvancedStep?, fromPosition: Int, toPosition: Int)
    }
}
