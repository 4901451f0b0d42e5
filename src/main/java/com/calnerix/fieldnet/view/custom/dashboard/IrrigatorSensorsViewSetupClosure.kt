/*
 * Handles taps on the sensors view's menu toggle to expand or collapse the extra sensors list. The
 * shared isAnimating flag blocks further taps until the toggle icon finishes its half-turn, and a
 * null flag counts as idle.
 */
package com.calnerix.fieldnet.view.custom.dashboard

import android.animation.LayoutTransition
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.calnerix.fieldnet.R

import java.util.concurrent.atomic.AtomicReference

internal class IrrigatorSensorsViewSetupClosure(
    private val sensorsView: IrrigatorSensorsView,
    private val isAnimating: AtomicReference<Boolean?>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // clicks are ignored while the toggle icon is still rotating
        if (isAnimating.get() != true) {
            // The toggle's selected state records expanded versus collapsed, and both the rotation
            // direction and the visibility below read it after this flip.
            sensorsView.findViewById<FrameLayout>(R.id.menu_toggle).isSelected =
                !sensorsView.findViewById<FrameLayout>(R.id.menu_toggle).isSelected
            // The flag is set before the animation starts, and the end action clears it.
            isAnimating.set(true)
            sensorsView.findViewById<ImageView>(R.id.iv_menu_toggle)
                .animate()
                .withEndAction { isAnimating.set(false) }
                .rotationBy(
                    if (sensorsView.findViewById<FrameLayout>(R.id.menu_toggle).isSelected) 180f else -180f
                )
                .start()
            (sensorsView.findViewById(R.id.sensor_list_container) as LinearLayout)
                .layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)
            (sensorsView.findViewById(R.id.extra_sensors_container) as LinearLayout)
                .visibility =
                if (sensorsView.findViewById<FrameLayout>(R.id.menu_toggle).isSelected) View.VISIBLE else View.GONE
        }
    }
}
