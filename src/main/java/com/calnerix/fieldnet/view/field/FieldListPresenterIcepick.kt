/*
 * Saves FieldListPresenter's @State fields to a Bundle and restores them, using Icepick's helper
 * with keys prefixed by this class name. The list and the suggestions go through ParcelerBundler
 * instances registered in BUNDLERS, while the query and the refreshing flag are stored as plain
 * string and boolean entries. save writes the superclass fields first and restore reads them last.
 * A null Bundle on restore leaves the target unchanged.
 */
package com.calnerix.fieldnet.view.field

import android.os.Bundle

import com.calnerix.fieldnet.data.SearchSuggest
import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.utils.`PaginatedPresenter$$Icepick`
import com.calnerix.fieldnet.utils.ParcelerBundler

import icepick.Bundler
import icepick.Injector

/**
 * Saves and restores the @State fields of [FieldListPresenter].
 */
open class `FieldListPresenter$$Icepick`<T : FieldListPresenter> : `PaginatedPresenter$$Icepick`<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.fieldList  = H.getWithBundler(state, "fieldList") as MutableList<Equipment>?
        target.searchSuggest = H.getWithBundler(state, "searchSuggest") as SearchSuggest?
        target.currentSearchQuery = H.getString(state, "currentSearchQuery")
        target.isRefreshing = H.getBoolean(state, "isRefreshing")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putWithBundler(state, "fieldList", target.fieldList)
        H.putWithBundler(state, "searchSuggest", target.searchSuggest)
        H.putString(state, "currentSearchQuery", target.currentSearchQuery)
        H.putBoolean(state, "isRefreshing", target.isRefreshing)
    }

    companion object {
        /**
         * Maps the name of each Parceler-handled field to its bundler.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private const val PREFIX = "com.calnerix.fieldnet.view.field.FieldListPresenter\$\$Icepick."
        init {
            BUNDLERS["fieldList"] = ParcelerBundler<Equipment>()
            BUNDLERS["searchSuggest"] = ParcelerBundler<SearchSuggest>()
        }
        /**
         * This is declared after the init block, so the helper is built only once BUNDLERS has
         * been filled.
         */
        private val H: Injector.Helper = Injector.Helper(
                PREFIX, BUNDLERS)
    }
}
