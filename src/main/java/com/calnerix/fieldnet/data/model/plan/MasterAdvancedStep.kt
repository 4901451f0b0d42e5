package com.calnerix.fieldnet.data.model.plan

const val STEP_TYPE_DATE_TIME = 0
const val STEP_TYPE_FIELDNET = 1
const val STEP_TYPE_NEXT_BARRIER = 2
const val STEP_TYPE_GO_TO_STEP = 3
const val STEP_TYPE_POSITION = 4
const val STEP_TYPE_ONE_PASS = 5
const val STEP_TYPE_CURRENT_POSITION = 1000
