/*
 * Holds an Rtu record as a Parcelable data class; the type defaults to PIVOT_WATCH and the strings
 * to empty.
 */
package com.calnerix.fieldnet.data.model.equipment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Rtu(
  var id: Int = 0,
  var mfgRtuId: Int = 0,
  var accountId: Int = 0,
  var rtuType: RtuType? = RtuType.PIVOT_WATCH,
  var rtuVersion: String? = "",
  var name: String? = "",
  var uid: String? = ""
) : Parcelable {

  /**
   * Gson maps JSON text through SerializedName, so "500C" becomes SERIES500, while value holds
   * "500SERIES".
   */
  enum class RtuType(val value: String) {

    @SerializedName("500C")
    SERIES500("500SERIES"),

    @SerializedName("700Series")
    SERIES700("700SERIES"),

    @SerializedName("Pivot Watch")
    PIVOT_WATCH("PWATCH"),

    @SerializedName("Hose Reel")
    HOSE_REEL("HOSEREEL")
  }
}
