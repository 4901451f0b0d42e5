/*
 * Collects extension helpers for the app. They resolve theme colours, display units, copy and
 * compare equipment settings models, pass results through Intents with Parceler, and build
 * fragment arguments. They also reformat date strings and turn load management day times, stored
 * as seconds, into hours, minutes and 12-hour text. The day helpers share private second
 * conversions, and the dialog helper attaches a watcher that validates input as it is typed.
 */
package com.calnerix.fieldnet.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.equipment.EquipmentSettings.EquipmentSettings
import com.calnerix.fieldnet.data.model.equipment.GeneralProperties
import com.calnerix.fieldnet.data.model.equipment.PivotSettings
import com.calnerix.fieldnet.data.model.equipment.load.LoadManagementDay

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.reflect.KMutableProperty0

import org.parceler.Parcels

@ColorInt
fun Context.getColorResCompat(@AttrRes id: Int): Int {
    val resolvedAttr = TypedValue()
    this.theme.resolveAttribute(id, resolvedAttr, true)
    // A non-zero resourceId means the attribute points to a colour resource, which ContextCompat
    // then loads; otherwise data already holds the literal colour value.
    val colorRes = if (resolvedAttr.resourceId != 0) resolvedAttr.resourceId else resolvedAttr.data
    return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(this, colorRes) else colorRes
}


fun UnitOfMeasure?.toDisplayString(): String {
    // Shows "--" when the receiver or its value is null; otherwise formats the value with the
    // precision-specific format and appends the unit with a space.
    return if (this?.value == null) "--" else DecimalFormatUtil.getFormatForPrecision(precision).format(value) + " " + uom
}

val Intent.RESULT_INTENT: String get() = "RESULT_INTENT"

/**
 * Copies only latitude, longitude and name onto the receiver, and does nothing when the receiver
 * is null.
 */
fun EquipmentSettings?.copy(equipmentSettings: EquipmentSettings) {
    this?.run {
        latitude = equipmentSettings.latitude
        longitude = equipmentSettings.longitude
        name = equipmentSettings.name
    }
}

fun GeneralProperties?.copy(generalProperties: GeneralProperties) {
    this?.run {
        mapSystemLength = generalProperties.mapSystemLength
        mapSystemLength?.value = generalProperties.mapSystemLength?.value
        irrigationArea = generalProperties.irrigationArea
        irrigationArea?.value = generalProperties.irrigationArea?.value ?: null
        mapFieldStart = generalProperties.mapFieldStart
        mapFieldStop = generalProperties.mapFieldStop
        mapSystemLengthMeters = generalProperties.mapSystemLengthMeters
        pivotAge = generalProperties.pivotAge
        pivotBrand = generalProperties.pivotBrand
    }
}

fun PivotSettings?.copy(pivotSettings: PivotSettings) {
    this?.run {
        barrierStart = pivotSettings.barrierStart
        barrierStop = pivotSettings.barrierStop
        lowPressureWarning = pivotSettings.lowPressureWarning
        lowPressureWarning?.value = pivotSettings.lowPressureWarning?.value
        benchmarkFlow = pivotSettings.benchmarkFlow
        benchmarkFlow?.value = pivotSettings.benchmarkFlow?.value
        centerLatitude = pivotSettings.centerLatitude
        centerLongitude = pivotSettings.centerLongitude
        fullCircleTime = pivotSettings.fullCircleTime
        pressureSensor = pivotSettings.pressureSensor
        rateConversionFactor = pivotSettings.rateConversionFactor
        rateConversionFactor?.value = pivotSettings.rateConversionFactor?.value
        systemLength = pivotSettings.systemLength
        systemLength?.value = pivotSettings.systemLength?.value ?: null
    }
}

/**
 * Returns false when o is a different type; otherwise returns true when o is not equal to the
 * receiver under the class's equals.
 */
fun EquipmentSettings.hasChanges(o: Any): Boolean {
    if (o !is EquipmentSettings) return false
    return o != this
}

fun GeneralProperties.hasChanges(o: Any): Boolean {
    if (o !is GeneralProperties) return false
    return o != this
}

fun PivotSettings.hasChanges(o: Any): Boolean {
    if (o !is PivotSettings) return false
    return o != this
}

fun <O> Intent.unwrapParcelableExtra(key: String): O {
    // Reads the Parcelable extra under key and unwraps it with Parceler into whatever type O the
    // caller expects; the cast is unchecked.
    return Parcels.unwrap(getParcelableExtra<Parcelable>(key))
}

fun Intent.setResultIntent(data: Intent) {
    // Intent implements Parcelable, so the whole result Intent is nested as an extra under the
    // RESULT_INTENT key.
    putExtra(RESULT_INTENT, (data as Parcelable))
}

fun Intent.getResultIntent(): Intent {
    // Falls back to an empty Intent when no nested result was stored.
    return getParcelableExtra(RESULT_INTENT) ?: Intent()
}

fun <T : Fragment> T.putArgs(argsBuilder: Bundle.() -> Unit) = apply {
    // Replaces any existing arguments with a fresh Bundle filled by the lambda, and returns the
    // fragment so calls can be chained.
    arguments = Bundle().apply(argsBuilder)
}

private inline fun <reified T> Any.getAs(): T? = this as? T

fun String.getFormattedDate(patternIn: String, patternOut: String, locale: Locale): String {

    val inFormatter = SimpleDateFormat(patternIn, locale)
    // parse throws ParseException when the string does not match patternIn.
    val date = inFormatter.parse(this)

    val outFormatter = SimpleDateFormat(patternOut, locale)
    return outFormatter.format(date)
}

fun TextView.setTextAppearenceCompat(context: Context, resId: Int) {
    // Below API 23 the deprecated overload that takes a Context is used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        setTextAppearance(context, resId);
    } else {
        setTextAppearance(resId);
    }
}

/**
 * Flips a Boolean property through its reference, for example ::flag.toggle().
 */
fun KMutableProperty0<Boolean>.toggle() = set(!get())

fun LoadManagementDay.startTimeString() = startTime.secondsToTimeString()

fun LoadManagementDay.startTimeHour() = startTime.secondsToHour()

fun LoadManagementDay.startTimeMinute() = startTime.secondsToMinute()

fun LoadManagementDay.endTimeString() = endTime.secondsToTimeString()

fun LoadManagementDay.endTimeHour() = endTime.secondsToHour()

fun LoadManagementDay.endTimeMinute() = endTime.secondsToMinute()

/**
 * A day counts as full only when both start and end are 0 seconds.
 */
val LoadManagementDay.isFullDay get() = startTime == 0.0 && endTime == 0.0

private fun Double.secondsToTimeString(): String {
    val hourVal = secondsToHour()
    // The fractional hour times 60 gives minutes: 49500 s is 13.75 h, so 45 minutes, PM and hour
    // 1, giving "1:45 PM".
    val minuteVal = ((hourVal - hourVal.toInt()) * 60)
    var amPmString = "AM"
    val hour = if (hourVal >= 12) {
        amPmString = "PM"
        hourVal - 12
    } else {
        hourVal
    }
    // Single-digit minutes get a leading zero, and minutes are truncated rather than rounded.
    val minuteString = if (minuteVal < 10) "0${minuteVal.toInt()}" else minuteVal.toInt().toString()
    // Hour 0 shows as 12, so midnight reads "12:00 AM" and noon reads "12:00 PM".
    val hourString = hour.toInt().let { if (it == 0) 12.toString() else it.toString() }
    return "$hourString:$minuteString $amPmString"
}

private fun Double.secondsToHour(): Double {
    // The % 24 wraps values of a day or more: 90000 s is 25 h, which becomes 1.0.
    return ((this / 60) / 60) % 24
}

private fun Double.secondsToMinute(): Double {
    // Returns the minute within the hour, fraction included: 49500 s is 825 min, which gives 45.
    return (this / 60) % 60
}

inline fun MaterialDialog.addErrorCase(vararg items: ErrorCase){
    // Each call adds another watcher to the input, and every watcher runs on each edit.
    getInputEditText()?.addTextChangedListener(object  : TextWatcher{

        override fun afterTextChanged(s: Editable?) {

        }

        // The first matching ErrorCase wins, showing its text and disabling the positive button.
        // When none match, the error is cleared and the button is re-enabled. Null text is checked
        // as empty.
        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            for(ec in items){
                if(ec.condition.invoke(text ?: "")){
                    getInputEditText()?.error = ec.errorText
                    getActionButton(DialogAction.POSITIVE).isEnabled = false
                    return
                }
            }
            getInputEditText()?.error = null
            getActionButton(DialogAction.POSITIVE).isEnabled = true
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // do nothing
        }
    })
}
