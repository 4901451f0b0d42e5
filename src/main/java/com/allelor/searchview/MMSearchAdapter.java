/*
 * Holds its own copy of the suggestion strings and shows each one as an MMSearchItem row. A tap on
 * a row goes back to the owning MMExpandableSearchView through expandableItemSelected. Text and
 * divider colours are kept here and applied each time a row is bound.
 */
package com.allelor.searchview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MMSearchAdapter extends RecyclerView.Adapter<MMSearchAdapter.ExpandedViewHolder> {

  @ColorInt private int textColor;
  @ColorInt private int dividerColor;

  private final MMExpandableSearchView mmSearchView;
  private List<String> searchItems;

  public MMSearchAdapter(MMExpandableSearchView mmSearchView) {
    this.mmSearchView = mmSearchView;
    searchItems = new ArrayList<>();
  }

  public final void setSearchItems(List<String> searchItems) {
    // The strings are copied into this adapter's own list, so later changes to the caller's list
    // do not reach the rows.
    this.searchItems.clear();
    this.searchItems.addAll(searchItems);

    notifyDataSetChanged();
  }

  public final void setTextColor(@ColorInt int textColor) {
    // No refresh is triggered, so a new colour only reaches rows bound after this call.
    this.textColor = textColor;
  }

  public final void setDividerColor(@ColorInt int dividerColor) {
    this.dividerColor = dividerColor;
  }

  @Override public ExpandedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ExpandedViewHolder(new MMSearchItem(parent.getContext()));
  }

  @Override public void onBindViewHolder(final ExpandedViewHolder holder, int position) {
    holder.mmSearchItem.setup(searchItems.get(position));
    holder.mmSearchItem.setTextColor(textColor);
    holder.mmSearchItem.setDividerColor(dividerColor);

    // The click listener is set on every bind, so a reused row never keeps the position of its
    // earlier item.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The position is read at click time because rows may have moved since binding;
        // NO_POSITION during a pending change is ignored.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
          return;
        }
        mmSearchView.expandableItemSelected(searchItems.get(adapterPosition), adapterPosition);
      }
    });
  }

  @Override public int getItemCount() {
    return searchItems.size();
  }

  class ExpandedViewHolder extends RecyclerView.ViewHolder {

    MMSearchItem mmSearchItem;

    ExpandedViewHolder(View view) {
      super(view);
      mmSearchItem = (MMSearchItem) view;
    }
  }
}
