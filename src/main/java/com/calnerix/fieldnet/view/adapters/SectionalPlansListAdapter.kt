/*
 * Lists limited plan summaries in PlanListItemView rows built in code and passes the tapped row's
 * plan to the callback from the constructor. There is one view type, so viewType is ignored.
 */
package com.calnerix.fieldnet.view.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.view.custom.plan.PlanListItemView

class SectionalPlansListAdapter(
    private val listener: (PlanLimited) -> Unit
): RecyclerView.Adapter<SectionalPlansListAdapter.ViewHolder>() {

    private val dataItems: MutableList<PlanLimited> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PlanListItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.row.setup(dataItems[position], listener)
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

    /**
     * Copies the given plans into its own list and redraws all rows at once; an empty list leaves
     * no rows.
     */
    fun setItems(data: List<PlanLimited>) {
        dataItems.clear()
        dataItems.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(val row: PlanListItemView) : RecyclerView.ViewHolder(row)
}
