/*
 * A titled section whose child views come from a caller-supplied item list and loader. setup
 * stores both, builds the children, then shows or hides them according to the expanded state.
 * Instances signal one another on the default EventBus. Toggling one posts a collapse event
 * carrying its UUID so that other collapsable instances close, and an item-update event makes an
 * instance rebuild its children.
 */
package com.calnerix.fieldnet.view.custom.expansion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calnerix.fieldnet.R
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExpansionAccordionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var expand = false
    /**
     * Set only by setup, and both must be set before layouChildren runs.
     */
    lateinit var getItemList: () -> List<Any>
    lateinit var itemLoader: (Any) -> View?
    var uuid = UUID.randomUUID()
    var collapsable = true


    init {
        if (attrs == null) {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        inflate(getContext(), R.layout.view_expansion_accordian, this)
        EventBus.getDefault().register(this)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching unregisters, so reattaching must register again; EventBus throws if a
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun setup(data: ExpansionAccordionData, itemLoader: (Any) -> View?) {
        this.itemLoader = itemLoader
        this.getItemList = data.getItemList
        collapsable = data.collapsable

        findViewById<TextView>(R.id.tv_label).text = data.title

        // A section that can't collapse is always expanded and hides its arrow.
        if (collapsable) {
            findViewById<AppCompatImageView>(R.id.iv_expand).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_expand).setOnClickListener {
                // The view's own collapse event is ignored by its handler because the UUIDs match.
                expand = !expand
                updateChildrenView()
                // lets the other accordions collapse
                EventBus.getDefault().post(ExpansionAccordionCollapseEvent(uuid))
            }

        } else {
            expand = true
            findViewById<AppCompatImageView>(R.id.iv_expand).visibility = View.GONE

        }

        // Builds the children before applying visibility, so they appear in the correct state.
        layouChildren()
        updateChildrenView()


    }

    private fun layouChildren() {
        findViewById<LinearLayout>(R.id.ll_input_views).removeAllViews()

        for (item in getItemList.invoke()) {
            // A null from the loader skips that item rather than adding an empty view.
            val v = itemLoader.invoke(item) ?: continue
            findViewById<LinearLayout>(R.id.ll_input_views).addView(
                v
            )
        }
    }

    /**
     * Expanded shows the children with an up arrow; collapsed hides them with a down arrow.
     */
    private fun updateChildrenView() {
        if (expand) {
            findViewById<LinearLayout>(R.id.ll_input_views).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_up_white)
        } else {
            findViewById<LinearLayout>(R.id.ll_input_views).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_expand).setImageResource(R.drawable.ic_menu_down_white)

        }
    }

    @Subscribe(sticky = true)
    fun GetExpansionAccordionItemUpdateEvent(event: ExpansionAccordionItemUpdateEvent) {
        // Removing the sticky event stops it from being delivered again to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(event)
        layouChildren()
    }

    @Subscribe(sticky = true)
    fun GetExpansionCollapseEvent(event: ExpansionAccordionCollapseEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Ignores its own event, and a section that can't collapse stays open.
        if (uuid != event.uuid && collapsable) {
            expand = false
            updateChildrenView()
        }
    }


}
