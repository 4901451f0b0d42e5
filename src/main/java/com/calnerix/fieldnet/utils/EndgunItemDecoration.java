/*
 * Draws a line under each visible row of a RecyclerView, using the theme's listDivider drawable.
 * The left inset depends on the row's view type. End-gun items use a wide inset, headers a narrow
 * one, and an item whose next visible row is a header takes the narrow inset. Any other row is
 * drawn from the list's left padding to its right padding.
 */
package com.calnerix.fieldnet.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.view.custom.endgun.EndGunHeaderItem;
import com.calnerix.fieldnet.view.custom.endgun.EndGunItem;
import com.allelor.module_commons.utils.DisplayUtils;

public class EndgunItemDecoration extends DividerItemDecoration {

    /**
     * A single-entry attribute array, so obtainStyledAttributes returns the theme's listDivider at
     * index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Kept here because onDraw sizes and draws this drawable itself rather than calling the
     * superclass.
     */
    private Drawable divider;

    public EndgunItemDecoration(Context context, int orientation) {
        super(context, orientation);

        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // Returns the TypedArray to the system; the drawable already read stays usable.
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        // Covers only attached children, so dividers follow the visible rows, including the last
        // one.
        for (int i = 0; i < childCount; i += 1) {
            View child = parent.getChildAt(i);

            // Start with left / right padding built into the recyclerview
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            // Determine if we're an item or header.
            if (parent.getChildViewHolder(child).itemView instanceof EndGunItem) {
                // Item dividers are inset 72 dp from the left
                left = (int) DisplayUtils.convertDpToPixel(72);

                // An item followed by a header uses the header inset
                if (i < childCount - 1) {
                    // The i < childCount - 1 check keeps getChildAt(i + 1) in range; that child is
                    // the next row on screen.
                    RecyclerView.ViewHolder next = parent.getChildViewHolder(parent.getChildAt(i + 1));

                    if (next.itemView instanceof EndGunHeaderItem) {
                        left = (int)DisplayUtils.convertDpToPixel(24);
                    }
                }
            } else if (parent.getChildViewHolder(child).itemView instanceof EndGunHeaderItem){
                // Headers have a small left inset
                left = (int)DisplayUtils.convertDpToPixel(24);
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider begins just below the child's bottom margin. For example, a bottom of
            // 200 px, a 4 px margin and a 2 px drawable give top 204 and bottom 206.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
