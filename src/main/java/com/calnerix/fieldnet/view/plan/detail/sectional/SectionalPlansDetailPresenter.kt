/*
 * Drives the detail screen for one sectional plan. It keeps the plan's forward and reverse section
 * areas as two sorted, tagged lists and lets the user edit, add, remove and copy areas. Loads,
 * saves and deletes go through SectionPlansService, and their results come back as sticky EventBus
 * events. Each handler removes its event, hides progress and passes it through isError with a
 * retry lambda. The last loaded directions are kept as a snapshot, and every edit recomputes
 * isModified against it. start must run first: it sets the lateinit plan and the dashboard, and
 * updateDataItems draws nothing until a dashboard is present.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.equipment.Direction
import com.calnerix.fieldnet.data.model.event.GetSectionPlansDeleteEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlanLimitedEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansEvent
import com.calnerix.fieldnet.data.model.event.GetSectionalPlansUpdateEvent
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.SectionArea
import com.calnerix.fieldnet.data.model.plan.SectionDirections
import com.calnerix.fieldnet.data.model.plan.TaggedSectionArea
import com.calnerix.fieldnet.data.service.SectionPlansService
import com.calnerix.fieldnet.view.BasePresenter
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAddAreaListener
import com.calnerix.fieldnet.view.custom.plan.ISectionalPlansEditAreaListener

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("JoinDeclarationAndAssignment")
class SectionalPlansDetailPresenter @Inject constructor(
    private val view: ISectionalPlansDetailView,
    private val service: SectionPlansService
) : BasePresenter(),
    ISectionalPlansEditAddAreaListener,
    ISectionalPlansEditAreaListener {

    /**
     * A null plan.id means the plan has not been stored on the server, so it cannot be fetched,
     * updated or deleted there.
     */
    lateinit var plan: PlanLimited
    /**
     * This is true when the current lists differ from sectionDirectionsOriginal, and only
     * dataHasBeenModified recomputes it.
     */
    var isModified: Boolean = false

    internal var equipmentId: Int = 0
    /**
     * This snapshot is what dataHasBeenModified compares against and what cancelChanges restores
     * from.
     */
    private var sectionDirectionsOriginal = SectionDirections(listOf(), listOf())
    private var forwardSectionAreas = mutableListOf<TaggedSectionArea>()
    private var reverseSectionArea = mutableListOf<TaggedSectionArea>()
    private var dashboard: Dashboard? = null
    private var direction: Direction = Direction.FORWARD
    /**
     * Reads and writes go to the list for the current direction, so replacing sectionAreas affects
     * only that direction.
     */
    internal var sectionAreas: MutableList<TaggedSectionArea>
        get() = if (direction == Direction.FORWARD) forwardSectionAreas else reverseSectionArea
        set(value) {
            if (direction == Direction.FORWARD) {
                forwardSectionAreas = value
            } else {
                reverseSectionArea = value
            }
        }

    fun start(equipmentId: Int, plan: PlanLimited, dashboard: Dashboard?) {
        this.equipmentId = equipmentId
        this.plan = plan
        this.dashboard = dashboard
        refreshSectionPlans()
    }

    fun refresh() {
        // Stop spinner now
        view.hideProgress()

        // A stored plan with unsaved edits asks the user first, because reloading would replace
        // the edited lists.
        if (isModified && plan.id != null) {
            view.showRefreshDataDialog()
        } else {
            refreshSectionPlans()
        }
    }

    fun refreshSectionPlans() {
        // An unsaved plan has nothing on the server to load, so the screen is just redrawn from
        // the local lists.
        if (plan.id == null) {
            updateDataItems()
            return
        }

        view.showProgress()

        service.getSectionPlans(equipmentId, plan.id!!)
    }

    //region Event handlers
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetSectionalPlanDelete(event: GetSectionPlansDeleteEvent) {
        // Removing the sticky event stops EventBus from delivering it again when the presenter
        // registers again.
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        val retry: () -> Unit = {
            if (plan.id != null) {
                service.deleteSectionPlan(equipmentId, plan.id!!)
                view.showProgress()
            }
        }

        // On success the screen closes; on error the retry sends the delete again.
        if (!isError(event, view, retry))
            view.navigateBack()

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetSectionalPlanLimited(event: GetSectionalPlanLimitedEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // A returned plan replaces the current one, and if it now has an id, both direction lists
        // are pushed. That result arrives in onGetSectionalPlansUpdate.
        if (!isError(event, view, false)) {
            event.planLimited?.let {
                plan = it
                if (plan.id != null) {
                    view.showProgress()
                    service.updateSectionPlans(equipmentId, plan.id !!, getSectionDirections())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetSectionalPlansUpdate(event: GetSectionalPlansUpdateEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        // The rest of this handler still runs for a successful event after navigateBack.
        if (event.isSuccess) {
            view.navigateBack()
        }

        val retry: () -> Unit = {
            saveChange()
        }

        if (!isError(event, view, retry)) {
            // Modification is checked against the old snapshot before handleNewSectionDirections
            // replaces the snapshot and lists with the returned directions.
            dataHasBeenModified()

            event.sectionDirections?.let { handleNewSectionDirections(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetSectionalPlans(event: GetSectionalPlansEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)

        view.hideProgress()

        val retry: () -> Unit = {
            if (plan.id != null) {
                service.getSectionPlans(equipmentId, plan.id!!)
                view.showProgress()
            }
        }

        // Without an error, the loaded directions become both the snapshot and the editable lists.
        if (!isError(event, view, retry)) {
            event.sectionDirections?.let { handleNewSectionDirections(it) }
        }
    }
    //endregion

    //region User Actions
    fun setStartEnd(start: Double, end: Double, index: Int) {
        // Sets area i to [s, e] and moves the next area's start to e. If the next area ends before
        // e, it collapses to [e, e] and the same check continues down the list. Example:
        // [0,10],[10,20],[20,30] with setStartEnd(0, 25, 0) gives [0,25],[25,25],[25,30].
        fun adjust(s: Double, e: Double, i: Int) {
            val list = sectionAreas

            // Adjust it
            list[i].area.startPosition = s
            list[i].area.endPosition = e

            if (i < list.size - 1) {
                // A next area with a null end only has its start moved.
                if (list[i + 1].area.endPosition != null && list[i + 1].area.endPosition !! < e) {
                    // This causes a recursive call
                    adjust(e, e, i + 1)
                } else {
                    // Adjust the next area start position
                    list[i + 1].area.startPosition = e
                }
            }
        }

        adjust(start, end, index)

        dataHasBeenModified()

        updateDataItems()
    }

    fun setRate(rate: Double, index: Int) {
        val area = sectionAreas[index].area
        // The rate is entered as a percent and stored as a fraction, so 75 becomes 0.75. editRate
        // multiplies by 100 again for display.
        area.rate = rate / 100.0

        dataHasBeenModified()

        updateDataItems()
    }

    /**
     * A null snapshot list or a size change in either direction counts as modified. Otherwise each
     * snapshot area is compared by equality with the area at the same position.
     */
    private fun dataHasBeenModified() {
        isModified = false
        val forward = sectionDirectionsOriginal.forward
        if (forward != null && forward.size == forwardSectionAreas.size) {
            val reverse = sectionDirectionsOriginal.reverse
            if (reverse != null && reverse.size == reverseSectionArea.size) {
                sectionDirectionsOriginal.forward?.zip(forwardSectionAreas)
                    ?.forEach { f ->
                        if (f.first != f.second.area) isModified = true
                    }

                sectionDirectionsOriginal.reverse?.zip(reverseSectionArea)
                    ?.forEach { f ->
                        if (f.first != f.second.area) isModified = true
                    }

            } else {
                isModified = true
            }
        } else {
            isModified = true
        }

        view.showCancelApply(isModified)
    }

    fun removeArea(index: Int) {

        // Removing an area keeps the total span. Removing [10,20] from [0,10],[10,20],[20,30]
        // widens the previous area to [0,20]. Removing the first area moves the next area's start
        // back to the removed area's start.
        if (index > 0) {
            // Adjust the previous to keep the length the same
            sectionAreas[index - 1].area.endPosition =
                sectionAreas[index].area.endPosition
        } else {
            if (index + 1 < sectionAreas.size) {
                // Adjust the next one to keep the same length
                sectionAreas[index + 1].area.startPosition =
                    sectionAreas[index].area.startPosition
            }
        }

        // The remaining areas are re-sorted and re-tagged, so names stay AREA 1 to AREA n without
        // gaps.
        sectionAreas.removeAt(index)

        // Re tag them and sort them
        sectionAreas = sortSectionAreas(sectionAreas.map { it.area }.toMutableList())

        dataHasBeenModified()

        updateDataItems()
    }
    //endregion

    //region Internals
    private fun handleNewSectionDirections(sectionDirections: SectionDirections) {
        // A null direction becomes an empty list.
        sectionDirectionsOriginal = sectionDirections.copy()

        forwardSectionAreas =
            sortSectionAreas(sectionDirections.forward?.toMutableList() ?: mutableListOf())
        reverseSectionArea =
            sortSectionAreas(sectionDirections.reverse?.toMutableList() ?: mutableListOf())

        updateDataItems()
    }

    /**
     * Sorts with the comparator and then tags each area by its position, starting at AREA 1.
     */
    private fun sortSectionAreas(sectionAreas: MutableList<SectionArea>): MutableList<TaggedSectionArea> {
        // Sort the sections
        val sorted = sectionAreas.sortedWith(SectionalPlansDetailPresenterSortSectionAreasInlinedSortedByClosure())

        // Tag the sections
        return sorted.mapIndexed { i, area ->
            TaggedSectionArea("AREA ${i + 1}", area)
        }.toMutableList()
    }

    /**
     * Drops the tags from both lists to build the payload sent by updateSectionPlans.
     */
    private fun getSectionDirections(): SectionDirections {
        return SectionDirections(
            forwardSectionAreas.map { it.area },
            reverseSectionArea.map { it.area }
        )
    }

    /**
     * Compares the full tagged lists by equality; the result is the sameness flag given to the
     * view.
     */
    private fun getListsAreSame() = reverseSectionArea == forwardSectionAreas
    //endregion

    //region Save Cancel Delete Actions
    fun saveChange() {
        view.showProgress()

        // This needs a non-null plan.id.
        service.updateSectionPlans(equipmentId, plan.id !!, getSectionDirections())
    }

    fun cancelChanges() {
        // The lists are rebuilt from copies of the snapshot areas. setStartEnd and setRate change
        // area objects in place, and without copies later edits would also alter the snapshot.
        sectionDirectionsOriginal.forward?.let {
            forwardSectionAreas =
                sortSectionAreas(it.map { area -> area.copy() }.toMutableList())
        } ?: run {
            forwardSectionAreas = sortSectionAreas(mutableListOf())
        }

        sectionDirectionsOriginal.reverse?.let {
            reverseSectionArea =
                sortSectionAreas(it.map { area -> area.copy() }.toMutableList())
        } ?: run {
            reverseSectionArea = sortSectionAreas(mutableListOf())
        }

        dataHasBeenModified()
        updateDataItems()
    }

    /**
     * An unsaved plan has nothing to delete on the server, so the screen just closes. Otherwise
     * onGetSectionalPlanDelete handles the result.
     */
    fun deletePlan() {

        if (plan.id != null) {
            service.deleteSectionPlan(equipmentId, plan.id !!)
        } else {
            view.navigateBack()
        }
    }
    //endregion

    fun setSameAsForward() {
        // Reverse is refilled with copies of the forward tagged areas, keeping the forward tags.
        reverseSectionArea.clear()
        forwardSectionAreas.forEach {
            reverseSectionArea.add(it.copy())
        }

        dataHasBeenModified()
        updateDataItems()
    }

    private fun updateDataItems() {
        // This does nothing until start has supplied a dashboard.
        dashboard?.let {
            val sectionAreasAreTheSame = getListsAreSame()

            view.setDataItems(direction, sectionAreasAreTheSame, it, sectionAreas)
        }
    }

    //region TaggedSectionAreaView Listeners
    override fun addNewArea() {
        val newList = mutableListOf<SectionArea>()
        newList.addAll(sectionAreas.map { it.area })

        // A new area begins and ends where the last area ends, so a last area ending at 30 gives
        // [30,30]. An empty list, or a null last end, gets SectionArea().
        val newArea = newList.lastOrNull()?.endPosition?.let {
            SectionArea(it, it)
        } ?: run {
            SectionArea()
        }

        newList.add(newArea)

        // Sort and apply the list
        sectionAreas = sortSectionAreas(newList)

        dataHasBeenModified()
        updateDataItems()
    }

    override fun editArea(taggedArea: TaggedSectionArea) {
        dashboard?.let { dash ->
            val index = sectionAreas.indexOf(taggedArea)

            // Null positions are passed to the editor as 0.0.
            val start = sectionAreas[index].area.startPosition ?: 0.0
            val end = sectionAreas[index].area.endPosition ?: 0.0

            view.navigateToAreaEditView(index, start, end, dash)
        }
    }

    override fun deleteArea(taggedArea: TaggedSectionArea) {
        val index = sectionAreas.indexOf(taggedArea)

        // The dialog gets the position, which removeArea later uses.
        view.showDeleteAreaDialog(index)
    }

    override fun editRate(taggedArea: TaggedSectionArea) {
        val index = sectionAreas.indexOf(taggedArea)
        // The stored fraction is shown as a percent; a null rate stays null.
        val rate = taggedArea.area.rate?.times(100.0)

        view.showRateInputDialog(rate, index)
    }

    override fun editAccessory(taggedArea: TaggedSectionArea) {
        val index = sectionAreas.indexOf(taggedArea)
        // This only updates the modified state and does not redraw the list.
        sectionAreas[index] = taggedArea

        dataHasBeenModified()
    }
    //endregion

    override fun onCheckedSetSameAsForward(isChecked: Boolean) {
        // Only checking the box asks for confirmation; unchecking does nothing.
        if (isChecked) {
            view.showSetSameAsForwardDialog()
        }
    }

    override fun retry() {
    }

    override fun onSwitchedDirection(direction: Direction) {
        // Switching direction changes which list sectionAreas exposes, and the view is redrawn
        // with that list.
        this.direction = direction

        updateDataItems()
    }
}
