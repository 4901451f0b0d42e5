/*
 * Declares the callbacks a zone detail screen offers so its presenter can fill crop data, show a
 * short message and open the growth stages screen.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import com.calnerix.fieldnet.view.IBaseView

interface IZoneDetailView : IBaseView {

    fun bindCropHeader(header: String)

    fun bindCropData(cropType: String, brand: String, hybrid: String, plantDate: String)

    fun bindOtherData(growingDays: String, gdus: String, growthStage: String, potentialLoss: String, forecastedLoss: String)


    fun toGrowthStages(fieldId: Int, zoneId: String)

    fun success(message: String)

}
