/*
 * Builds a labelled value row with an optional divider, taking its texts, divider visibility and
 * value colour from XML attributes when inflated from a layout.
 */
package com.calnerix.fieldnet.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnerix.fieldnet.R

class EditableListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
  : FrameLayout(context, attrs, defStyleAttr) {

  init {

    // Created from code, it has no XML params, so it takes full width and wraps its height.
    if (attrs == null) {
      layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    inflate(context, R.layout.view_editable_list_item, this)

    if (attrs != null && attrs.attributeCount > 0) {
      val styleable = R.styleable.EditableListItemView
      val ta = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)

      // indices into R.styleable.EditableListItemView
      val initialVal = ta.getString(0) ?: "--"

      findViewById<TextView>(R.id.tv_label).text = ta.getString(2)
      // Falls back to index 0, then "--", so with neither set the row shows "--".
      findViewById<TextView>(R.id.tv_value).text = ta.getString(4) ?: initialVal
      findViewById<View>(R.id.divider).visibility = if (ta.getBoolean(3, true)) View.VISIBLE else View.GONE

      // The default is true, so an unset index 1 gives light green.
      if (ta.getBoolean(1, true)) {
        findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(context, R.color.light_green))
      } else {
        findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(context, R.color.subheader_white))
      }

      // Must follow every read, since the array can't be used after recycling.
      ta.recycle()
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // FrameLayout doesn't pass enabled on to children, so the value text is set directly.
    findViewById<TextView>(R.id.tv_value).isEnabled = enabled
  }

}
