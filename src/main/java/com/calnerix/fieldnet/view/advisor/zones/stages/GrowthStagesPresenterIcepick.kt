/*
 * Icepick state helper for GrowthStagesPresenter. save writes the three growth-stage lists into a
 * Bundle through ParcelerBundler, under keys prefixed with this class name. restore reads them
 * back into the presenter's fields.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import android.os.Bundle
import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.utils.ParcelerBundler
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `GrowthStagesPresenter$$Icepick`<T : GrowthStagesPresenter> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H: Injector.Helper

        init {
            // Each key must match the field name used in save and restore, because the helper
            // looks up the bundler by that key.
            BUNDLERS["zoneGrowthStages"] = ParcelerBundler<Any>()
            BUNDLERS["editedGrowthStages"] = ParcelerBundler<Any>()
            BUNDLERS["allGrowthStages"] = ParcelerBundler<Any>()
            H = Injector.Helper("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter\$\$Icepick.",
                    BUNDLERS)
        }
    }

    override fun restore(presenter: T, state: Bundle?) {
        // A null state means nothing was saved, so the presenter keeps its current lists.
        if (state == null) return
        presenter.zoneGrowthStages = H.getWithBundler<MutableList<GrowthStage>>(state, "zoneGrowthStages")
        presenter.editedGrowthStages = H.getWithBundler<MutableList<GrowthStage>>(state, "editedGrowthStages")
        presenter.allGrowthStages = H.getWithBundler<MutableList<GrowthStage>>(state, "allGrowthStages")
        // The superclass state is restored after this class's fields, while save writes it before
        // them.
        super.restore(presenter, state)
    }

    override fun save(presenter: T, state: Bundle) {
        super.save(presenter, state)
        H.putWithBundler(state, "zoneGrowthStages", presenter.zoneGrowthStages)
        H.putWithBundler(state, "editedGrowthStages", presenter.editedGrowthStages)
        H.putWithBundler(state, "allGrowthStages", presenter.allGrowthStages)
    }
}
