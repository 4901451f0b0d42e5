package com.calnerix.fieldnet.view.plan.detail.advanced

const val KEY_PLAN_ID = "KEY_PLAN_ID"
const val KEY_EQUIPMENT_ID = "KEY_EQUIPMENT"
const val KEY_DASHBOARD = "KEY_DASHBOARD"
