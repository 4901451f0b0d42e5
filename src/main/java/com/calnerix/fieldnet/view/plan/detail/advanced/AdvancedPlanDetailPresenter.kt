/*
 * Keeps two lists of plan rows: masterDataSet holds the steps as loaded from the service, and
 * dataSet holds edited copies followed by a trailing AddStep row that the adapter displays. start
 * asks the service for the plan, and the reply arrives as a sticky EventBus event on the main
 * thread, which fills both lists. Each row callback edits dataSet in place, sends per-row
 * notifications to the view, then compares the lists to show or hide the apply-changes bar.
 * saveChanges sends the edited steps back, and cancelChanges walks dataSet back toward the master
 * copy.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.event.DeleteAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.event.GetAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.event.ItemsMovedEvent
import com.calnerix.fieldnet.data.model.event.UpdateAdvancedPlansEvent
import com.calnerix.fieldnet.data.model.plan.AddStep
import com.calnerix.fieldnet.data.model.plan.AdvancedStepCurrentPosition
import com.calnerix.fieldnet.data.model.plan.AdvancedStepDateTime
import com.calnerix.fieldnet.data.model.plan.AdvancedStepFieldNetAdvisor
import com.calnerix.fieldnet.data.model.plan.AdvancedStepGoToStep
import com.calnerix.fieldnet.data.model.plan.AdvancedStepNextBarrier
import com.calnerix.fieldnet.data.model.plan.AdvancedStepOnePass
import com.calnerix.fieldnet.data.model.plan.AdvancedStepPosition
import com.calnerix.fieldnet.data.model.plan.BaseAdvancedStep
import com.calnerix.fieldnet.data.model.plan.BaseDepthStep
import com.calnerix.fieldnet.data.model.plan.BaseDurationStep
import com.calnerix.fieldnet.data.model.plan.MasterAdvancedStep
import com.calnerix.fieldnet.data.service.AdvancedPlansService
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.BasePresenter

import java.text.ParseException
import java.util.Calendar
import java.util.Collections

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Clamps a rate into 0.01..1.0: 0.005 becomes 0.01, 1.5 becomes 1.0 and 0.4 is returned unchanged.
 * NaN fails both comparisons and comes back as is.
 */
fun Double.adjustRateForMinMax(): Double {
    return this.let {
        when {
            it < 0.01 -> 0.01
            it > 1.0 -> 1.0
            else -> this
        }
    }
}

class AdvancedPlanDetailPresenter @Inject constructor(private val view: IAdvancedPlanDetailView,
                                                      private val service: AdvancedPlansService)
    : BasePresenter(), AdvancedPlanDetailItemListener {

    /**
     * Baseline steps filled only by onGetAdvancedPlan; checkForChanges and cancelChanges compare
     * dataSet against it.
     */
    private val masterDataSet = mutableListOf<Any>()
    /**
     * Working list given to the adapter: step copies in position order with the AddStep row last,
     * so a step with one-based position p sits at index p - 1.
     */
    private val dataSet = mutableListOf<Any>()
    /**
     * These three are set in start; reading any of them earlier throws IllegalStateException from
     * Delegates.notNull.
     */
    private var dashboard: Dashboard by Delegates.notNull()
    private var planId by Delegates.notNull<Int>()
    private var equipmentId by Delegates.notNull<Int>()

    /**
     * Stores the ids and dashboard and requests the plan; nothing is listed until
     * onGetAdvancedPlan receives the reply.
     */
    fun start(planId: Int, equipmentId: Int, dashboard: Dashboard) {
        this.dashboard = dashboard
        this.planId = planId
        this.equipmentId = equipmentId
        view.showProgress()
        service.getAdvancedPlans(equipmentId, planId)
    }

    /**
     * Only BaseAdvancedStep rows are converted and sent, so the AddStep row is left out; the reply
     * arrives in onUpdateAdvancedPlan.
     */
    fun saveChanges() {
        view.showProgress()
        service.updateAdvancedPlans(equipmentId, planId, masterAdvancedSteps(dataSet))
    }

    /**
     * Undoes edits in place with per-row notifications: it removes steps with no master match,
     * re-appends master steps missing from dataSet, moves rows back to their master index, trims
     * extras, refreshes every row and rechecks for changes. Steps are compared with position set
     * to 0, so a step that only moved still counts as present.
     */
    fun cancelChanges() {
        val masterSteps: MutableList<BaseAdvancedStep> = mutableListOf()
        val changedSteps: MutableList<BaseAdvancedStep> = mutableListOf()

        val addedSteps: MutableList<BaseAdvancedStep> = mutableListOf()

        // Copies with position zeroed, so equality ignores where a step sits.
        advancedSteps(masterDataSet).forEach {
            val copy = it.copy()
            copy.position = 0
            masterSteps.add(copy)
        }

        advancedSteps(dataSet).forEach {
            val copy = it.copy()
            copy.position = 0
            changedSteps.add(copy)
        }

        // changedSteps has the same order as the steps in dataSet, so an index with no content
        // match in the master list picks out the real dataSet instance to remove.
        changedSteps.forEachIndexed { index, item ->
            if (!masterSteps.contains(item))
                addedSteps.add(advancedSteps(dataSet)[index])
        }

        // removeItem shifts later positions down and notifies the view for each.
        addedSteps.forEach { removeItem(it) }

        // Edited steps that still match some master step by content.
        val oldSteps = changedSteps.filter { masterSteps.contains(it) }.toMutableList()

        //Re-add any items that were removed
        val missingIndices: MutableList<Int> = mutableListOf()
        // A master step with no content match among the remaining steps was deleted or edited; its
        // index is recorded so a copy can be re-added.
        masterSteps.forEachIndexed { index, step ->
            if (!oldSteps.contains(step))
                missingIndices.add(index)
        }

        missingIndices.forEach {
            oldSteps.add(masterSteps[it])
            // The fresh master copy goes right after the last step, before the AddStep row, and
            // the view is told of one inserted row at that index.
            dataSet.add(advancedSteps(dataSet).size, advancedSteps(masterDataSet)[it].copy())
            view.setDataItemsNonRefresh(dataSet)
            view.addItem(advancedSteps(dataSet).size - 1, null)
        }

        //Check for moved items
        advancedSteps(masterDataSet).forEachIndexed { index, masterStep ->
            if (masterStep != dataSet[index]) {
                // Finds the last step in dataSet whose content matches the master step, ignoring
                // position, and moves it to the master index through onItemMoved, which also
                // renumbers positions.
                val oldIndex = advancedSteps(dataSet).indexOf(
                        advancedSteps(dataSet).findLast {
                            val copy = it.copy()
                            copy.position = 0
                            val copy2 = masterStep.copy()
                            copy2.position = 0
                            copy == copy2 })
                onItemMoved(advancedSteps(dataSet)[oldIndex], oldIndex, index)
                oldSteps.removeAt(oldIndex)
                oldSteps.add(index, masterStep)
            }
        }

        //Make sure ours are the correct length
        advancedSteps(dataSet).drop(masterDataSet.size).forEach {
            removeItem(it)
        }

        // Each step's row index is its one-based position minus 1.
        advancedSteps(dataSet).forEach {
            view.notifyItemUpdate(it.position - 1)
        }

        checkForChanges()
    }

    /**
     * The outcome arrives in onDeleteAdvancedPlan.
     */
    fun deletePlan() {
        view.showProgress()
        service.deleteAdvancedPlan(equipmentId, planId)
    }

    /**
     * Repeats start's request with the ids stored by start.
     */
    override fun retry() {
        view.showProgress()
        service.getAdvancedPlans(equipmentId, planId)
    }


    /**
     * New steps take the dashboard rate, defaulting to 1.0, and a depth from rateConversionFactor
     * converted from meters to inches when measurementSysId is 1, otherwise to millimeters, or 0.0
     * when there is no factor.
     */
    override fun onAddStepClicked() {

        val rate = dashboard.rate ?: 1.0
        var depth: Double = dashboard.rateConversionFactor?.let {
            if (UomConverterUtil.measurementSysId == 1)
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, it)
            else
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, it)
        } ?: 0.0

        // The insert option is offered only when at least one step exists; stepCount is
        // dataSet.size, which includes the AddStep row.
        view.showAddStepDialog(advancedSteps(dataSet).isNotEmpty(), dataSet.size) {stepType, position ->
            advancedSteps(dataSet).forEach {
                if (it.expanded) {
                    it.expanded = false
                    view.notifyItemUpdate(it.position - 1)
                }
                if (it.position >= position) {
                    it.position = it.position + 1
                    view.notifyItemUpdate(it.position - 2)
                }
            }
            // Positions 0 and 1 both map to index 0, and 3 maps to 2; position 0 also gives the
            // new step position 1.
            val dataSetPosition = if (position == 0) 0 else position - 1
            dataSet.add(dataSetPosition,
                    when (stepType) {
                        // The month is stored one-based by adding 1 to Calendar's zero-based
                        // month.
                        StepType.FIELDNET_ADVISOR -> {
                            val calendar = Calendar.getInstance()
                            AdvancedStepFieldNetAdvisor(this,
                                    if (position == 0) 1 else position,
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH) + 1,
                                    calendar.get(Calendar.DAY_OF_MONTH),
                                    calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE))
                        }
                        // The rate is rounded to four decimals, so 0.123456 becomes 0.1235, and
                        // depth is the converted factor divided by that rounded rate; steps below
                        // repeat the same calculation.
                        StepType.POSITION -> {
                            AdvancedStepPosition(this,
                                    if (position == 0) 1 else position,
                                    (rate*10000).roundToInt().toDouble()/10000,
                                    depth/((rate*10000).roundToInt().toDouble()/10000),
                                    capabilities = dashboard.capabilities.plansCapabilities)
                        }
                        // Also passes fullCircleTime divided by the rounded rate, plus
                        // fullCircleTime itself; the !! throws NullPointerException when the
                        // dashboard has none.
                        StepType.ONE_PASS -> {
                            AdvancedStepOnePass(this,
                                    if (position == 0) 1 else position,
                                    (rate*10000).roundToInt().toDouble()/10000,
                                    depth/((rate*10000).roundToInt().toDouble()/10000),
                                    dashboard.fullCircleTime!!/((rate*10000).roundToInt().toDouble()/10000), dashboard.fullCircleTime!!,
                                    capabilities = dashboard.capabilities.plansCapabilities)
                        }
                        StepType.AT_NEXT_BARRIER -> {
                            AdvancedStepNextBarrier(this,
                                    if (position == 0) 1 else position,
                                    (rate*10000).roundToInt().toDouble()/10000,
                                    depth/((rate*10000).roundToInt().toDouble()/10000),
                                    capabilities = dashboard.capabilities.plansCapabilities)
                        }
                        StepType.DATE_TIME -> {
                            val calendar = Calendar.getInstance()
                            AdvancedStepDateTime(this,
                                    if (position == 0) 1 else position,
                                    (rate*10000).roundToInt().toDouble()/10000,
                                    depth/((rate*10000).roundToInt().toDouble()/10000),
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH) + 1,
                                    calendar.get(Calendar.DAY_OF_MONTH),
                                    calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE),
                                    capabilities = dashboard.capabilities.plansCapabilities)
                        }
                        StepType.CURRENT_POSITION -> {
                            AdvancedStepCurrentPosition(this,
                                    if (position == 0) 1 else position,
                                    (rate*10000).roundToInt().toDouble()/10000,
                                    depth/((rate*10000).roundToInt().toDouble()/10000),
                                    capabilities = dashboard.capabilities.plansCapabilities)
                        }
                        // A new go-to step starts pointing at step 1.
                        StepType.GO_TO_STEP -> {
                            AdvancedStepGoToStep(this,
                                    if (position == 0) 1 else position, 1)
                        }
                    }
            )
            // The new step opens expanded while every other step was collapsed above.
            advancedSteps(dataSet)[dataSetPosition].expanded = true
            view.setDataItemsNonRefresh(dataSet)
            checkForChanges()
            // Scrolls to the new row unless position is at or past dataSet.size - 1, in which case
            // it scrolls to the last row, the AddStep row.
            view.addItem(dataSetPosition, if (position < dataSet.size - 1) dataSetPosition else dataSet.size - 1)
        }
    }

    /**
     * Inserting at position - 1 and then removing the entry pushed to index position leaves this
     * instance at its slot; for position 3 it is inserted at 2 and the old entry, now at 3, is
     * removed. Every other expanded step is then collapsed, the item's row refreshed and changes
     * rechecked.
     */
    override fun onItemUpdate(item: BaseAdvancedStep) {
        dataSet.add(item.position-1, item)
        dataSet.removeAt(item.position)
        advancedSteps(dataSet).filter { it != item }.forEach {
            if (it.expanded) {
                it.expanded = false
                view.notifyItemUpdate(it.position - 1)
            }
        }
        view.notifyItemUpdate(item.position-1)
        checkForChanges()
    }

    override fun onItemMoved(draggingItem: BaseAdvancedStep?, fromPosition: Int, toPosition: Int) {
        // Posted before any check, so the event goes out even when the move is ignored below.
        EventBus.getDefault().post(ItemsMovedEvent(draggingItem, fromPosition, toPosition))
        // A target at or past the last index, which holds the AddStep row, leaves the list
        // untouched.
        if (toPosition >= dataSet.size - 1) return

        // Moves the row one swap at a time so rows in between shift by one; moving 0 to 2 swaps
        // (0,1) then (1,2).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(dataSet, i, i + 1)
            }
        } else if (fromPosition > toPosition) {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(dataSet, i, i - 1)
            }
        }
        //Update the positions
        advancedSteps(dataSet).forEachIndexed { index, item ->
            item.position = (index + 1)
        }
        // The view hears of the move first and then receives the reordered list without a full
        // refresh.
        view.notifyItemMoved(fromPosition, toPosition)
        view.setDataItemsNonRefresh(dataSet)
        checkForChanges()
    }

    /**
     * Only the flag changes and the list is handed back; no row notification is sent.
     */
    override fun onItemCollapsed(item: BaseAdvancedStep) {
        item.expanded = false
        view.setDataItemsNonRefresh(dataSet)
    }

    override fun onRemoveStepClicked(item: BaseAdvancedStep) {
        // Removal and the change check run only after the user confirms in the dialog.
        view.showRemoveStepDialog {
            removeItem(item)
            checkForChanges()
        }
    }

    override fun onGoToStepClicked(item: AdvancedStepGoToStep) {
        // limit is the current number of steps; the dialog rejects an entry equal to it or above
        // it.
        view.showGoToStepInputDialog(item, advancedSteps(dataSet).size) {
            item.goToStep = it
            onItemUpdate(item)
        }
    }

    override fun onFieldNetDateClicked(item: AdvancedStepFieldNetAdvisor) {
        // The picker uses zero-based months, so 1 is subtracted going in and added back coming
        // out: March, stored as 3, opens as 2.
        view.showDateInputDialog(item.year, item.month - 1, item.day) { selectedDate ->
            item.year = selectedDate.get(Calendar.YEAR)
            item.month = selectedDate.get(Calendar.MONTH) + 1
            item.day = selectedDate.get(Calendar.DAY_OF_MONTH)
            onItemUpdate(item)
        }
    }

    override fun onFieldNetTimeClicked(item: AdvancedStepFieldNetAdvisor) {
        // Only hour and minute are read back from the Calendar the dialog fills.
        view.showTimeInputDialog(item.hour, item.minute) { selectedTime ->
            item.hour = selectedTime.get(Calendar.HOUR_OF_DAY)
            item.minute = selectedTime.get(Calendar.MINUTE)
            onItemUpdate(item)
        }
    }

    override fun onDateTimeDateClicked(item: AdvancedStepDateTime) {
        // Same zero-based month conversion as the FieldNet date dialog.
        view.showDateInputDialog(item.year, item.month - 1, item.day) { selectedDate ->
            item.year = selectedDate.get(Calendar.YEAR)
            item.month = selectedDate.get(Calendar.MONTH) + 1
            item.day = selectedDate.get(Calendar.DAY_OF_MONTH)
            onItemUpdate(item)
        }
    }

    override fun onDateTimeTimeClicked(item: AdvancedStepDateTime) {
        view.showTimeInputDialog(item.hour, item.minute) { selectedTime ->
            item.hour = selectedTime.get(Calendar.HOUR_OF_DAY)
            item.minute = selectedTime.get(Calendar.MINUTE)
            onItemUpdate(item)
        }
    }

    /**
     * Builds the prefill from hours, then a colon and zero-padded minutes when minutes > 0: 2 h 5
     * min gives "2:05", 0 h 30 min gives ":30", 2 h 0 min gives "2", and 0 h 0 min gives null for
     * an empty field.
     */
    override fun onHoldTimeClicked(item: AdvancedStepNextBarrier) {
        var time: String? = ""
        if (item.hours > 0) time += "${item.hours}"
        if (item.minutes > 0) {
            time += ":"
            if (item.minutes < 10) time += "0"
            time += "${item.minutes}"
        }
        if (time == "") time = null
        view.showHoldTimeInputDialog(time) {
            // Both parts start as "0" so an empty part still parses: "1:30" gives "01" and "030",
            // that is 1 and 30, while text without a colon is all hours.
            var hours = "0"
            var mins = "0"
            var isHours = true
            it.forEach { char ->
                if (isHours) {
                    if (char == ':') isHours = false
                    else hours += char
                }
                else {
                    mins += char
                }
            }
            // toInt throws NumberFormatException if either part holds anything other than digits.
            item.hours = hours.toInt()
            // Minutes of 60 or more are capped at 59; hours have no cap.
            if (mins.toInt() >= 60) item.minutes = 59
            else item.minutes = mins.toInt()
            onItemUpdate(item)
        }
    }

    override fun onRateClicked(item: BaseDepthStep) {
        // The dialog shows the rate as a percentage, so a stored 0.25 appears as "25.0", and an
        // entry of 40 stores 0.4 before onRateChanged clamps it.
        view.showRateInputDialog((item.rate * 100).toString()) {
            item.rate = it.toDouble() / 100
            onRateChanged(item)
        }
    }

    /**
     * An entered depth is turned back into a rate, rate = factor / depth, with factor the
     * converted rateConversionFactor: factor 0.5 and depth 2 give 0.25. A depth of 0 or less gives
     * 0, which onRateChanged raises to 0.01.
     */
    override fun onDepthClicked(item: BaseDepthStep) {
        val factor: Double = dashboard.rateConversionFactor?.let {
            if (UomConverterUtil.measurementSysId == 1)
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, it)
            else
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, it)
        } ?: 0.0


        view.showDepthInputDialog(item.depth.toString()) {
            item.rate = getRateDepthConversion(it.toDouble(), factor) / 100
            onRateChanged(item)
        }
    }

    override fun onDurationClicked(item: BaseDurationStep) {
        // The stored duration is shown divided by 3600 and rounded to four decimals, so 5400 shows
        // "1.5". An entry of h sets rate = fullCircleTime / (h × 3600), rounded to four decimals:
        // fullCircleTime 7200 and 4 give 0.5.
        view.showDurationInputDialog((((item.duration * 100 / 3600) * 100).roundToInt().toDouble() / 10000).toString()) {
            item.rate = (dashboard.fullCircleTime!! / (it.toDouble() * 3600) * 10000).roundToInt().toDouble() / 10000
            // The cast throws ClassCastException unless the step is also a BaseDepthStep.
            onRateChanged(item as BaseDepthStep)
        }
    }

    /**
     * Clamps the rate, then derives depth = factor / rate and, for duration steps, duration =
     * fullCircleTime / rate, so the three fields agree: factor 0.5 and rate 0.25 give depth 2.0.
     * fullCircleTime!! is read for every step type.
     */
    private fun onRateChanged(item: BaseDepthStep) {
        item.rate = item.rate.adjustRateForMinMax()
        val factor: Double = dashboard.rateConversionFactor?.let {
            if (UomConverterUtil.measurementSysId == 1)
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Inch, it)
            else
                UomConverterUtil.Convert(UomConverterUtil.Uoms.Meter, UomConverterUtil.Uoms.Millimeter, it)
        } ?: 0.0

        val depth = factor/(item.rate)
        val duration = dashboard.fullCircleTime!! / (item.rate)
        item.depth = depth
        if (item is BaseDurationStep)
            item.duration = duration
        onItemUpdate(item)
    }

    override fun onPositionClicked(item: AdvancedStepPosition) {
        view.showPositionInputDialog(item.startPosition.toString()) {
            // Any degree sign is stripped again before parsing the rest as an Int.
            item.startPosition = it.filterNot { c -> c == '\u00BA' }.toInt()
            onItemUpdate(item)
        }
    }

    /**
     * Changed when the step counts differ or any pair at the same index is unequal; masterDataSet
     * holds only steps, so only the steps of dataSet take part.
     */
    private fun checkForChanges() {
        var changed = masterDataSet.size != advancedSteps(dataSet).size
        if (!changed) {
            masterDataSet.zip(advancedSteps(dataSet)) { first, second ->
                if (first != second) changed = true
            }
        }

        view.showApplyChanges(changed)
    }

    /**
     * Decrements the position of every later step and refreshes each, then removes the item at
     * index position - 1; the item's own position stays unchanged so it still finds its slot.
     * Removing step 2 of 4 turns steps 3 and 4 into 2 and 3.
     */
    private fun removeItem(item: BaseAdvancedStep) {
        for(i in item.position until advancedSteps(dataSet).size) {
            (dataSet[i] as? BaseAdvancedStep)?.let { entry ->
                entry.position--
                view.notifyItemUpdate(entry.position)
            }
        }
        dataSet.removeAt(item.position - 1)
        view.setDataItemsNonRefresh(dataSet)
        view.notifyItemRemoved(item.position - 1)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Throws(ParseException::class)
    fun onGetAdvancedPlan(event: GetAdvancedPlansEvent) {
        // Removing the sticky event first stops it from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (event.isSuccess) {
            // Each returned step is mapped with the next one-based position, and ones mapToType
            // turns into null are skipped. dataSet gets copies so edits never touch the master
            // steps, and the AddStep row goes last.
            event.plans?.let { plans ->
                plans.forEach { masterStep ->
                    masterStep.mapToType(masterDataSet.size + 1, this, dashboard)?.let { masterDataSet.add(it) }
                }
                advancedSteps(masterDataSet).forEach {
                    dataSet.add(it.copy())
                }
                dataSet.add(AddStep())
                view.setDataItems(dataSet)
            }
        }
        else {
            // On failure the error view offers a retry that repeats the load.
            view.showNetworkError(event.errorMsg) {
                retry()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeleteAdvancedPlan(event: DeleteAdvancedPlansEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (event.isSuccess) {
            // A successful delete closes the screen through onPlanDeleted.
            view.onPlanDeleted()
        }
        else view.showNetworkError(event.errorMsg, false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateAdvancedPlan(event: UpdateAdvancedPlansEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (event.isSuccess) {
            // A successful save also ends in onPlanDeleted, which closes the screen.
            view.onPlanDeleted()
        }
        else view.showNetworkError(event.errorMsg, false)
    }

    /**
     * Keeps only step rows, in order, dropping rows such as AddStep.
     */
    private fun advancedSteps(list: List<Any>): List<BaseAdvancedStep> = list.mapNotNull {
        it as? BaseAdvancedStep
    }

    private fun masterAdvancedSteps(list: List<Any>): List<MasterAdvancedStep> = advancedSteps(list).map {
        it.mapToMasterStep()
    }

    /**
     * Returns factor / depth × 100, or 0.0 for a depth of 0 or less, so there is no division by
     * zero; a null factor counts as 0.0.
     */
    private fun getRateDepthConversion(depth: Double, uomConversion: Double?): Double {
        return if (depth > 0) (uomConversion ?: 0.0) / depth * 100
        else 0.0
    }
}
