package com.calnerix.fieldnet.view.custom.expansion

data class ExpansionValueData(
    // Text for the title TextView
    var title: String,
    // Text for the subtitle TextView
    var subtitle: String,
    // Text for the value TextView
    var value: String,
    // Text for the first input TextView
    var firstInputText: String,
    // Text for the second input TextView
    var secondInputText: String,
    // Text for the first input value TextView
    var firstInputValue: String,
    // Text for the second input value TextView
    var secondInputValue: String,
    // First input click action
    var firstInputAction: () -> Unit,
    // Second input click action
    var secondInputAction: () -> Unit,
    // First input delete click action
    var firstInputDelete: () -> Unit,
    // Second input delete click action
    var secondInputDelete: () -> Unit
)
