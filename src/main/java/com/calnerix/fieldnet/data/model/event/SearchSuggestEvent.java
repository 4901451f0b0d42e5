/*
 * Carries a SearchSuggest on success, or only an error message; the message constructor always
 * passes false.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.SearchSuggest;
import com.allelor.module_commons.utils.validation.ErrorEvent;

public class SearchSuggestEvent extends ErrorEvent {
    public SearchSuggest searchSuggest;

    public SearchSuggestEvent(String errorMessage) {
        super(false, errorMessage);
    }

    public SearchSuggestEvent(SearchSuggest searchSuggest) {
        super(true);
        this.searchSuggest = searchSuggest;
    }

    /**
     * Returns the stored field, which is null for events built from an error message.
     */
    public SearchSuggest getSearchSuggest() {
        return searchSuggest;
    }
}
