package com.calnerix.fieldnet.view.plan.detail.sectional

private const val KEY_DASHBOARD = "KEY_DASHBOARD"
private const val KEY_EQUIPMENT_ID = "KEY_EQUIPMENT_ID"
private const val KEY_PLAN_ID = "KEY_PLAN_ID"
private const val RESULT_KEY_INDEX = "RESULT_KEY_INDEX"
