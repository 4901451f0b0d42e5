/*
 * Callbacks for an add-area control: direction switch, same-as-forward toggle, and adding an area.
 */
package com.calnerix.fieldnet.view.custom.plan

import com.calnerix.fieldnet.data.model.equipment.Direction

interface ISectionalPlansEditAddAreaListener {
    fun onSwitchedDirection(direction: Direction)

    fun onCheckedSetSameAsForward(isChecked: Boolean)

    fun addNewArea()
}
