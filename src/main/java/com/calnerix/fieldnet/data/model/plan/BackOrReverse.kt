/*
 * Next-barrier action: REVERSE when autoReverse is set, else BACK.
 */
package com.calnerix.fieldnet.data.model.plan

enum class BackOrReverse {
    BACK,
    REVERSE
}
