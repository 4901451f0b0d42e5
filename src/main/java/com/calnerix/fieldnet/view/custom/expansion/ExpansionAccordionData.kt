/*
 * Holds an accordion's title and whether it collapses, plus a supplier for its items.
 */
package com.calnerix.fieldnet.view.custom.expansion

data class ExpansionAccordionData(
    var title: String,
    var collapsable: Boolean,
    var getItemList: () -> List<Any>
)
