/*
 * Declares the view side of a VRI polygon screen, which shows depth and type, takes depth input
 * and passes changed values on.
 */
package com.calnerix.fieldnet.view.vri.polygon

import com.calnerix.fieldnet.view.IBaseView

interface IVRIPolygonView : IBaseView {
    fun bindData(depthString: String, selectedType: String, showDone: Boolean)
    fun leaveScreen(showConfirmation: Boolean)
    fun sendData(typeChanged: Boolean, type: String?, depthChanged: Boolean, depth: Double?)
    fun showDepthInputDialog(depthValue: Double)
    fun success(message: String)
}
