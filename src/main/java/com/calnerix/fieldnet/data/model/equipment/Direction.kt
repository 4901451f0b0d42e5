/*
 * Pairs each motion command with its string value; BACKWARD carries "reverse".
 */
package com.calnerix.fieldnet.data.model.equipment

enum class Direction(val direction: String) {
    FORWARD("forward"),
    BACKWARD("reverse"),
    STOP("stop"),
    CONTROL_RUNNING("control_running")
}
