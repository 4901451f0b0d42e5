/*
 * Groups a tagged section area with a Dashboard in one value with read-only properties.
 */
package com.calnerix.fieldnet.view.custom.plan

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea

data class SectionEditAreaData(val taggedArea: TaggedSectionArea, val dashboard: Dashboard)
