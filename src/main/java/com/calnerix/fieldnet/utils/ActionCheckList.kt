/*
 * Runs action on check once the marks set by start have been counted down; a negative count makes
 * check do nothing.
 */
package com.calnerix.fieldnet.utils

class ActionCheckList(val action: () -> Unit) {

    private var marks: Int = 0

    fun start(marks: Int) {
        this.marks = marks
    }

    fun check() {
        if (marks < 0) return
        when {
            marks == 0 -> action.invoke()
            marks > 0 -> marks--
        }
    }

    fun uncheck() {
        marks++
    }
}
