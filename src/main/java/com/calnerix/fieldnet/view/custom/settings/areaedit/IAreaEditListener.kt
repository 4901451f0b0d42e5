/*
 * Callbacks for area editing: onAreaChanged accepts nullable bounds, while validatePosition
 * requires both.
 */
package com.calnerix.fieldnet.view.custom.settings.areaedit

interface IAreaEditListener {
    fun onAreaChanged(start: Float?, end: Float?)
    fun validatePosition(start: Float, end: Float)
}
