package com.calnerix.fieldnet.view.expansion

const val EQUIPMENT_ID = "EQUIPMENT_ID"
