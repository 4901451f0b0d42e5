/*
 * Feeds a RecyclerView one flat list holding up to two sections, each a header followed by that
 * end gun's area rows. Positions are worked out by arithmetic rather than stored, with the end gun
 * one section always first. When end gun one was never set, onBindViewHolder and getItemViewType
 * add one to the position, so index 0 lands on the end gun two header. Every bound row and header
 * receives the presenter, and area rows also receive the decimal format.
 */
package com.calnerix.fieldnet.view.endgun.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.view.custom.endgun.EndGunHeaderItem;
import com.calnerix.fieldnet.view.custom.endgun.EndGunItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class EndGunListAdapter extends RecyclerView.Adapter<EndGunListAdapter.ItemViewHolder> {
    private final EndGunListPresenter presenter;

    /**
     * Returned by getItemViewType and read back in onCreateViewHolder to pick which view class to
     * build.
     */
    private final int HEADER_VIEW_TYPE = 0, ITEM_VIEW_TYPE = 1;
    private final List<List<Float>> endgunOneItems = new ArrayList<>();
    private final List<List<Float>> endgunTwoItems = new ArrayList<>();

    private boolean hasEndgunOne = false;
    private boolean hasEndgunTwo = false;

    private Boolean endgunOneEnabled;
    private Boolean endgunTwoEnabled;

    private DecimalFormat decimalFormat;

    @Inject
    EndGunListAdapter(EndGunListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Marks the section present whatever enabled is, so getItemCount counts its header row.
     * notifyDataSetChanged rebinds every row because positions in both sections can shift.
     */
    public void setEndgunOneItems(Boolean enabled, List<List<Float>> dataItems) {
        this.endgunOneEnabled = enabled;
        hasEndgunOne = true;
        endgunOneItems.clear();

        // a null enabled state leaves only the header
        if (enabled != null) {
            endgunOneItems.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    public void setEndgunTwoItems(Boolean enabled, List<List<Float>> dataItems) {
        this.endgunTwoEnabled = enabled;
        hasEndgunTwo = true;
        endgunTwoItems.clear();

        // a null enabled state leaves only the header
        if (enabled != null) {
            endgunTwoItems.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE)
            return new ItemViewHolder(new EndGunHeaderItem(parent.getContext()));

        return new ItemViewHolder(new EndGunItem(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Example: end gun one with 2 areas and end gun two with 3 gives 7 rows: 0 is header one,
        // 1 and 2 are its areas, 3 is header two, and 4 to 6 are its areas. Position 5 reads
        // endgunTwoItems index 5 - 2 - 2 = 1 and is numbered 5 - 2 - 1 = 2, so the row numbers
        // passed to items are one-based.
        if (!hasEndgunOne) position++; // no end gun one header to skip
        if (position == 0) {
            holder.endGunHeaderItem.setup(presenter, endgunOneEnabled, 1);
        } else if (position == endgunOneItems.size() + 1) {
            holder.endGunHeaderItem.setup(presenter, endgunTwoEnabled, 2);
        } else if (position > 0 && position < endgunOneItems.size() + 1) {
            holder.endGunItem.setup(endgunOneItems.get(position - 1), 1, position, presenter, decimalFormat);
        } else {
            holder.endGunItem.setup(endgunTwoItems.get(position - endgunOneItems.size() - 2), 2, (position - endgunOneItems.size() - 1), presenter, decimalFormat);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;

        if (hasEndgunOne) {
            itemCount = endgunOneItems.size() + 1; // add 1 for each header
        }

        // When end gun two was never set, its header is left out of the count, so no position
        // reaches it.
        if (hasEndgunTwo) {
            itemCount += endgunTwoItems.size() + 1;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasEndgunOne) position++; // no end gun one header to skip
        if (position == 0 || position == endgunOneItems.size() + 1)
            return HEADER_VIEW_TYPE;

        return ITEM_VIEW_TYPE;
    }

    /**
     * Only one of the two fields is set, chosen by which constructor overload runs.
     * onCreateViewHolder passes a header typed as EndGunHeaderItem, so the matching field must be
     * read for each view type.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        EndGunItem endGunItem;
        EndGunHeaderItem endGunHeaderItem;

        ItemViewHolder(View itemView) {
            super(itemView);

            this.endGunItem = (EndGunItem) itemView;
        }

        ItemViewHolder(EndGunHeaderItem itemView) {
            super(itemView);

            this.endGunHeaderItem = itemView;
        }
    }
}
