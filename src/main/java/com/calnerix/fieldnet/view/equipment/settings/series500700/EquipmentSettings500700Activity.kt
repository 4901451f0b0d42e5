package com.calnerix.fieldnet.view.equipment.settings.series500700

const val EQUIPMENT_KEY = "EQUIPMENT_KEY"
