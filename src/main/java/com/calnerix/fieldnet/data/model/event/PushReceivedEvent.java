/*
 * A payload-free event whose one constructor marks it successful through super(true).
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;

public class PushReceivedEvent extends ErrorEvent {
    public PushReceivedEvent() {
        super(true);
    }
}
