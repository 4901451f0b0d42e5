/*
 * Texts that ExpansionDisplayView.setup copies into its title, subtitle and value fields.
 */
package com.calnerix.fieldnet.view.custom.expansion

data class ExpansionDisplayData(
    var title              : String,
    var subtitle           : String,
    var value              : String
)
