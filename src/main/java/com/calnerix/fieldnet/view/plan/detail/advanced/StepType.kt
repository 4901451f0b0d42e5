/*
 * Enumerates seven step kinds as plain constants with no fields or methods.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

enum class StepType {
    CURRENT_POSITION,
    FIELDNET_ADVISOR,
    POSITION,
    ONE_PASS,
    AT_NEXT_BARRIER,
    DATE_TIME,
    GO_TO_STEP
}
