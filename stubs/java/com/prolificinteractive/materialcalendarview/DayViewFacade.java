/*
 * Stand-in for material-calendarview 1.x's DayViewFacade: what decorators set on a day; here the
 * drawable shown behind the day while it is selected.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    private Drawable selectionDrawable;

    DayViewFacade() {
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }

    void reset() {
        selectionDrawable = null;
    }
}
