/*
 * Shows the growth stages in a RecyclerView, one GrowthStageItem view per entry, each set up with
 * the injected presenter. The adapter keeps its own copy of the list. setItems replaces the whole
 * list and redraws every row, while updateItem swaps one entry and redraws only that row.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.view.custom.field.GrowthStageItem
import javax.inject.Inject

class GrowthStagesAdapter @Inject constructor(private val presenter: GrowthStagesPresenter) : RecyclerView.Adapter<GrowthStagesAdapter.ViewHolder>() {
    private val dataItems: ArrayList<GrowthStage> = ArrayList()

    fun setItems(dataItems: List<GrowthStage>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
        notifyDataSetChanged()
    }

    fun updateItem(growthStage: GrowthStage, position: Int) {
        // The position must already exist in the list, because this replaces an entry and never
        // inserts one.
        dataItems[position] = growthStage
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ctx = parent.context
        val item = GrowthStageItem(ctx)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the row at position 0 gets false as the second setup argument; every later row gets
        // true.
        when (position) {
            0 -> holder.item.setup(dataItems[position], false, presenter)
            else -> holder.item.setup(dataItems[position], true, presenter)
        }
    }

    override fun getItemCount() = dataItems.size

    class ViewHolder(itemView: GrowthStageItem) : RecyclerView.ViewHolder(itemView) {
        var item: GrowthStageItem = itemView
    }
}
