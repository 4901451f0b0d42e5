/*
 * Declares four warning constants; each ordinal follows declaration order, so reordering them
 * changes their ordinals.
 */
package com.calnerix.fieldnet.view.options.modal

enum class OptionsDisplayWarningMessage {
    INTEGER,
    POSITIVE_INTEGER,
    POSITIVE_NUMBER,
    K_FACTOR
}
