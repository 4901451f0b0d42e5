package com.calnerix.fieldnet.data.model.response;

import java.util.List;

/**
 * class used to wrap a list of items, having multiple items in the data array.
 * @param <T> type of the listed items
 */
public class ListWrapper<T> extends ItemWrapper<List<T>> {
}
