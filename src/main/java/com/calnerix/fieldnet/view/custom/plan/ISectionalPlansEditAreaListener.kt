/*
 * Callbacks for four per-area actions: edit, delete, rate and accessory. Each one receives the
 * TaggedSectionArea concerned.
 */
package com.calnerix.fieldnet.view.custom.plan

import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea

interface ISectionalPlansEditAreaListener {
    fun editArea(taggedArea: TaggedSectionArea)

    fun deleteArea(taggedArea: TaggedSectionArea)

    fun editRate(taggedArea: TaggedSectionArea)

    fun editAccessory(taggedArea: TaggedSectionArea)
}
