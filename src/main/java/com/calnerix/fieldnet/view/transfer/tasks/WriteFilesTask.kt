/*
 * Uploads config.file to config.fullPath with a single PUT in the background. onPostExecute then
 * passes true, or false if any exception was thrown, to listener on the main thread.
 */
package com.calnerix.fieldnet.view.transfer.tasks

import android.os.AsyncTask
import com.calnerix.fieldnet.data.model.transfer.ConfigWrapper
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import timber.log.Timber

class WriteFilesTask(
    private val sardine: OkHttpSardine,
    private val config: ConfigWrapper,
    private val listener: (Boolean) -> Unit
) : AsyncTask<String, Void, Boolean>() {

    override fun doInBackground(vararg urls: String?): Boolean {
        try {
            Timber.i("Writing file to: ${config.fullPath}")
            sardine.put(
                config.fullPath,
                config.file,
                "application/x-www-form-urlencoded",
                true
            )
            Timber.i("Done.")

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onPostExecute(result: Boolean) {
        listener(result)
    }
}
