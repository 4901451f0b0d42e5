/*
 * A base for advanced-plan step views that react to sticky collapse and item-moved events on the
 * default EventBus. A view registers when built, registers again on attach if needed, and
 * unregisters on detach. Subclasses supply collapse and setIndex.
 */
package com.calnerix.fieldnet.view.custom.plan

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.calnerix.fieldnet.data.model.event.CollapseEvent
import com.calnerix.fieldnet.data.model.event.ItemsMovedEvent
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseAdvancedStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout (context, attrs, defStyleAttr) {
    /**
     * Must be set before an ItemsMovedEvent arrives, or the handler throws.
     */
    lateinit var item: BaseAdvancedStep

    init {
        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            // A re-attached view resyncs its shown index from item.position.
            if (::item.isInitialized) setIndex(item.position)
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    @Subscribe(sticky = true)
    fun onCollapseEvent(event: CollapseEvent) {
        // Removing the sticky copy keeps views that register later from receiving it again.
        EventBus.getDefault().removeStickyEvent(event::class.java)

        collapse()
    }

    @Subscribe(sticky = true)
    fun onItemsMovedEvent(event: ItemsMovedEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)

        // Example: fromPosition 4, toPosition 1 gives the dragged item setIndex(2). An item at
        // position 3, inside 2..5, gets setIndex(4). Equal positions change nothing.
        if (event.fromPosition > event.toPosition) {
            if (item == event.draggingItem) {
                setIndex(event.toPosition + 1)
            } else {
                if (item.position in (event.toPosition+1)..(event.fromPosition+1)) {
                    setIndex(item.position + 1)
                }
            }
        } else if (event.fromPosition < event.toPosition) {
            if (item == event.draggingItem) {
                setIndex(event.toPosition + 1)
            } else {
                if (item.position in (event.fromPosition+1)..(event.toPosition+1)) {
                    setIndex(item.position - 1)
                }
            }
        }
    }

    abstract fun collapse()

    abstract fun setIndex(index: Int)
}
