/*
 * Renders the VRI plans as VRIPlanItem rows and gives each row the presenter, so taps on a row
 * reach it. setItems replaces both the list and the selected name at once, then redraws every row.
 * A row shows as selected when its plan's name equals that name.
 */
package com.calnerix.fieldnet.view.vri.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.view.custom.vri.VRIPlanItem

import javax.inject.Inject

class SelectVRIPlanAdapter @Inject constructor(
        private val presenter: SelectVRIPlanPresenter
) : RecyclerView.Adapter<SelectVRIPlanAdapter.ViewHolder>() {

    /**
     * Owned copy of the list. setItems copies into it, so later changes to the caller's list do
     * not show here.
     */
    private val dataItems = ArrayList<VRIPlan>()
    private var selectedPlanName: String? = null

    fun setItems(dataItems: List<VRIPlan>, planName: String?) {
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
        selectedPlanName = planName
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever creates VRIPlanItem views.
         */
        var vriPlanItem: VRIPlanItem = itemView as VRIPlanItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVRIPlanAdapter.ViewHolder =
            ViewHolder(VRIPlanItem(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A selected name of "---" marks the first plan as selected
        holder.vriPlanItem.setup(dataItems[position],
                (dataItems[position].name == selectedPlanName) || (position == 0 && selectedPlanName == "---"),
                presenter)
    }

    override fun getItemCount() = dataItems.size
}
