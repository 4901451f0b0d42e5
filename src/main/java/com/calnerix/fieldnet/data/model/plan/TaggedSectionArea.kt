/*
 * Pairs a name with a section area; copy() copies the area.
 */
package com.calnerix.fieldnet.data.model.plan

data class TaggedSectionArea(

    var name: String,

    var area: SectionArea

) {

    fun copy(): TaggedSectionArea {
        return TaggedSectionArea(
            name, area.copy()
        )
    }
}
