/*
 * One day's window, where an end time of zero becomes a full day (60*60*24 = 86400) before sending
 * and turns back to zero on use.
 */
package com.calnerix.fieldnet.data.model.equipment.load

data class LoadManagementDay(
    var enabled: Boolean = false,
    var startTime: Double = 0.0,
    var endTime: Double = 0.0
) {

    companion object {
        var MAX_END_TIME: Double = 60 * 60 * 24.0
            private set
    }

    fun prepareForSending() {
        if (endTime == 0.0){
            endTime = MAX_END_TIME
        }
    }

    fun prepareForUse() {
        if (endTime == MAX_END_TIME) {
            endTime = 0.0
        }
    }
}
