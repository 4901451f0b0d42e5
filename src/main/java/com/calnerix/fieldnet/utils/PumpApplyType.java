package com.calnerix.fieldnet.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types to pass into Endgun applying modes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PumpApplyType {
    /**
     * Standard operation mode for enabling/disabling all end guns on the machine.
     */
    int ENABLE = 0;

    /**
     * Just turn on check line, drain switch, pump, pump backpressure and reset alarms.
     */
    int RESET_ALARMS = 1;

    /**
     * Check line, drain switch by PIVOT/LATERAL/END, pump (with alarm reset to give response
     * attributes), pump backpressure.
     */
    int PUMP_ON = 2;

    /**
     * Check line, pump backpressure, drain switch
     */
    int PUMP_OFF = 3;
}
