package com.calnerix.fieldnet.view.equipment.settings.load

/** Key for the dashboard data. */
const val DASHBOARD_KEY = "DASHBOARD_KEY"

/** Key for the equipment data. */
const val EQUIPMENT_KEY = "EQUIPMENT_KEY"
