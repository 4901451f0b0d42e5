/*
 * Holds a weekly load schedule of seven day windows plus three remote status values, and converts
 * each day's end time between its in-app form and its sent form. prepareForSending and
 * prepareForUse only forward the call to each of the seven days, so they are meant to be used as a
 * pair on the same object. copy builds a new object from a separate copy of each day and status.
 */
package com.calnerix.fieldnet.data.model.equipment.load

import com.calnerix.fieldnet.data.model.RemoteStatus

data class LoadManagement(
    var sunday: LoadManagementDay,
    var monday: LoadManagementDay,
    var tuesday: LoadManagementDay,
    var wednesday: LoadManagementDay,
    var thursday: LoadManagementDay,
    var friday: LoadManagementDay,
    var saturday: LoadManagementDay,
    var remoteStatus: RemoteStatus? = RemoteStatus(),
    var poll: RemoteStatus = RemoteStatus(),
    var apply: RemoteStatus = RemoteStatus()
) {

    /**
     * Unlike the generated data-class copy, this one copies each day too, so editing a day of the
     * result leaves this object's day unchanged.
     */
    fun copy(): LoadManagement {
        return LoadManagement(
            sunday = sunday.copy(),
            monday = monday.copy(),
            tuesday = tuesday.copy(),
            wednesday = wednesday.copy(),
            thursday = thursday.copy(),
            friday = friday.copy(),
            saturday = saturday.copy(),
            remoteStatus = remoteStatus?.copy(),
            poll = poll.copy(),
            apply = apply.copy()
        )
    }

    fun prepareForSending() {
        sunday.prepareForSending()
        monday.prepareForSending()
        tuesday.prepareForSending()
        wednesday.prepareForSending()
        thursday.prepareForSending()
        friday.prepareForSending()
        saturday.prepareForSending()
    }

    fun prepareForUse() {
        sunday.prepareForUse()
        monday.prepareForUse()
        tuesday.prepareForUse()
        wednesday.prepareForUse()
        thursday.prepareForUse()
        friday.prepareForUse()
        saturday.prepareForUse()
    }
}
