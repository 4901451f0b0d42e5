/*
 * Backs a RecyclerView with a list of Equipment and renders each entry in a FieldListItem, which
 * receives the injected FieldListPresenter and the row position. setItems replaces the whole list
 * and redraws every row, while appendItems adds a page to the end and reports only the inserted
 * range, so a paging caller uses setItems for the first page and appendItems for later pages.
 */
package com.calnerix.fieldnet.view.field

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.data.model.equipment.Equipment
import com.calnerix.fieldnet.view.custom.field.FieldListItem

import javax.inject.Inject

class FieldListAdapter @Inject constructor(private val presenter: FieldListPresenter) : RecyclerView.Adapter<FieldListAdapter.ViewHolder>() {


    /**
     * The adapter owns this list: incoming lists are copied into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val dataItems = ArrayList<Equipment>()

    //region Public Methods

    fun setItems(dataItems: List<Equipment>) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
        notifyDataSetChanged()
    }

    fun appendItems(dataItems: List<Equipment>) {
        // The start position is read before adding. With 25 rows and a 10-item page, the inserted
        // range is positions 25 to 34.
        val start = this.dataItems.size
        this.dataItems.addAll(dataItems)
        notifyItemRangeInserted(start, dataItems.size)
    }

    //endregion

    //region Overrides

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FieldListItem(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataItems[position]
        holder
                .fieldListItem
                .setup(item, presenter, position)
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

    //endregion

    //region Inner Classes

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fieldListItem: FieldListItem

        init {
            this.fieldListItem = itemView as FieldListItem
        }
    }

    //endregion
}
