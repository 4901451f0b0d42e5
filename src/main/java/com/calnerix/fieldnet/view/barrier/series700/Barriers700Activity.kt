package com.calnerix.fieldnet.view.barrier.series700

private const val EQUIPMENT_KEY: String = "EQUIPMENT_KEY"
