/*
 * Callback through which DirectionsView reports each direction the user taps.
 */
package com.calnerix.fieldnet.view.custom.misc

import com.calnerix.fieldnet.data.model.equipment.Direction

interface IDirectionsView {

    fun onDirectionSelected(direction: Direction)

}
