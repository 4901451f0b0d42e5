/*
 * Holds a private copy of the rainfall entries handed over by the activity and binds each one to a
 * RainfallItemView. Every row gets the presenter, so row actions reach it. setItems replaces the
 * whole list and redraws it, while updateItem swaps in one changed entry.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.data.model.Rainfall
import com.calnerix.fieldnet.view.custom.RainfallItemView
import javax.inject.Inject

class RainfallAdapter @Inject constructor(private val presenter: RainfallPresenter) : RecyclerView.Adapter<RainfallAdapter.ViewHolder>() {

    private val dataItems = ArrayList<Rainfall>()

    fun setItems(dataItems: List<Rainfall>) {
        // The list is cleared and refilled, so later changes to the caller's list do not affect
        // the rows.
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
        notifyDataSetChanged()
    }

    fun updateItem(dataItem: Rainfall) {
        var position = -1
        // Entries match by id. Every matching slot is replaced, and position ends at the last
        // match: updating id 7 in ids [3, 7, 9] refreshes position 1.
        for ((i, item) in this.dataItems.withIndex()) {
            if (dataItem.id == item.id) {
                dataItems[i] = dataItem
                position = i
            }
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RainfallItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passing the presenter into each row lets the row view report actions without the adapter
        // handling them.
        holder.item.setup(dataItems[position], presenter)
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

    class ViewHolder(var item: RainfallItemView) : RecyclerView.ViewHolder(item)
}
