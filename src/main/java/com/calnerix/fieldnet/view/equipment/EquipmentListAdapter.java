/*
 * Adapter that keeps its own copy of the equipment list and draws each row as an
 * EquipmentListItem. The public methods replace, append, update in place by id or toggle rows.
 * Each of them notifies RecyclerView of just the rows it touched, except setItems and
 * clearSelected, which do a full refresh. Row taps go to the presenter's onItemClick.
 */
package com.calnerix.fieldnet.view.equipment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.equipment.Equipment;
import com.calnerix.fieldnet.view.custom.irrigation.EquipmentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for equipment list items
 */
class EquipmentListAdapter extends RecyclerView.Adapter<EquipmentListAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setItems copies the caller's elements in, so later adds or removes on
     * that list are not seen here.
     */
    private final List<Equipment> dataItems = new ArrayList<>();
    private final EquipmentListPresenter presenter;

    public EquipmentListAdapter(EquipmentListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces all of the items in the dataset with the provided item list
     */
    public final void setItems(List<Equipment> equipmentList) {
        dataItems.clear();
        dataItems.addAll(equipmentList);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing dataset with the provided item list
     */
    public final void appendItems(List<Equipment> equipmentList) {
        // Taken before adding: with 20 rows shown and 10 appended, rows 20 to 29 are reported as
        // inserted.
        int positionStart = dataItems.size();
        dataItems.addAll(equipmentList);
        notifyItemRangeInserted(positionStart, equipmentList.size());
    }

    /**
     * Searches the dataset replacing the one equipment item that is found with new data provided
     */
    public final void updateItem(Equipment newEquipment) {
        for (int i = 0; i < dataItems.size(); i++) {
            // Only the first row with an equal id is replaced; no match leaves the list unchanged.
            if (dataItems.get(i).id.equals(newEquipment.id)) {
                dataItems.remove(i);
                dataItems.add(i, newEquipment);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Updates the status of a pump in the recycler view and then notifies adapter
     */
    public final void updatePumpItem(Equipment newEquipment) {

        // Unlike updateItem, this keeps the existing object and copies only the three status
        // fields, so other fields such as selection stay as they were.
        for (int i = 0; i < dataItems.size(); i++) {
            if (dataItems.get(i).id.equals(newEquipment.id)) {
                // update equipment in place in recyclerView
                dataItems.get(i).pumpDashboard.status = newEquipment.pumpDashboard.status;
                dataItems.get(i).pumpDashboard.colorStatus = newEquipment.pumpDashboard.colorStatus;
                dataItems.get(i).rtuStatus = newEquipment.rtuStatus;
                notifyItemChanged(i);
                break;
            }
        }
    }


    public void setItemSelected(Equipment equipment) {
        // indexOf finds the row by equals; the flag is flipped on the passed object itself, so the
        // caller sees the new state.
        int pos = dataItems.indexOf(equipment);
        equipment.setSelected(!equipment.isSelected());
        dataItems.set(pos, equipment);
        notifyItemChanged(pos);
    }

    public void clearSelected() {
        for (int i = 0; i < dataItems.size(); i++) {
            dataItems.get(i).setSelected(false);
        }

        // A full refresh, because every row may have changed.
        notifyDataSetChanged();

    }

    @Override
    public EquipmentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentListAdapter.ViewHolder(new EquipmentListItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(EquipmentListAdapter.ViewHolder holder, int position) {
        // The position passed here is the adapter position at bind time.
        holder.equipmentListItem.setup(presenter::onItemClick, dataItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        EquipmentListItem equipmentListItem;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always builds an EquipmentListItem.
            equipmentListItem = (EquipmentListItem) itemView;
        }
    }
}
