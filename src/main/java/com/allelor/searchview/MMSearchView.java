/*
 * A full-width search bar that inflates its own layout, binds a text field, toolbar and arrow
 * icon, and reports trimmed queries to an ISearchListener after a 300 ms pause in typing. setup
 * must run after construction and before the bar is shown or edited, because it installs the
 * toolbar menu whose clear item the text handler toggles and the listener the delayed runnable
 * calls. showSearch and hideSearch run a circular reveal on API 21 and above around a point chosen
 * on the first show, and open or close the soft keyboard. Hiding also empties the field and
 * notifies the OnCloseListener once the view is invisible. Only visibility survives instance-state
 * saving.
 */
package com.allelor.searchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MMSearchView extends FrameLayout {
    @BindView(R2.id.et_mm_search)
    EditText etSearch;
    @BindView(R2.id.tb_mm_search)
    Toolbar toolbar;
    @BindDrawable(R.drawable.sv_arrow)
    Drawable svArrow;

    // Set only by setup; the debounced runnable calls it without a null check, so setup must come
    // before any text change.
    private ISearchListener listener;
    private InputMethodManager imm;
    private MenuItem searchItem;
    // Created on the constructing thread's looper and used only to delay and cancel query
    // delivery.
    private Handler handler = new Handler();
    // Last trimmed query. It is used both to drop repeated change events and as the value the
    // runnable delivers.
    private String lastSearch;
    // Reveal center in view pixels; -1 means not yet chosen. It is fixed on the first showSearch
    // and reused by hideSearch, so the collapse shrinks toward the same point.
    private int cx = -1, cy = -1;

    // Zero means no icon tint was chosen; setup and getColorAttrs tint only when it is nonzero.
    private int iconColor;
    private OnCloseListener onCloseListener;

    public MMSearchView(Context context) {
        super(context);
        init();
    }

    public MMSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Runs after init because it colors the toolbar and text field that binding fills in.
        getColorAttrs(attrs);
    }

    private void init() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // inflate attaches the layout to this view. ButterKnife then binds the fields from it, so
        // every field access depends on this running first.
        ButterKnife.bind(inflate(getContext(), R.layout.view_mm_search, this), this);
    }

    /**
     * Set up MMSearchView within an activity.
     *
     * @param listener ISearchListener
     */
    public final void setup(ISearchListener listener) {
        this.listener = listener;
        toolbar.setNavigationIcon(svArrow);
        toolbar.setNavigationOnClickListener(navigationOnClickListener);
        toolbar.inflateMenu(R.menu.menu_mm_search);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // colorMenuIcon reads the iconColor field, which getColorAttrs may already have set from
        // XML. This lets an XML color reach the clear item once the menu exists.
        if (iconColor != 0) colorMenuIcon(toolbar.getMenu().findItem(R.id.action_clear));
        searchItem = toolbar.getMenu().findItem(R.id.action_clear);
    }

    /**
     * Reveals MMSearchView on top of the current activity.
     *
     * @param cx (nullable) The x coordinate for the reveal animation.
     */
    public final void showSearch(@Nullable Integer cx) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Once set, use the same cx/cy point.
            if (this.cx == -1 || this.cy == -1) {
                // Example: width 1080 px at density 3 gives cx = 1080 - 90 = 990; a height of 168
                // gives cy = 84.
                this.cx = cx != null ? cx : getWidth() - pxFromDp(30);
                this.cy = getHeight() / 2;
            }

            // Radius is the distance from the center to the top-left corner; for (990, 84) it is
            // about 993.6 px.
            float radius = (float) Math.hypot(this.cx, this.cy);
            Animator animator = ViewAnimationUtils.createCircularReveal(this, this.cx, this.cy, 0, radius);
            // The view is made visible before the animator starts so the growing circle is drawn.
            setVisibility(VISIBLE);
            animator.start();
        } else {
            setVisibility(VISIBLE);
        }
        etSearch.requestFocus();
        // SHOW_FORCED opens the keyboard even though the user did not tap the field.
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hides MMSearchView after first reversing the reveal animation.
     */
    public final void hideSearch() {
        if (Build.VERSION.SDK_INT >= 21) {
            // Uses the center stored by the earlier showSearch.
            float radius = (float) Math.hypot(cx, cy);
            Animator animator = ViewAnimationUtils.createCircularReveal(this, cx, cy, radius, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view stays drawn until the collapse ends, and only then becomes
                    // invisible and notifies the close listener.
                    setVisibility(INVISIBLE);
                    if (onCloseListener != null) onCloseListener.onClose();
                }
            });
            animator.start();
        } else {
            setVisibility(INVISIBLE);
            if (onCloseListener != null) onCloseListener.onClose();
        }
        // Runs at once, not after the animation. The resulting empty-text change hides the clear
        // item and, if a query was pending or shown, schedules an updateText with an empty string.
        clearText();
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Returns true if MMSearchView is currently showing/visible.
     *
     * @return (boolean) Is MMSearchView showing/visible.
     */
    public final boolean isShowing() {
        // hideSearch uses INVISIBLE rather than GONE, so only VISIBLE counts as showing.
        return getVisibility() == VISIBLE;
    }

    /**
     * Sets the background color for the MMSearchView.
     *
     * @param colorRes Color Resource
     */
    public final void setBarColorRes(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        colorToolbar(color);
    }

    /**
     * Sets the icon color for the MMSearchView.
     *
     * @param colorRes Color Resource
     */
    public final void setIconColorRes(@ColorRes int colorRes) {
        // Stored so that a later setup also tints the clear item. Tinting it here needs the menu
        // from setup to exist already.
        iconColor = ContextCompat.getColor(getContext(), colorRes);
        colorNavIcon(iconColor);
        colorMenuIcon(toolbar.getMenu().findItem(R.id.action_clear));
    }

    /**
     * Sets the input text color.
     *
     * @param colorRes Color Resource
     */
    public final void setTextColorRes(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        colorText(color);
    }

    /**
     * Sets the input text hint color.
     *
     * @param colorRes Color Resource
     */
    public final void setHintColorRes(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        colorHint(color);
    }

    /**
     * Sets the input text hint string.
     *
     * @param textRes Text Resource
     */
    public final void setHintText(@StringRes int textRes) {
        hintText(getContext().getString(textRes));
    }

    /**
     * Sets the input text hint string.
     *
     * @param text String
     */
    public final void setHintText(String text) {
        hintText(text);
    }

    public final void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only visibility is saved; the text and the reveal center are not.
        ss.state = this.getVisibility() == VISIBLE;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.setVisibility(ss.state ? VISIBLE : INVISIBLE);
    }

    private static class SavedState extends BaseSavedState {
        /**
         * Written as 1 or 0 after the superclass data and read back in the same order.
         */
        Boolean state;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.state = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state ? 1 : 0);
        }

        /**
         * Parcelable requires this creator to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    private View.OnClickListener navigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideSearch();
        }
    };

    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Emptying the text also hides the clear item; returning true marks the click as
            // handled.
            clearText();
            return true;
        }
    };

    @OnTextChanged(R2.id.et_mm_search)
    void onSearchTextChanged(CharSequence s) {
        // Trimming makes whitespace-only input count as empty and makes "cat " equal to "cat".
        String search = s.toString().trim();
        // Example: after "cat", typing a trailing space gives "cat" again, so nothing is
        // rescheduled.
        if (search.equals(lastSearch)) return;

        if (TextUtils.isEmpty(search)) hideClear();
        else showClear();

        lastSearch = search;
        // Each change cancels the pending delivery and reposts it 300 ms later. Typing c, a, t 100
        // ms apart therefore delivers only "cat", 300 ms after the t.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 300);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reads lastSearch when it runs, so it always delivers the newest query.
            listener.updateText(lastSearch);
        }
    };

    private void getColorAttrs(AttributeSet attrs) {
        // Attributes are resolved through the theme; recycle in finally releases the array even if
        // coloring throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MMSearchView, 0, 0);
        try {
            // A default of 0 marks an absent attribute, so a color whose value is 0 is also
            // treated as unset.
            int barColor = a.getColor(R.styleable.MMSearchView_barColor,0);
            iconColor = a.getColor(R.styleable.MMSearchView_iconColor,0);
            int textColor = a.getColor(R.styleable.MMSearchView_textColor,0);
            int hintColor = a.getColor(R.styleable.MMSearchView_hintColor,0);
            if (barColor != 0) colorToolbar(barColor);
            if (iconColor != 0) colorNavIcon(iconColor);
            if (textColor != 0) colorText(textColor);
            if (hintColor != 0) colorHint(hintColor);
        } finally {
            a.recycle();
        }
    }

    private void colorToolbar(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    private void colorNavIcon(@ColorInt int color) {
        // mutate keeps the tint from reaching other users of the same drawable resource. The
        // wrapped result replaces the field, and setup installs whatever the field holds at that
        // time.
        svArrow = svArrow.mutate();
        svArrow = DrawableCompat.wrap(svArrow);
        DrawableCompat.setTint(svArrow, color);
    }

    private void colorMenuIcon(MenuItem item) {
        if (item == null) return;
        Drawable drawable = item.getIcon();
        drawable = DrawableCompat.wrap(drawable);
        drawable = drawable.mutate();
        // Tints with the iconColor field, not a parameter, so callers must set the field first.
        DrawableCompat.setTint(drawable, iconColor);
        item.setIcon(drawable);
    }

    private void colorText(@ColorInt int color){
        etSearch.setTextColor(color);
    }

    private void colorHint(@ColorInt int color) {
        etSearch.setHintTextColor(color);
    }

    private void hintText(String text) {
        etSearch.setHint(text);
    }

    private void showClear() {
        if(!searchItem.isVisible()) searchItem.setVisible(true);
    }

    private void hideClear() {
        searchItem.setVisible(false);
    }

    private void clearText() {
        // Setting null text fires onSearchTextChanged with an empty sequence.
        etSearch.setText(null);
        hideClear();
    }

    private int pxFromDp(float dp) {
        // Truncates; 30 dp at density 2.625 is 78.75, which becomes 78 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    // Receives the trimmed query after typing pauses; it may be empty when the field is cleared.
    public interface ISearchListener {
        void updateText(String query);
    }

    // Called after hideSearch, once the view has become invisible.
    public interface OnCloseListener {
        void onClose();
    }
}
