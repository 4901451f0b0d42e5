/*
 * Carries the starting direction and same-as-forward flag into SectionEditAddAreaView.setup.
 */
package com.calnerix.fieldnet.view.custom.plan

import com.calnerix.fieldnet.data.model.equipment.Direction

data class SectionEditAddAreaData(val direction: Direction, val listsAreSame: Boolean)
