/*
 * Parses a crop zone from a JSON string and turns its crop type, brand, variety and planting date
 * into display text for the detail view. It also forwards growth-stage navigation using the stored
 * field and zone ids. `start` must run before `bindData` or `onGrowthStageClick`, because
 * `cropZone` is lateinit and `fieldId` stays -1 until then. Any sticky event delivered to it is
 * removed after delivery.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.google.gson.Gson
import com.calnerix.fieldnet.data.model.cropzones.CropZone
import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.utils.CropZoneUtil
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.view.BasePresenter
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Singleton
class ZoneDetailPresenter @Inject
constructor(private val view: IZoneDetailView, private val service: FieldService) : BasePresenter() {
    private lateinit var cropZone: CropZone
    private var fieldId: Int = -1


    fun start(fieldId: Int, cropZone: String) {
        // The parsed zone replaces any earlier one, and `fieldId` is set before `bindData` so
        // later growth-stage clicks use the same pair.
        this.cropZone = Gson().fromJson(cropZone, CropZone::class.java)
        this.fieldId = fieldId
        bindData()
    }

    fun onGrowthStageClick() {
        view.toGrowthStages(fieldId, cropZone.id)
    }

    fun bindData() {
        // Each missing property is shown as "---" rather than left blank.
        val cropType = if (cropZone.properties.cropType != null) {
            CropZoneUtil.getNameForCropEnum(cropZone.properties.cropType)
        } else {
            "---"
        }
        val brand = if (cropZone.properties.brand != null) {
            cropZone.properties.brand
        } else {
            "---"
        }
        val variety = if (cropZone.properties.variety != null) {
            cropZone.properties.variety
        } else {
            "---"
        }

        // The same raw timestamp is formatted twice: slash-separated for the body and
        // dash-separated for the header. If the formatter returns null, "---" is shown instead.
        val plantingDate = DateFormatUtil.simpleDateTimeFormatter(cropZone.properties.plantDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "M/d/yyyy") ?: "---"

        val plantingDateHeader = DateFormatUtil.simpleDateTimeFormatter(cropZone.properties.plantDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "M-d-yyyy") ?: "---"


        // The header joins the crop type, variety and dashed date with " / ", and leaves out the
        // brand.
        val header = String.format("%s / %s / %s", cropType, variety, plantingDateHeader)

        view.bindCropHeader(header)
        view.bindCropData(cropType, brand, variety, plantingDate)
    }

    // Because the parameter is `Any`, every sticky event is caught here. Removing it by class
    // means each sticky post is consumed once.
    @Subscribe(sticky = true)
    fun onEvent(event: Any) {
        // Remove sticky event
        EventBus.getDefault().removeStickyEvent(event.javaClass)
    }

    override fun retry() {

    }
}
