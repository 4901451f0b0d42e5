/*
 * Saves EquipmentListPresenter's @State fields into an Android Bundle and restores them, chaining
 * to PaginatedPresenter's helper for the inherited paging state. The equipment list and the search
 * suggestions go through ParcelerBundler, registered by key in the static block before HELPER is
 * built. The remaining fields use the Bundle's typed accessors, under keys prefixed with this
 * class's name.
 */
package com.calnerix.fieldnet.view.equipment;

import android.os.Bundle;

import com.calnerix.fieldnet.data.SearchSuggest;
import com.calnerix.fieldnet.utils.PaginatedPresenter$$Icepick;
import com.calnerix.fieldnet.utils.ParcelerBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentListPresenter$$Icepick<T extends EquipmentListPresenter> extends PaginatedPresenter$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper HELPER;

    static {
        BUNDLERS.put("equipmentList", new ParcelerBundler());
        BUNDLERS.put("searchSuggest", new ParcelerBundler());
        HELPER = new Injector.Helper("com.calnerix.fieldnet.view.equipment.EquipmentListPresenter$$Icepick.", BUNDLERS);
    }

    @Override public void restore(T target, Bundle state) {
        // A null Bundle means nothing was saved, so every field, inherited ones included, keeps
        // its initial value and start() sees a null equipmentList.
        if (state == null) {
            return;
        }
        target.equipmentList = (List) HELPER.getWithBundler(state, "equipmentList");
        target.searchSuggest = (SearchSuggest) HELPER.getWithBundler(state, "searchSuggest");
        target.currentSearchQuery = HELPER.getString(state, "currentSearchQuery");
        target.isRefreshing = HELPER.getBoolean(state, "isRefreshing");
        // lastRefresh is restored as a plain long, so the -1 "never loaded" marker set by start()
        // and refresh() survives a save and restore.
        target.lastRefresh = HELPER.getLong(state, "lastRefresh");
        target.currentRefreshPageCount = HELPER.getInt(state, "currentRefreshPageCount");
        target.isTimedRefresh = HELPER.getBoolean(state, "isTimedRefresh");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putWithBundler(state, "equipmentList", target.equipmentList);
        HELPER.putWithBundler(state, "searchSuggest", target.searchSuggest);
        HELPER.putString(state, "currentSearchQuery", target.currentSearchQuery);
        HELPER.putBoolean(state, "isRefreshing", target.isRefreshing);
        HELPER.putLong(state, "lastRefresh", target.lastRefresh);
        HELPER.putInt(state, "currentRefreshPageCount", target.currentRefreshPageCount);
        HELPER.putBoolean(state, "isTimedRefresh", target.isTimedRefresh);
    }
}
