package com.calnerix.fieldnet.view.equipment.settings.barrier

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.custom.settings.areaedit.AreaEditView

/**
 * Fits the map camera to the barrier box once the area edit view has a size. It is posted from
 * setupMap after map is assigned.
 */
class MoveCameraToBoundsRunnable(private val activity: BarrierAreaActivity,
                                 private val bounds: LatLngBounds) : Runnable {

    override fun run() {
        val areaEditViewHeight = activity.findViewById<AreaEditView>(R.id.area_edit_view).height
        val areaEditViewWidth = activity.findViewById<AreaEditView>(R.id.area_edit_view).width
        // Takes the smaller side of the view. For example, a view 1080 wide and 1500 high gives
        // 1080.
        val padding = if (areaEditViewHeight > areaEditViewWidth) areaEditViewWidth else areaEditViewHeight

        // The value is passed as width and height, so the bounds are fitted into a square of that
        // size with zero padding.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding, padding, 0)
        activity.map!!.moveCamera(cameraUpdate)
    }
}
