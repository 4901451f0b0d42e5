/*
 * TextWatcher that keeps an EditText holding a whole number of degrees from 0 to 360 followed by
 * º. Each change is normalised and written back with setText, which calls onTextChanged again.
 * ignoreFlag is raised before every write so that nested call is skipped, and the cursor is then
 * moved to the end.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.text.contains
import kotlin.text.drop
import kotlin.text.dropLast

class AdvancedPlanDetailActivityShowPositionInputDialogClosure1x1 internal constructor(private val editText: EditText) : TextWatcher {

    // Set before our own setText calls so the re-entrant callback is skipped
    var ignoreFlag = false

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The skipped nested call also clears the flag, so the next real edit is handled normally.
        if (ignoreFlag) {
            ignoreFlag = false
            return
        }
        s?.let { sequence ->
            val input = if (sequence.contains('º')) {
                sequence.filter { char ->
                    char != 'º'
                }
            } else {
                // No º means the user deleted the sign, so the last digit goes instead: "45"
                // becomes "4º".
                sequence.dropLast(1)
            }
            when {
                // Deleting the last digit leaves nothing, which resets the field to "0º".
                input.isEmpty() -> {
                    ignoreFlag = true
                    editText.setText("0º")
                }
                // Typing 6 after "45º" gives "456", which is capped to "360º". Non-digit text
                // would make parseInt throw here.
                Integer.parseInt(input.toString()) > 360 -> {
                    ignoreFlag = true
                    editText.setText("360º")
                }
                // Only one leading zero is removed per pass: typing 5 into "0º" gives "05", which
                // becomes "5º".
                input[0] == '0' && input.length > 1 -> {
                    ignoreFlag = true
                    editText.setText("${input.drop(1)}º")
                }
                else -> {
                    ignoreFlag = true
                    editText.setText("${input}º")
                }
            }
        }
        // This runs even when s is null.
        editText.setSelection(editText.length())
    }

}
