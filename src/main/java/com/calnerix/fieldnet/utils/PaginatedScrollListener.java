/*
 * Asks an IPaginatedPresenter for the next page when a RecyclerView nears the end of its items.
 * Checks run only on scrolls in the tracked direction while the presenter is not loading. The
 * layout manager is fetched and cached on the first such scroll, and the threshold is scaled by
 * span count for grids. Repeat requests are held back only by the presenter's isLoading flag.
 */
package com.calnerix.fieldnet.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

/**
 * A scroll listener that will notify the presenter if it needs to get the next page.
 */
public class PaginatedScrollListener extends RecyclerView.OnScrollListener {

  private final IPaginatedPresenter presenter;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * 1 tracks scrolls with dy >= 0; the reverse constructor sets -1, which tracks dy <= 0.
   */
  private int direction = 1;
  private int threshhold = 4;
  private int[] staggeredArray;

  public PaginatedScrollListener(IPaginatedPresenter presenter){
    this.presenter = presenter;
  }

  public PaginatedScrollListener(IPaginatedPresenter presenter, boolean reverse){
    this.presenter = presenter;
    if (reverse) {
      this.direction = -1;
    }
  }

  /**
   * Non-positive values are ignored. Span scaling happens only once, on the first qualifying
   * scroll, so a value set after that is used unscaled.
   */
  public final void setThreshhold (int threshhold) {
    if (threshhold > 0) {
      this.threshhold = threshhold;
    }
  }

  @Override public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
    if ((direction * dy >= 0) && !presenter.isLoading()) {
      if (layoutManager == null) {
        layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
          threshhold = threshhold * ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
          threshhold = threshhold * ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
          staggeredArray = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
        }
      }


      if (layoutManager instanceof LinearLayoutManager) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();

        // Example: 20 items, threshold 4 and last fully visible position 17 give 16 < 17, so a
        // page is requested. GridLayoutManager also takes this branch.
        if (totalItemCount - threshhold < lastVisibleItem) {
          presenter.getNextPage();
        }
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        int totalItemCount = layoutManager.getItemCount();
        ((StaggeredGridLayoutManager) layoutManager)
            .findLastCompletelyVisibleItemPositions(staggeredArray);
        int lastVisibleItem = staggeredArray[0];
        for (int position : staggeredArray) {
          lastVisibleItem = Math.max(lastVisibleItem, position);
        }

        // The highest last fully visible position across all spans is compared.
        if (totalItemCount - threshhold < lastVisibleItem) {
          presenter.getNextPage();
        }
      }
    }
  }
}
