package com.calnerix.fieldnet.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The inputs of an equipment's expansion board, one part per kind of input. */
@Parcelize
data class Expansion(
    var systemPressure: ExpansionSystemPressure?,
    var auxPressure: ExpansionAuxPressure?,
    var temperature: ExpansionTemperature?,
    var rainfall: ExpansionRainfall?,
    var systemFlow: ExpansionFlow?,
    var auxFlow: ExpansionFlow?,
    var auxVoltage: ExpansionFlow?,
    var systemFlowDigital: ExpansionSystemFlowDigital?,
    var auxFlowDigital: ExpansionAuxFlowDigital?,
    var surge: ExpansionSurge?,
    var loadControl: ExpansionLoadControl?,
    var customAnalog: List<ExpansionCustomAnalog>?,
    var customDigital: List<ExpansionCustomDigital>?
) : Parcelable
