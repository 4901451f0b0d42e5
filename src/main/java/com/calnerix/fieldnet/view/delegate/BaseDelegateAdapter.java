/*
 * Holds a mutable list of mixed-type items and hands view-type lookup, holder creation and binding
 * to an AdapterDelegatesManager, which subclasses fill with delegates. Each mutator changes the
 * list first and then sends the matching RecyclerView notification, so the list and the view stay
 * in step.
 */
package com.calnerix.fieldnet.view.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Shared with the delegates manager, which receives it on every lookup and bind; changes
     * should go through the methods below so a notification follows each one.
     */
    protected final List<Object> dataItems = new ArrayList<>();

    protected final AdapterDelegatesManager<List<Object>> delegatesManager = new AdapterDelegatesManager<>();


    public final void setItems(List<Object> items) {
        dataItems.clear();
        dataItems.addAll(items);
        notifyDataSetChanged();
    }

    public final void updateItem(Object item, int position) {
        // Removing and then inserting at the same index replaces the item in place; position must
        // be within 0..size-1 or remove throws IndexOutOfBoundsException.
        dataItems.remove(position);
        dataItems.add(position, item);

        notifyItemChanged(position);
    }

    public final void removeItem(int position) {
        dataItems.remove(position);
        notifyItemRemoved(position);
    }

    public final void appendItems(List<Object> items) {
        // The start index is read before addAll, so with 5 items and 3 appended the inserted range
        // is reported as starting at 5 with a count of 3.
        final int index = getItemCount();
        dataItems.addAll(items);
        notifyItemRangeInserted(index, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(dataItems, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(dataItems, position, holder);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

}
