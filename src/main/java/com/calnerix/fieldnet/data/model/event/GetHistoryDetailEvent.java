/*
 * Holds one HistoryDetail when built with success true. The error constructors forward a message
 * or a ValidationError to ErrorEvent and leave historyDetail null.
 */
package com.calnerix.fieldnet.data.model.event;

import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.allelor.module_commons.utils.validation.ErrorEvent;
import com.allelor.module_commons.utils.validation.ValidationError;

public class GetHistoryDetailEvent extends ErrorEvent {
    public HistoryDetail historyDetail;

    public GetHistoryDetailEvent(boolean success, String validationError) {
        super(success, validationError);
    }

    public GetHistoryDetailEvent(ValidationError error) {
        super(false, error);
    }

    public GetHistoryDetailEvent(HistoryDetail historyDetail) {
        super(true);
        this.historyDetail = historyDetail;
    }
}
