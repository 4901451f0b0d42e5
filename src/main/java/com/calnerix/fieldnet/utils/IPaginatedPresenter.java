/*
 * Contract a scroll listener uses to request pages and check loading.
 */
package com.calnerix.fieldnet.utils;

/**
 * A presenter that can provide paginated information.
 */
public interface IPaginatedPresenter {
  void getNextPage();
  boolean isLoading();
}
