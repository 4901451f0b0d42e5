/*
 * Holds one configuration payload with its device type, device id and path strings, plus an
 * optional File that can be set after construction. Because data is a ByteArray, equals and
 * hashCode are written by hand, so two wrappers whose separate arrays hold the same bytes are
 * equal and hash alike.
 */
package com.calnerix.fieldnet.data.model.transfer

import java.io.File

data class ConfigWrapper(
    val deviceTypePath: String,
    val deviceIdPath: String,
    val fullPath: String,
    val deviceType: String,
    val id: String,
    val data: ByteArray,
    var file: File? = null
)
{
    // Compares the byte contents of data rather than the array reference
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConfigWrapper

        if (deviceTypePath != other.deviceTypePath) return false
        if (deviceIdPath != other.deviceIdPath) return false
        if (fullPath != other.fullPath) return false
        if (deviceType != other.deviceType) return false
        if (id != other.id) return false
        if (!data.contentEquals(other.data)) return false
        return file == other.file
    }

    /**
     * Folds each field in with the multiply-by-31 step, using contentHashCode for data so the hash
     * agrees with equals. A null file adds 0. Since file is a var, changing it alters the hash of
     * a wrapper already stored in a hash-based collection.
     */
    override fun hashCode(): Int
    {
        var result = deviceTypePath.hashCode()
        result = 31 * result + deviceIdPath.hashCode()
        result = 31 * result + fullPath.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + (file?.hashCode() ?: 0)
        return result
    }
}
