/*
 * Loads the expansion board inputs of one piece of equipment and lets the user edit their alert
 * thresholds. The view shows one accordion per section (analog, digital and AC inputs); each input
 * is a row whose subtitle names the board input it sits on, in order. Edits change `expansion`, a
 * copy of the loaded `expansionOriginal`; the apply-changes bar shows while the two differ, saving
 * sends `expansion` and cancelling goes back to the original. Values are in the API's base units.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.Expansion
import com.calnerix.fieldnet.data.model.event.expansion.GetExpansionEvent
import com.calnerix.fieldnet.data.model.event.expansion.UpdateExpansionEvent
import com.calnerix.fieldnet.data.service.ExpansionService
import com.calnerix.fieldnet.utils.DecimalFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.expansion.ExpansionAccordionData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionBooleanData
import com.calnerix.fieldnet.view.custom.expansion.ExpansionValueData
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.reflect.KMutableProperty0
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Links the expansion screen to ExpansionService. start, refresh and saveChanges call the service,
 * and the results come back as sticky EventBus events handled on the main thread. Those handlers
 * stop the spinners and, unless isError reports a failure, pass the result to load. load keeps the
 * result as `expansionOriginal` and a Gson deep copy as `expansion`; updateExpansions then builds
 * the section rows from that copy. Each numeric row gets edit and clear actions bound to
 * properties of the copy, so an edit changes the copy in place and then rebuilds, and the rebuild
 * also uses hasChanges to show or hide the apply-changes bar.
 */
open class ExpansionPresenter @Inject constructor(
    open val view: IExpansionView,
    private val service: ExpansionService
) : BasePresenter() {

    /**
     * Working copy that edits change in place through property references; it is null until a load
     * returns an expansion.
     */
    open var expansion: Expansion? = null
    /**
     * Snapshot from the last load or save; edits never reach it because `expansion` is always a
     * separate deep copy or null.
     */
    open var expansionOriginal: Expansion? = null

    /**
     * Kept so that refresh, save and the error retries can call the service again for the same
     * equipment; it is 0 until start runs.
     */
    private var equipmentId = 0

    /**
     * The two fields are separate objects after a load, so this only turns false if Expansion's
     * equals compares contents; two nulls count as no changes.
     */
    private val hasChanges get() = expansion != expansionOriginal

    /**
     * The progress shown here is hidden by onGetExpansionEvent, and that handler's error retry
     * calls start again.
     */
    open fun start(equipmentId: Int) {
        this.equipmentId = equipmentId
        view.showProgress()
        service.getExpansion(equipmentId)
    }

    /**
     * Pull-to-refresh reloads from the server; pending edits would be lost, so the user confirms
     * first, and declining only stops the spinner.
     */
    open fun refresh() {
        if (hasChanges) {
            view.showDestructiveActionDialog({ view.hideRefresh() }) { service.getExpansion(equipmentId) }
        } else {
            // No progress view is shown here; the pull-to-refresh spinner is stopped by
            // hideRefresh in onGetExpansionEvent.
            service.getExpansion(equipmentId)
        }
    }

    open fun cancelChanges() {
        // Copies again so later edits still leave the original untouched; a null original leaves
        // `expansion` null, and the screen then shows no inputs.
        expansion = expansionOriginal?.deepCopy()
        updateExpansions()
    }

    open fun saveChanges() {
        // Does nothing without a loaded expansion; the progress is hidden in
        // onUpdateExpansionEvent.
        expansion?.let {
            view.showProgress()
            service.updateExpansion(equipmentId, it)
        }
    }

    open fun onBackPressed() {
        if (hasChanges) {
            // Only the confirm action is passed, so declining keeps the user on the screen with
            // the edits intact.
            view.showDestructiveActionDialog { view.navigateBack() }
        } else {
            view.navigateBack()
        }
    }

    /**
     * Rebuilds the rows from `expansion`; every edit calls this so the list and the apply-changes
     * bar follow the model.
     */
    open fun updateExpansions() {
        // Sections with no rows are dropped. For example, an expansion with only temperature and
        // load control yields two accordions, analog and AC.
        val sections = listOf(
                view.analogInputsString to getAnalogInputData(),
                view.digitalInputsString to getDigitalInput(),
                view.aCInputsString to getACInput()
        ).filter { it.second.isNotEmpty() }
        view.setDataItems(sections.map { (title, items) -> ExpansionAccordionData(title, true) { items } })
        // This is true when all three builders return nothing, which includes the case where
        // `expansion` is null.
        view.toggleNoInputsAvailable(sections.isEmpty())
        if (hasChanges) view.showApplyChangesView() else view.hideApplyChangesView()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetExpansionEvent(event: GetExpansionEvent) {
        // Removing the sticky event stops EventBus from delivering the same result again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()
        view.hideRefresh()
        // On error nothing is loaded; the lambda passed here calls start again with the stored
        // equipment id.
        if (isError(event, view) { start(equipmentId) }) {
            return
        }
        load(event.expansion)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateExpansionEvent(event: UpdateExpansionEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()
        // The lambda given for this error calls saveChanges, which sends the current copy again.
        if (isError(event, view) { saveChanges() }) {
            return
        }
        // If the response carries no expansion, the copy that was sent becomes the new original,
        // so hasChanges turns false and the apply bar hides.
        load(event.expansion ?: expansion)
    }

    private fun load(loaded: Expansion?) {
        expansionOriginal = loaded
        expansion = loaded?.deepCopy()
        updateExpansions()
    }

    private fun getAnalogInputData(): List<Any> {
        val e = expansion ?: return emptyList()
        // Each input that is present takes the next board label in order, and absent inputs take
        // none. For example, with only systemPressure and temperature the subtitles are
        // analogInput1 and analogInput2. After the six labels run out, rows get an empty subtitle.
        val subtitles = view.run { listOf(analogInput1, analogInput2, analogInput3, analogInput4, analogInput5, analogInputEnd) }.iterator()
        val next = { if (subtitles.hasNext()) subtitles.next() else "" }
        val rows = mutableListOf<Any>()
        e.systemPressure?.let {
            // A pressure input with a sensor type gets a threshold row; without one it is shown as
            // an on/off switch.
            rows.add(if (it.type != null) {
                row(view.systemPressureSensorString, next(), it.currentValue, view.pascalString,
                        Threshold(view.warningString, it::warning, view.pascalString),
                        Threshold(view.shutdownString, it::shutdown, view.pascalString))
            } else {
                pressureSwitch(view.systemPressureSwitchString, next(), it.currentValue)
            })
        }
        e.auxPressure?.let {
            rows.add(if (it.sensorType != null) {
                row(view.auxPressureSensorString, next(), it.currentValue, view.pascalString,
                        Threshold(view.warningString, it::sensorWarning, view.pascalString),
                        Threshold(view.shutdownString, it::sensorShutdown, view.pascalString))
            } else {
                pressureSwitch(view.auxPressureSwtichString, next(), it.currentValue)
            })
        }
        e.temperature?.let {
            rows.add(row(view.temperatureString, next(), it.currentValue, view.kelvinString,
                    Threshold(view.shutdownString, it::shutdown, view.kelvinString),
                    Threshold(view.recoveryTimeString, it::recoveryTime, "")))
        }
        e.systemFlow?.let {
            // A supplied edit action replaces the default input dialog for that threshold;
            // clearing still goes through clear.
            rows.add(row(view.systemFlowAnalogString, next(), it.currentValue, view.cMSString,
                    Threshold(view.lowWarningString, it::lowWarning, view.cMSString, ExpansionPresenterGetAnalogInputDataClosure(this, it)),
                    Threshold(view.highWarningString, it::highWarning, view.cMSString, ExpansionPresenterGetAnalogInputDataClosure2(this, it))))
        }
        e.auxFlow?.let {
            rows.add(row(view.auxFlowAnalogString, next(), it.currentValue, view.cMSString,
                    Threshold(view.lowWarningString, it::lowWarning, view.cMSString, ExpansionPresenterGetAnalogInputDataClosure5(this, it)),
                    Threshold(view.highWarningString, it::highWarning, view.cMSString, ExpansionPresenterGetAnalogInputDataClosure6(this, it))))
        }
        e.auxVoltage?.let {
            rows.add(row(view.auxVoltageString, next(), it.currentValue, view.voltString,
                    Threshold(view.lowWarningString, it::lowWarning, view.voltString, ExpansionPresenterGetAnalogInputDataClosure41(this, it)),
                    Threshold(view.highWarningString, it::highWarning, view.voltString, ExpansionPresenterGetAnalogInputDataClosure42(this, it))))
        }
        e.customAnalog?.forEach {
            // measurement types 0..5: pressure, temperature, length, mass, flow, voltage
            val unit = view.run { listOf(pascalString, kelvinString, meterString, kilogramString, cMSString, voltString) }
                    .getOrElse(it.measurementType ?: -1) { "" }
            rows.add(row(it.name ?: "", next(), it.currentValue, unit,
                    Threshold(view.lowWarningString, it::lowWarning, unit, ExpansionPresenterGetAnalogInputDataClosure9(this, it)),
                    Threshold(view.highWarningString, it::highWarning, unit, ExpansionPresenterGetAnalogInputDataClosure10(this, it))))
        }
        return rows
    }

    private fun getDigitalInput(): List<Any> {
        val e = expansion ?: return emptyList()
        // The digital builder spends its own list of five labels, independent of the analog
        // labels.
        val subtitles = view.run { listOf(digitalInput1, digitalInput2, digitalInput3, digitalInput4, digitalInput5) }.iterator()
        val next = { if (subtitles.hasNext()) subtitles.next() else "" }
        val rows = mutableListOf<Any>()
        e.systemFlowDigital?.let {
            // Digital flow inputs edit lowAlert and highAlert but show them under the warning
            // labels.
            rows.add(row(view.systemFlowDigitalString, next(), it.currentValue, view.cMSString,
                    Threshold(view.lowWarningString, it::lowAlert, view.cMSString, ExpansionPresenterGetDigitalInputClosure(this, it)),
                    Threshold(view.highWarningString, it::highAlert, view.cMSString, ExpansionPresenterGetDigitalInputClosure2(this, it))))
        }
        e.auxFlowDigital?.let {
            rows.add(row(view.auxFlowDigitalString, next(), it.currentValue, view.cMSString,
                    Threshold(view.lowWarningString, it::lowAlert, view.cMSString, ExpansionPresenterGetDigitalInputClosure5(this, it)),
                    Threshold(view.highWarningString, it::highAlert, view.cMSString, DigitalInputAction(this, it))))
        }
        e.rainfall?.let {
            // Rainfall thresholds are shown in meters, and recovery time has no unit.
            rows.add(row(view.rainBucketString, next(), it.currentValue, view.meterString,
                    Threshold(view.shutdownString, it::shutdownLimit, view.meterString),
                    Threshold(view.recoveryTimeString, it::shutdownTime, "")))
        }
        e.customDigital?.forEach {
            // Only an explicit true gives an on/off row; null or false gives a numeric row with no
            // unit.
            rows.add(if (it.isBoolean == true) {
                ExpansionBooleanData(it.name ?: "", next(), it.currentValue.isOn(), view.onString, view.offString)
            } else {
                row(it.name ?: "", next(), it.currentValue, "",
                        Threshold(view.lowWarningString, it::lowWarning, "", ExpansionPresenterGetCustomDigitalInputClosure(this, it)),
                        Threshold(view.highWarningString, it::highWarning, "", ExpansionPresenterGetCustomDigitalInputClosure2(this, it)))
            })
        }
        return rows
    }

    private fun getACInput(): List<Any> {
        val e = expansion ?: return emptyList()
        val subtitles = view.run { listOf(accessoryInput1, accessoryInput2, accessoryInput3, accessoryInput4, accessoryInput5) }.iterator()
        val next = { if (subtitles.hasNext()) subtitles.next() else "" }
        val rows = mutableListOf<Any>()
        e.loadControl?.let {
            rows.add(ExpansionBooleanData(view.loadControlString, next(), it.currentValue.isOn(), view.onString, view.offString))
        }
        e.surge?.let {
            rows.add(ExpansionBooleanData(view.surgeDetectString, next(), it.currentValue.isOn(), view.surgeDetectedString, view.noSurgeDetectedString))
        }
        return rows
    }

    /**
     * One editable value of a row: its label, the model property it edits, its unit and the action
     * that edits it (by default an input dialog titled with the label).
     */
    private class Threshold(val label: String, val property: KMutableProperty0<Double?>, val unit: String, val edit: (() -> Unit)? = null)

    /**
     * Builds one numeric row: it formats the current value and both thresholds with their units.
     * Each threshold uses its own edit action if it has one, otherwise the default dialog, and
     * each always gets a clear action.
     */
    private fun row(title: String, subtitle: String, current: Double?, unit: String, first: Threshold, second: Threshold) =
            ExpansionValueData(title, subtitle, current.display(unit),
                    first.label, second.label, first.property.get().display(first.unit), second.property.get().display(second.unit),
                    first.edit ?: edit(first), second.edit ?: edit(second), clear(first), clear(second))

    private fun edit(threshold: Threshold): () -> Unit = {
        view.showInputActionDialog(threshold.label, threshold.property.get()) {
            threshold.property.set(it)
            updateExpansions()
        }
    }

    /**
     * Setting the threshold to null shows as "---" after the rebuild and counts as a change
     * against the original.
     */
    private fun clear(threshold: Threshold): () -> Unit = {
        threshold.property.set(null)
        updateExpansions()
    }

    private fun pressureSwitch(title: String, subtitle: String, current: Double?) =
            ExpansionBooleanData(title, subtitle, current.isOn(), view.pressurizedString, view.notPressurizedString)

    /**
     * A null reading counts as 0, and only a strictly positive value counts as on, so -1.0 reads
     * as off.
     */
    private fun Double?.isOn() = (this ?: 0.0) > 0.0

    /**
     * trim drops the trailing space left when the unit is empty, as with recovery time; a null
     * value shows as "---".
     */
    private fun Double?.display(unit: String) =
            this?.let { "${DecimalFormatUtil.getFormatForPrecision(2).format(it)} $unit".trim() } ?: "---"

    /**
     * The JSON round trip builds a new object graph, so the property references in rows point into
     * the copy and not into the original.
     */
    private fun Expansion.deepCopy(): Expansion = Gson().run { fromJson(toJson(this@deepCopy), Expansion::class.java) }
}
