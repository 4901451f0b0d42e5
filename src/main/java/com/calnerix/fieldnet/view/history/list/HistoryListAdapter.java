/*
 * RecyclerView adapter over History records. setItems replaces the whole list and redraws it, and
 * every row is a HistoryItem view. Binding a row passes that record and the shared presenter to
 * the item's setup method.
 */
package com.calnerix.fieldnet.view.history.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.view.custom.HistoryItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.ViewHolder> {

    //region Dependencies
    private final HistoryListPresenter presenter;
    //endregion

    //region Variables
    private final List<History> dataItems = new ArrayList<>();
    //endregion

    //region Constructor
    @Inject
    HistoryListAdapter(HistoryListPresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    //region Public Methods
    public final void setItems(final List<History> items) {
        dataItems.clear();
        dataItems.addAll(items);

        // A full refresh with no per-item animations, because the old and new lists are never
        // compared.
        notifyDataSetChanged();
    }
    //endregion

    //region RecyclerView Adapter Methods
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new HistoryItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        History historyObject = dataItems.get(position);
        holder.historyListItem.setup(historyObject, presenter);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }
    //endregion

    //region ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        HistoryItem historyListItem;

        ViewHolder(View itemView) {
            super(itemView);

            // The cast holds because onCreateViewHolder only builds HistoryItem views.
            this.historyListItem = (HistoryItem)itemView;
        }
    }
    //endregion
}
