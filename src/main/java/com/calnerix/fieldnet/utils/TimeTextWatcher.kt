/*
 * Reformats text typed into a field toward an H:MM or HH:MM time. It keeps the digits and one
 * colon, and inserts the colon itself once three or four digits are present. afterTextChanged
 * drives the helpers. currentString remembers the last text the watcher wrote, so its own replace
 * call does not start another pass.
 */
package com.calnerix.fieldnet.utils

import android.text.Editable
import android.text.TextWatcher

class TimeTextWatcher: TextWatcher {
    private var currentString = ""

    private fun getTrimmedString(string: String): String {
        var trimmedString = string.replace(Regex("[^0123456789]"), "")

        if(trimmedString.length > 4)
            trimmedString = trimmedString.substring(0, 4)

        return trimmedString
    }

    private fun getFormattedString(string: String): String {
        val noSemiString = addSemicolon(string)
        val trimmedString = getTrimmedString(string)

        return when {
            // Three digits with no colon after the second character become H:MM, so 930 gives
            // 9:30, while 12:3 stays as typed. Four digits become HH:MM, so 1230 gives 12:30.
            trimmedString.length == 3 && noSemiString[2] != ':' -> {
                trimmedString[0].toString() + ":" + trimmedString[1] + trimmedString[2]
            }

            trimmedString.length == 4 -> {
                trimmedString[0].toString() + trimmedString[1] + ":" + trimmedString[2] + trimmedString[3]
            }

            else -> {
                noSemiString
            }
        }
    }

    private fun addSemicolon(string: String): String {
        val string = string.replace(Regex("[^0123456789:]"), "")
        val builder = StringBuilder()
        var semicolonFound = 0

        for (i in string.indices) {
            when (string[i]) {
                ':' -> {
                    if (semicolonFound == 0)
                        builder.append(':')
                    semicolonFound++
                }
                else -> {
                    builder.append(string[i])
                }
            }
        }

        return builder.toString()
    }

    override fun afterTextChanged(editable: Editable) {
        val string = editable.toString()

        if(string != currentString) {
            val formattedString = getFormattedString(string)
            val trimmedString = getTrimmedString(currentString)

            // If the typed text equals the digits of the last result, it is left alone. For
            // example, 930 after 9:30 has lost its colon to a backspace, and this keeps that
            // deletion from being undone.
            if(string == trimmedString)
                return

            currentString = formattedString
            val length = editable.length
            editable.replace(0, length, formattedString)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
