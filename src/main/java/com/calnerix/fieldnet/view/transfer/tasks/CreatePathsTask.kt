/*
 * Makes sure a set of WebDAV directories exists on the remote server, working off the main thread.
 * doInBackground first maps the whole remote tree under a fixed root with the recursive getTree.
 * It then creates each missing root, and after that each missing path, in list order.
 * progressListener fires once per entry whether or not it was created, so 2 roots and 3 paths give
 * 5 calls. onPostExecute passes the success flag to completionListener.
 */
package com.calnerix.fieldnet.view.transfer.tasks

import android.os.AsyncTask
import com.thegrizzlylabs.sardineandroid.DavResource
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import timber.log.Timber
import java.net.URI

class CreatePathsTask(
    private val sardine: OkHttpSardine,
    private val roots: List<String>,
    private val paths: List<String>,
    private val completionListener: (Boolean) -> Unit,
    private val progressListener: () -> Unit
) : AsyncTask<String, Void, Boolean>() {

    /**
     * One listed entry: its absolute URI string and the entries found by listing it.
     */
    private data class TreeBranch(
        val root: String,
        val children: List<TreeBranch>
    )

    /**
     * Set in doInBackground before getTree runs, because getTree resolves every relative href
     * against it.
     */
    private lateinit var remoteRootUri: URI

    override fun doInBackground(vararg urls: String?): Boolean {
        try {
            // Get the remote file system
            val remoteRoot = "http://172.25.63.1/myconnect"
            remoteRootUri = URI(remoteRoot)
            val remoteRootResources = sardine.list(remoteRoot)
            val remoteTree = getTree(remoteRootResources)

            // Create the roots that don't exist
            roots.forEach { root ->
                val exists = remoteTree.contains { it.root == root }
                // A root counts as existing only if it matches a top-level branch's absolute URI
                // string exactly.
                if (exists) {
                    progressListener()
                } else {
                    Timber.i("Creating directory: $root...")
                    sardine.createDirectory(root)
                    progressListener()
                    Timber.i("Done.")
                    // Waits five seconds after each creation before the next request.
                    Thread.sleep(5000)
                }
            }

            // Create the paths that don't exist
            paths.forEach { path ->
                val exists = remoteTree.any { it.children.any { it.root == path } }
                // Paths are checked only against second-level entries, so any other path is always
                // treated as missing.
                if (exists) {
                    progressListener()
                } else {
                    Timber.i("Creating directory: $path...")
                    sardine.createDirectory(path)
                    progressListener()
                    Timber.i("Done.")
                    Thread.sleep(5000)
                }
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception, even partway through, gives false, and directories already created stay
        // in place.
        return false
    }

    override fun onPostExecute(result: Boolean) {
        completionListener(result)
    }

    private fun getTree(resources: List<DavResource>): List<TreeBranch> {
        val tree = mutableListOf<TreeBranch>()
        // Sorting by href length and dropping the first entry removes the shortest one, the listed
        // directory itself, so the recursion only goes into entries below it.
        val sortedByLengthDirectoryResources = resources.sortedBy { it.href.toString().length }.drop(1)
        sortedByLengthDirectoryResources.forEach { rootBranch ->
            val absoluteRootPath = remoteRootUri.resolve(rootBranch.href).toString()
            val branch = sardine.list(absoluteRootPath)
            val childTree = getTree(branch)
            tree.add(TreeBranch(absoluteRootPath, childTree))
        }
        return tree
    }

    /**
     * Works like any: it stops at the first match.
     */
    private fun <T> Iterable<T>.contains(matcher: (T) -> Boolean): Boolean {
        this.forEach { item ->
            if (matcher(item)) {
                return true
            }
        }
        return false
    }
}
