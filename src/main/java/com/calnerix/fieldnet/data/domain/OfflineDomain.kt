/*
 * Fetches the 500 and 700 series equipment that can take an offline configuration, and the
 * configuration files of one of them, through AppService.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.allelor.module_commons.utils.DomainCallback

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineDomain
@Inject constructor(val appService: AppService)
    : BaseDomain() {

    fun getOfflineEnabledEquipment(domainCallback: DomainCallback<List<Equipment>>) {
        enqueue(appService.getOfflineEnabledEquipment(), domainCallback)
    }

    fun getConfigFiles(id: Int, domainCallback: DomainCallback<Map<String, String>>) {
        enqueue(appService.getConfigFiles(id), domainCallback)
    }
}
