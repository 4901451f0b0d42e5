/*
 * Holds the forward and reverse lists of section areas as a parcelable value, with a deep copy
 * that copies each area.
 */
package com.calnerix.fieldnet.data.model.plan

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SectionDirections(

    var forward: List<SectionArea>?,

    var reverse: List<SectionArea>?

): Parcelable {

    fun copy(): SectionDirections {
        // A null list comes back as a new empty list, so neither list in the copy is null.
        return SectionDirections(
            forward?.map { sectionArea -> sectionArea.copy() }?.toMutableList() ?: mutableListOf(),
            reverse?.map { sectionArea -> sectionArea.copy()  }?.toMutableList() ?: mutableListOf()
        )
    }

}
