/*
 * Drives the growth-stage screen for one crop zone of a field. start asks FieldService for every
 * growth stage of the field, and the sticky EventBus handlers receive the results. The handlers
 * keep the zone's stages in zoneGrowthStages and a field-by-field copy in editedGrowthStages,
 * which the user edits through the date picker. The apply-changes control is shown while any
 * adjusted date differs between the two lists. Applying copies the edits back and sends the full
 * allGrowthStages list to the service.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.event.GetGrowthStagesEvent
import com.calnerix.fieldnet.data.model.event.UpdateGrowthStagesEvent
import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.utils.ParcelerBundler
import com.calnerix.fieldnet.view.BasePresenter
import icepick.State
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class GrowthStagesPresenter @Inject constructor(private val view: IGrowthStagesView, private val service: FieldService) : BasePresenter() {
    /**
     * These hold -1 and an empty string until start is called. zoneId decides which stages belong
     * to this screen.
     */
    private var fieldId = -1
    private var zoneId = ""

    @State(ParcelerBundler::class)
    @JvmField
    var zoneGrowthStages: MutableList<GrowthStage> = arrayListOf()
    @State(ParcelerBundler::class)
    @JvmField
    var editedGrowthStages: MutableList<GrowthStage> = arrayListOf()
    @State(ParcelerBundler::class)
    @JvmField
    var allGrowthStages: MutableList<GrowthStage> = arrayListOf()

    internal fun start(fieldId: Int, zoneId: String) {
        this.fieldId = fieldId
        this.zoneId = zoneId
        view.showProgress()
        service.getGrowthStages(fieldId)
    }

    fun onItemClick(`object`: Any, pos: Int) {}

    fun onDateClicked(dateString: String, growthStageId: String) {
        val date = Calendar.getInstance()
        // The placeholder "---" opens the picker on the current date. Any other string must parse
        // as M/d/yy, such as 6/15/24.
        if (dateString != "---") {
            date.setTime(SimpleDateFormat("M/d/yy", Locale.US).parse(dateString))
        }
        view.openDatePicker(date, growthStageId)
    }

    fun onDateChanged(oldDate: Calendar, year: Int, month: Int, day: Int, growthStageId: String) {
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, year)
        date.set(Calendar.MONTH, month)
        date.set(Calendar.DAY_OF_MONTH, day)
        date.set(Calendar.HOUR_OF_DAY, 12)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        // The month is zero-based, so (2024, 5, 15) becomes a date at noon, which this reformats
        // from Date.toString into 2024-06-15T12:00:00.
        val dateToServerFormat = DateFormatUtil.simpleDateTimeFormatter(date.time.toString(),
                "E MMMMM dd HH:mm:ss z yyyy",
                "yyyy-MM-dd'T'HH:mm:ss")
        // idx ends at the last matching position and stays 0 when no stage id matches.
        var idx = 0
        for (i in 0 until editedGrowthStages.size) {
            if (editedGrowthStages[i].growthStage == growthStageId) {
                editedGrowthStages[i].adjustedDate = dateToServerFormat
                idx = i
            }
        }
        view.updateItem(editedGrowthStages[idx], idx)
        toggleApplyChanges()
    }

    fun applyChanges() {
        for (i in 0 until editedGrowthStages.size) {
            // The lists are compared position by position, which relies on cloneGrowthStages
            // keeping the same order. Zone entries are the same objects held in allGrowthStages,
            // so copying dates into them also changes the list sent to the service.
            if (zoneGrowthStages[i].growthStage == editedGrowthStages[i].growthStage) {
                zoneGrowthStages[i].adjustedDate = editedGrowthStages[i].adjustedDate
            }
        }
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        service.updateGrowthStages(fieldId, allGrowthStages)
    }

    /**
     * Does the same as applyChanges and then also asks the service to update the field.
     */
    fun saveChanges() {
        for (i in 0 until editedGrowthStages.size) {
            if (zoneGrowthStages[i].growthStage == editedGrowthStages[i].growthStage) {
                zoneGrowthStages[i].adjustedDate = editedGrowthStages[i].adjustedDate
            }
        }
        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        service.updateGrowthStages(fieldId, allGrowthStages)
        service.updateField(fieldId)
    }

    /**
     * Puts each edited date back to the value stored in zoneGrowthStages and redraws every row, so
     * the apply control hides again.
     */
    fun cancelChanges() {
        for (i in 0 until editedGrowthStages.size) {
            editedGrowthStages[i].adjustedDate = zoneGrowthStages[i].adjustedDate
            view.updateItem(editedGrowthStages[i], i)
        }
        toggleApplyChanges()
    }

    override fun retry() {
        view.showProgress()
    }

    @Subscribe(sticky = true)
    fun onGrowthStagesEvent(event: GetGrowthStagesEvent) {
        // Sticky events stay posted until they are removed. Removing this one stops the same
        // result from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            zoneGrowthStages.clear()
            // allGrowthStages takes the event's own list, and zoneGrowthStages holds references to
            // its entries rather than copies.
            allGrowthStages = event.growthStages
            for (stage in allGrowthStages) {
                if (stage.cropZoneId == zoneId) {
                    zoneGrowthStages.add(stage)
                }
            }
            cloneGrowthStages(zoneGrowthStages)
            view.setDataItems(zoneGrowthStages)
            toggleApplyChanges()
        }
    }

    @Subscribe(sticky = true)
    fun onUpdateGrowthStagesEvent (event: UpdateGrowthStagesEvent) {
        EventBus.getDefault().removeStickyEvent(event.javaClass)
        view.hideProgress()
        if (!isError(event, view, false)) {
            val tempList: MutableList<GrowthStage> = arrayListOf()
            allGrowthStages = event.growthStages
            for (stage in allGrowthStages) {
                if (stage.cropZoneId == zoneId) {
                    tempList.add(stage)
                }
            }
            // A row is redrawn only where the new adjusted date differs from the old one at the
            // same index. This assumes the zone's stages keep their count and order between loads.
            for (i in 0 until tempList.size) {
                if (tempList[i].adjustedDate != zoneGrowthStages[i].adjustedDate) {
                    view.updateItem(tempList[i], i)
                }
            }
            zoneGrowthStages.clear()
            zoneGrowthStages.addAll(tempList)
            cloneGrowthStages(zoneGrowthStages)
            toggleApplyChanges()
        }
    }

    /**
     * Builds new GrowthStage objects so that date edits leave zoneGrowthStages and allGrowthStages
     * untouched until they are applied. Only the five fields set below are copied.
     */
    private fun cloneGrowthStages(stages: List<GrowthStage>) {
        editedGrowthStages.clear()
        for (stage in stages) {
            val gS = GrowthStage()
            gS.adjustedDate = stage.adjustedDate
            gS.cropZoneId = stage.cropZoneId
            gS.projectedDate = stage.projectedDate
            gS.accountDeviceId = stage.accountDeviceId
            gS.growthStage = stage.growthStage
            editedGrowthStages.add(gS)
        }
    }

    private fun toggleApplyChanges() {
        if (hasChanges()) {
            view.showApplyChanges()
        } else {
            view.hideApplyChanges()
        }
    }

    /**
     * Loops over the size of zoneGrowthStages and indexes editedGrowthStages with the same
     * positions.
     */
    private fun hasChanges(): Boolean {
        for (i in 0 until zoneGrowthStages.size) {
            if (editedGrowthStages[i].adjustedDate != zoneGrowthStages[i].adjustedDate) {
                return true
            }
        }
        return false
    }
}
