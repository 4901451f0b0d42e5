/*
 * Holds one process-wide, mutable profile that every caller shares through this object.
 */
package com.calnerix.fieldnet.data

import com.calnerix.fieldnet.data.model.Profile

object ProfileManager {

    /**
     * The user's profile, or null if none has been set.
     */
    @JvmStatic
    var profile: Profile? = null
}
