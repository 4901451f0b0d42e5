/*
 * Pairs error text with a predicate that is evaluated against a CharSequence.
 */
package com.calnerix.fieldnet.utils

data class ErrorCase(val errorText: String, val condition: (CharSequence) -> Boolean)
