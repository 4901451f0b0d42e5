/*
 * Draws a pinned header over the top of a RecyclerView and blocks touches in that band from
 * reaching the rows below. On each draw pass, the first visible row's adapter position is mapped
 * to its header position through StickyHeaderInterface. A fresh HourlyHeaderItem is then bound,
 * measured and laid out, and drawn either at the top or pushed up by the next header row. Laying
 * it out also records the header height, which the touch listener reads.
 */
package com.calnerix.fieldnet.utils;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.view.custom.weather.HourlyHeaderItem;

public class HourlyItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Measured height of the last header laid out. It stays zero until the first onDrawOver, so
   * before then only touches at y <= 0 are intercepted.
   */
  private int mStickyHeaderHeight;
  private StickyHeaderInterface mListener;

  public HourlyItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener) {
    this.mListener = listener;

    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        float y = motionEvent.getY();
        // Claims gestures that start inside the header band. Because onTouchEvent does nothing,
        // those events never reach the rows underneath.
        return y <= mStickyHeaderHeight;
      }

      @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

      }

      @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

      }
    });
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);

    // Child 0 is the topmost laid-out row. An empty list, or a top row with no adapter position,
    // means no header is drawn.
    View topChild = parent.getChildAt(0);
    if (topChild == null) {
      return;
    }

    int topChildPosition = parent.getChildAdapterPosition(topChild);
    if (topChildPosition == RecyclerView.NO_POSITION) {
      return;
    }

    // A new header view is built and bound on every frame, and it must be measured before its
    // bottom can serve as the contact point.
    View currentHeader = getHeaderViewForItem(topChildPosition, parent);
    fixLayoutSize(parent, currentHeader);
    int contactPoint = currentHeader.getBottom();
    // The row straddling the header's bottom edge decides the case. If no row straddles it,
    // nothing is drawn this frame.
    View childInContact = getChildInContact(parent, contactPoint);

    if (childInContact == null) {
      return;
    }

    // When that row is itself a header, the current header is drawn shifted so that its bottom
    // meets the incoming header's top.
    if (mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
      moveHeader(c, currentHeader, childInContact);
      return;
    }

    drawHeader(c, currentHeader);
  }

  private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
    int headerPosition = mListener.getHeaderPositionForItem(itemPosition);
    HourlyHeaderItem header = new HourlyHeaderItem(parent.getContext());
    mListener.bindHeaderData(header, headerPosition);
    return header;
  }

  private void drawHeader(Canvas c, View header) {
    c.save();
    c.translate(0, 0);
    header.draw(c);
    c.restore();
  }

  private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
    c.save();
    // Example: a header of height 40 and a next-header top of 25 give a shift of -15, so 15px of
    // the old header slide off the top.
    c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
    currentHeader.draw(c);
    c.restore();
  }

  private View getChildInContact(RecyclerView parent, int contactPoint) {
    View childInContact = null;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      // Picks the first child whose span covers contactPoint, with the top inclusive and the
      // bottom exclusive. For contactPoint 40, a child from 30 to 80 matches and one from 0 to 40
      // does not.
      if (child.getBottom() > contactPoint) {
        // This child overlaps the contactPoint
        if (child.getTop() <= contactPoint) {
          childInContact = child;
          break;
        }
      }
    }
    return childInContact;
  }

  /**
   * Properly measures and layouts the top sticky header.
   *
   * @param parent ViewGroup: RecyclerView in this case.
   */
  private void fixLayoutSize(ViewGroup parent, View view) {


    // Specs for parent (RecyclerView)
    int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
    // UNSPECIFIED lets the header take its natural height instead of being capped by the list's
    // height.
    int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

    // Specs for children (headers)
    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

    view.measure(childWidthSpec, childHeightSpec);

    // Lays the header out at the origin, and the assignment stores its measured height for the
    // touch listener.
    view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
  }

  /**
   * Adapter-side callbacks; the decoration calls only getHeaderPositionForItem, bindHeaderData and
   * isHeader.
   */
  public interface StickyHeaderInterface {

    /**
     * @param itemPosition int. Adapter's position of the item for which to do the search of the position of the header item.
     *
     * @return int. Position of the header item in the adapter.
     */
    int getHeaderPositionForItem(int itemPosition);

    /**
     * Bind the header data to the HourlyHeaderItem
     *
     * @param holder HourlyHeaderItem. This object can be bound to the header view of the item.
     * @param headerPosition int. Position of the header item in the adapter.
     */
    void bindHeaderData(HourlyHeaderItem holder, int headerPosition);

    /**
     * @param headerPosition int. Position of the header
     *
     * @return int. Layout resource id
     */
    int getHeaderLayout(int headerPosition);

    /**
     * @param itemPosition int.
     *
     * @return boolean. True, if the item at the specified adapter's position represents a header.
     */
    boolean isHeader(int itemPosition);
  }
}
