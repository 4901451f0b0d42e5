/*
 * Input for ExpansionBooleanView.setup, where value chooses whether onTitle or offTitle is shown.
 */
package com.calnerix.fieldnet.view.custom.expansion

data class ExpansionBooleanData(
    var title              : String,
    var subtitle           : String,
    var value              : Boolean,
    var onTitle            : String,
    var offTitle           : String
)
