/*
 * Pairs a clicked PlanLimited with its integer plan type, and equality compares both.
 */
package com.calnerix.fieldnet.data.model.event

import com.calnerix.fieldnet.data.model.plan.PlanLimited

data class PlanClickedEvent(val plan: PlanLimited, val planType: Int)
