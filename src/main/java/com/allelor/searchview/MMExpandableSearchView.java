/*
 * A toolbar-style search bar that opens with a circular reveal, holds a text field and a list of
 * suggestions under it, and reports typing and choices to an ISearchListener. The constructors
 * inflate the layout, bind the views and attach an MMSearchAdapter; setup must run next, because
 * it stores the listener and inflates the clear menu item that later text changes depend on.
 * Typing goes through onSearchTextChanged, which shows or hides the clear item and sends
 * updateText after a 300 ms pause. A tapped row or the keyboard search key goes through
 * expandableItemSelected to listener.search. The alwaysOpen and autoClose attributes decide
 * whether a choice or the back arrow closes only the list or the whole bar.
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
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import java.util.List;

public class MMExpandableSearchView extends FrameLayout {

  @Nullable
  private OnCloseListener onCloseListener;
  @Nullable
  private OnBackListener onBackListener;
  /**
   * Created on the constructing thread's looper, so the debounced updateText runs on that thread.
   */
  private Handler handler = new Handler();
  private ISearchListener listener;
  private MMSearchAdapter searchAdapter;

  @BindView(R.layout.select_dialog_singlechoice_material) Toolbar toolbar;
  @BindView(com.calnerix.fieldnet.R.layout.spacer_view) EditText etSearch;
  @BindDrawable(2130837606) Drawable svArrow;
  @BindView(com.calnerix.fieldnet.R.layout.step_current_position_view) ViewGroup vgExpanded;
  @BindView(com.calnerix.fieldnet.R.layout.step_date_time_view) RecyclerView recyclerView;

  private MenuItem searchItem;

  /**
   * Last trimmed text seen. It lets repeats be skipped, and runnable reads it when it fires, so
   * the listener gets the newest text rather than the text at posting time.
   */
  private String lastSearch;
  private InputMethodManager imm;
  /**
   * True only while expandableItemSelected writes the chosen item into the field, so
   * onSearchTextChanged ignores that change and neither reopens the list nor fires updateText.
   */
  private boolean itemSelecting;

  private int iconColor;
  private int expandableTextColor;
  private int expandableDividerColor;
  private boolean alwaysOpen;
  private boolean autoClose;

  /**
   * Reveal centre in toolbar pixels, where -1 means not computed yet. The first showSearch sets it
   * and hideSearch reuses it, so the bar collapses toward the same point.
   */
  private int cx = -1;
  private int cy = -1;

  public MMExpandableSearchView(Context context) {
    super(context);
    init();
  }

  public MMExpandableSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    // Runs after init because it colours views that init binds. The one-argument constructor skips
    // it, which leaves every colour at 0 and both flags false.
    getAttrs(attrs);
  }

  private void init() {
    imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    ButterKnife.bind(inflate(getContext(), R.layout.view_mm_expandable_search, this), this);

    searchAdapter = new MMSearchAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(searchAdapter);
  }

  public final void setup(ISearchListener listener) {
    this.listener = listener;

    toolbar.setNavigationIcon(svArrow);
    toolbar.setNavigationOnClickListener(navigationOnClickListener);

    toolbar.inflateMenu(R.menu.menu_mm_search);
    toolbar.setOnMenuItemClickListener(menuItemClickListener);
    // The menu item exists only after the inflate above, so an icon colour read from attributes
    // earlier can only be applied to it here.
    if (iconColor != 0) {
      colorMenuIcon(toolbar.getMenu().findItem(R.id.action_clear));
    }
    // showClear and hideClear use this item, so text changes are only handled once setup has run.
    searchItem = toolbar.getMenu().findItem(R.id.action_clear);

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
          // Position -1 tells the listener the text came from the keyboard rather than from a list
          // row.
          expandableItemSelected(view.getText().toString(), -1);

          return true;
        }
        return false;
      }
    });

    // In these modes the bar stays up after a choice with the list hidden, so focusing the field
    // again shows the list again.
    if (alwaysOpen || !autoClose) {
      etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
        @Override public void onFocusChange(View v, boolean hasFocus) {
          if (!hasFocus) {
            return;
          }

          vgExpanded.setVisibility(VISIBLE);
        }
      });
    }
  }

  public final void showSearch(@Nullable Integer offset) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (cx == -1 || cy == -1) {
        // With no offset the centre sits 30 dp in from the right edge. For example, a toolbar 1080
        // px wide and 168 px high at density 3 gives cx 990 and cy 84. An offset only matters on
        // the first call, because the centre is then cached.
        cx = offset == null ? toolbar.getWidth() - pxFromDp(30) : offset;
        cy = toolbar.getHeight() / 2;
      }
      // Distance from the centre to the toolbar's top-left corner: hypot(990, 84) is about 993.6,
      // so the circle grows to cover the bar from a right-hand centre.
      float finalRadius = (float) Math.hypot(cx, cy);

      Animator reveal = ViewAnimationUtils.createCircularReveal(toolbar, cx, cy, 0, finalRadius);
      reveal.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          // The suggestion list appears only after the reveal has finished.
          vgExpanded.setVisibility(VISIBLE);
        }
      });

      // The view is made visible before the animation starts, so the growing circle can be seen.
      setVisibility(VISIBLE);
      reveal.start();
    } else {
      setVisibility(VISIBLE);
      vgExpanded.setVisibility(VISIBLE);
    }

    etSearch.requestFocus();
    imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
  }

  public final void hideSearch() {
    // When alwaysOpen is set, only the list collapses; the text, the keyboard and the bar stay as
    // they are.
    if (alwaysOpen) {
      vgExpanded.setVisibility(GONE);
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      float finalRadius = (float) Math.hypot(cx, cy);

      Animator reveal = ViewAnimationUtils.createCircularReveal(toolbar, cx, cy, finalRadius, 0);
      reveal.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          // INVISIBLE keeps the view's layout space, and isShowing then reports false.
          setVisibility(INVISIBLE);
          vgExpanded.setVisibility(GONE);

          // On newer APIs onClose fires when the shrink ends; on older ones it fires at once.
          if (onCloseListener != null) {
            onCloseListener.onClose();
          }
        }
      });

      reveal.start();
    } else {
      setVisibility(INVISIBLE);
      vgExpanded.setVisibility(GONE);
      if (onCloseListener != null) {
        onCloseListener.onClose();
      }
    }

    // These run straight away, before the shrinking animation has finished.
    clearText();
    hideKeyboard();
  }

  public final void hideExpanded() {
    vgExpanded.setVisibility(GONE);
  }

  public final boolean isShowing() {
    return getVisibility() == VISIBLE;
  }

  public final void setBarColorRes(@ColorRes int color) {
    colorToolbar(ContextCompat.getColor(getContext(), color));
  }

  public final void setIconColorRes(@ColorRes int color) {
    iconColor = ContextCompat.getColor(getContext(), color);

    colorNavIcon(iconColor);
    colorMenuIcon(toolbar.getMenu().findItem(R.id.action_clear));
  }

  public final void setTextColorRes(@ColorRes int color) {
    colorText(ContextCompat.getColor(getContext(), color));
  }

  public final void setHintColorRes(@ColorRes int color) {
    colorHint(ContextCompat.getColor(getContext(), color));
  }

  public final void setHintText(@StringRes int res) {
    hintText(getContext().getString(res));
  }

  public final void setHintText(String text) {
    hintText(text);
  }

  public final void setOnCloseListener(@Nullable OnCloseListener onCloseListener) {
    this.onCloseListener = onCloseListener;
  }

  public final void setOnBackListener(@Nullable OnBackListener onBackListener) {
    this.onBackListener = onBackListener;
  }

  public final void setExpandableList(@NonNull List<String> searchItems) {
    searchAdapter.setSearchItems(searchItems);
  }

  public final void expandableItemSelected(String item, int position) {
    // The list closes for every choice, whichever mode applies.
    vgExpanded.setVisibility(GONE);

    if (alwaysOpen || !autoClose) {
      itemSelecting = true;
      etSearch.setText(item);

      // Focus moves off the field so that a later tap on it fires the focus listener and reopens
      // the list.
      toolbar.requestFocus();
      hideKeyboard();
      vgExpanded.setVisibility(GONE);

      itemSelecting = false;
    } else {
      hideSearch();
    }

    // The listener is called in both modes, after the view has been updated.
    listener.search(item, position);
  }

  @Override protected Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState(super.onSaveInstanceState());
    // Only visibility is saved; the text, the list and the reveal centre are not.
    savedState.state = this.getVisibility() == VISIBLE;
    return savedState;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // A saved hidden state comes back as INVISIBLE, which matches what hideSearch leaves.
    this.setVisibility(savedState.state ? VISIBLE : INVISIBLE);
  }

  @OnTextChanged(2131493037) void onSearchTextChanged(CharSequence s) {
    if (itemSelecting) {
      return;
    }

    String text = s.toString().trim();

    // The list opens for any non-empty text, even when that text equals lastSearch.
    if (vgExpanded.getVisibility() != VISIBLE && !TextUtils.isEmpty(text)) {
      vgExpanded.setVisibility(VISIBLE);
    }

    // Edits that trim to the same text stop here. For example, typing "abc " after "abc" sends no
    // new callback.
    if (text.equals(lastSearch)) {
      return;
    }

    if (TextUtils.isEmpty(text)) {
      hideClear();
    } else {
      showClear();
    }

    lastSearch = text;

    // Debounce text updates sent to the listener
    handler.removeCallbacks(runnable);
    // Each new text cancels the pending post, so typing "a", "ab" and "abc" within 300 ms sends
    // only updateText("abc").
    handler.postDelayed(runnable, 300);
  }

  private void getAttrs(AttributeSet attrs) {
    TypedArray typedArray = getContext().getTheme()
        .obtainStyledAttributes(attrs, R.styleable.MMSearchView, 0, 0);

    int backgroundColor;
    int textColor;
    int hintColor;
    int expandableBackgroundColor;
    try {
      backgroundColor = typedArray.getColor(R.styleable.MMSearchView_barColor, 0);
      iconColor = typedArray.getColor(R.styleable.MMSearchView_iconColor, 0);
      textColor = typedArray.getColor(R.styleable.MMSearchView_textColor, 0);
      hintColor = typedArray.getColor(R.styleable.MMSearchView_hintColor, 0);
      expandableBackgroundColor = typedArray.getColor(R.styleable.MMSearchView_expandableBackgroundColor, 0);
      expandableTextColor = typedArray.getColor(R.styleable.MMSearchView_expandableTextColor, 0);
      expandableDividerColor = typedArray.getColor(R.styleable.MMSearchView_expandableDividerColor, 0);
      alwaysOpen = typedArray.getBoolean(R.styleable.MMSearchView_expandableAlwaysOpen, false);
      autoClose = typedArray.getBoolean(R.styleable.MMSearchView_expandableAutoClose, false);
    } finally {
      typedArray.recycle();
    }

    // A colour of 0 is treated as unset, so a fully transparent colour given as an attribute is
    // ignored.
    if (backgroundColor != 0) {
      colorToolbar(backgroundColor);
    }

    if (iconColor != 0) {
      colorNavIcon(iconColor);
    }

    if (textColor != 0) {
      colorText(textColor);
    }

    if (hintColor != 0) {
      colorHint(hintColor);
    }

    if (expandableBackgroundColor != 0) {
      recyclerView.setBackgroundColor(expandableBackgroundColor);
    }
    // These are passed on even when 0, because MMSearchItem skips 0 itself.
    searchAdapter.setTextColor(expandableTextColor);
    searchAdapter.setDividerColor(expandableDividerColor);
  }

  private void colorToolbar(@ColorInt int color) {
    toolbar.setBackgroundColor(color);
  }

  private void colorNavIcon(@ColorInt int color) {
    // The drawable is mutated so the tint does not spread to other users of the same drawable
    // state. setup gives svArrow to the toolbar, so a tint applied before setup is the one shown.
    svArrow = svArrow.mutate();
    svArrow = DrawableCompat.wrap(svArrow);
    DrawableCompat.setTint(svArrow, color);
  }

  private void colorMenuIcon(MenuItem item) {
    // The item is null when setIconColorRes runs before setup has inflated the menu.
    if (item == null) return;
    Drawable drawable = DrawableCompat.wrap(item.getIcon()).mutate();
    DrawableCompat.setTint(drawable, iconColor);
    item.setIcon(drawable);
  }

  private void colorText(@ColorInt int color) {
    etSearch.setTextColor(color);
  }

  private void colorHint(@ColorInt int color) {
    etSearch.setHintTextColor(color);
  }

  private void hintText(String text) {
    etSearch.setHint(text);
  }

  private void showClear() {
    if (!searchItem.isVisible()) {
      searchItem.setVisible(true);
    }
  }

  private void hideClear() {
    searchItem.setVisible(false);
  }

  private void clearText() {
    // Setting null text triggers onSearchTextChanged with empty text, which hides the clear item
    // and sends a debounced updateText(""), unless lastSearch was already empty.
    etSearch.setText(null);
    hideClear();
  }

  private int pxFromDp(float dp) {
    // Truncates toward zero, so 30 dp at density 2.625 gives 78 px.
    return (int) (dp * getContext().getResources().getDisplayMetrics().density);
  }

  private void hideKeyboard() {
    imm.hideSoftInputFromWindow(getWindowToken(), 0);
  }

  private Runnable runnable = new Runnable() {
    @Override public void run() {
      // Reads lastSearch when the callback runs, not when it was posted.
      listener.updateText(lastSearch);
    }
  };

  private OnClickListener navigationOnClickListener = new OnClickListener() {
    @Override public void onClick(View v) {
      // In the modes that stay open, onBackListener takes over when one is set; otherwise the back
      // arrow only hides the keyboard and the list.
      if (alwaysOpen || !autoClose) {
        if (onBackListener != null) {
          toolbar.requestFocus();
          hideKeyboard();

          onBackListener.onBack();
          return;
        }

        toolbar.requestFocus();
        hideKeyboard();
        vgExpanded.setVisibility(GONE);
      } else {
        hideSearch();
      }
    }
  };

  private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
    @Override public boolean onMenuItemClick(MenuItem menuItem) {
      // Every menu item clears the text; the inflated menu is the only source of items here.
      clearText();

      return true;
    }
  };

  public interface OnCloseListener {
    void onClose();
  }

  public interface OnBackListener {
    void onBack();
  }

  public interface ISearchListener {
    void updateText(String text);

    void search(String text, int position);
  }

  private static class SavedState extends BaseSavedState {

    /**
     * Set by onSaveInstanceState before writeToParcel runs, and written to the parcel as 1 or 0.
     */
    Boolean state;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      state = in.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(state ? 1 : 0);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {

          @Override public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }
}
