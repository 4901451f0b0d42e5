/*
 * Orders elements as SectionArea by ascending startPosition.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.data.model.plan.SectionArea

class SectionalPlansDetailPresenterSortSectionAreasInlinedSortedByClosure<T> : Comparator<T> {
    /**
     * Any element that is not a SectionArea makes its cast throw.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as SectionArea).startPosition, (b as SectionArea).startPosition)
}
