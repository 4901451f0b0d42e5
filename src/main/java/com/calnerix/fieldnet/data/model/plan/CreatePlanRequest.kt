/*
 * Holds a single plan name as an immutable data class.
 */
package com.calnerix.fieldnet.data.model.plan

data class CreatePlanRequest(
    val name: String
) {
}
