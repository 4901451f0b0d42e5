package com.calnerix.fieldnet.utils;

import com.calnerix.fieldnet.view.BasePresenter;

import icepick.State;

/**
 * Something that needs to display paginated data.
 */
public abstract class PaginatedPresenter extends BasePresenter {

  @State protected int nextPageNumber;

  /**
   * True if we're currently loading.
   */
  @State protected boolean isLoading;

  /**
   * True if we've reached the final page of data.
   */
  @State protected boolean onFinalPage;

}
