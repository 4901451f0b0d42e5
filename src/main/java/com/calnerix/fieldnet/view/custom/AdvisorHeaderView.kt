/*
 * Shows a status icon and one text line that holds either a last-updated timestamp or a poll
 * percentage. Both setup overloads write the same TextView, so the last call decides its text. The
 * rotation is built once and reused, and the remote-status overload starts, clears or hides it by
 * state.
 */
package com.calnerix.fieldnet.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.RemoteStatus
import com.calnerix.fieldnet.utils.DateFormatUtil

class AdvisorHeaderView : FrameLayout {
  private lateinit var rotationAnim: Animation

  constructor(context: Context) : super(context) {
    // Only the code-created path sets params here, because no XML supplies them: full width, with
    // height wrapping content.
    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  private fun init() {
    val view = View.inflate(context, R.layout.view_advisor_header, this)
    // Inflating with this view as root returns this view, so both arguments are the header itself.
    ButterKnife.bind(view, this)

    // Turns 0 to 359 degrees about the icon's centre, 1500 ms per turn, until the animation is
    // cleared.
    rotationAnim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotationAnim.run {
      duration = 1500
      repeatCount = Animation.INFINITE
    }
  }

  fun setup(updated: String?, hasSubscription: Boolean) {
    updated?.let {
      val timestamp = String.format("%s %s", context.getString(R.string.last_updated), DateFormatUtil.formatCropModelTimestamp(it))
      findViewById<TextView>(R.id.tv_crop_model_timestamp).text = timestamp
    }

    if (!hasSubscription) {
      // The cast holds only while the text's parent is a LinearLayout, and the params are
      // reassigned so the new width is laid out.
      val wrapperLayoutParams = findViewById<TextView>(R.id.tv_crop_model_timestamp).layoutParams as LinearLayout.LayoutParams
      wrapperLayoutParams.width = resources.getDimension(R.dimen.watertrend_timestamp_width).toInt()
      findViewById<TextView>(R.id.tv_crop_model_timestamp).layoutParams = wrapperLayoutParams
    }
  }

  /**
   * Displays the poll status based on remote status.
   */
  fun setup(remoteStatus: RemoteStatus?) {

    if (remoteStatus == null) return

    val ta = TypedValue()
    // Resolves the theme's sync icon to the drawable id used by the sending and waiting branches.
    context.theme.resolveAttribute(R.attr.ic_sync, ta, true)

    // && binds tighter than ||, so this runs when a timestamp has no state, or whenever the state
    // is "success".
    if (remoteStatus.timestamp != null && null == remoteStatus.state || "success" == remoteStatus.state) {
      // there is a update time so that's all we're displaying
      findViewById<ImageView>(R.id.iv_poll_status).clearAnimation()
      findViewById<ImageView>(R.id.iv_poll_status).visibility = View.GONE
      findViewById<TextView>(R.id.tv_crop_model_timestamp).text = String.format("%s %s", context.getString(R.string.last_updated), DateFormatUtil.formatCropModelTimestamp(remoteStatus.timestamp))
    } else if ("failed" == remoteStatus.state) {
      findViewById<ImageView>(R.id.iv_poll_status).clearAnimation()
      findViewById<ImageView>(R.id.iv_poll_status).setImageResource(R.drawable.ic_alert)
      // Shows the bare timestamp without the label and leaves icon visibility unchanged.
      findViewById<TextView>(R.id.tv_crop_model_timestamp).text = DateFormatUtil.formatCropModelTimestamp(remoteStatus.timestamp)
    } else if ("sending" == remoteStatus.state) {
      // Restores the icon if an earlier success hid it.
      if (findViewById<ImageView>(R.id.iv_poll_status).visibility == View.GONE)
        findViewById<ImageView>(R.id.iv_poll_status).visibility = View.VISIBLE

      findViewById<ImageView>(R.id.iv_poll_status).setImageResource(ta.resourceId)
      if (remoteStatus.percent == null) {
        findViewById<TextView>(R.id.tv_crop_model_timestamp).text = "0%"
      } else {
        // Percent is a fraction: 0.42 becomes 42.0 and prints as "42%".
        findViewById<TextView>(R.id.tv_crop_model_timestamp).text = String.format("%.0f%%", remoteStatus.percent!!.times(100))
      }

      // Starts only if the rotation never ran or was cleared from the icon, so repeated sending
      // updates don't restart it.
      if (!rotationAnim.hasStarted() || findViewById<ImageView>(R.id.iv_poll_status).animation == null) {
        // start rotation
        findViewById<ImageView>(R.id.iv_poll_status).startAnimation(rotationAnim)
      }
    } else if ("waiting" == remoteStatus.state) {
      // Changes the icon and percentage but leaves visibility and animation as they were.
      findViewById<ImageView>(R.id.iv_poll_status).setImageResource(ta.resourceId)
      if (remoteStatus.percent == null) {
        findViewById<TextView>(R.id.tv_crop_model_timestamp).text = "0%"
      } else {
        findViewById<TextView>(R.id.tv_crop_model_timestamp).text = String.format("%.0f%%", remoteStatus.percent!!.times(100))
      }
    }
  }

}
