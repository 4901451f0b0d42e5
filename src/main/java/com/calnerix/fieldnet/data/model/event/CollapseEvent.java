/*
 * An event with no payload, whose only constructor passes true as the success flag.
 */
package com.calnerix.fieldnet.data.model.event;

import com.allelor.module_commons.utils.validation.ErrorEvent;

public class CollapseEvent extends ErrorEvent {
    public CollapseEvent() {
        super(true);
    }
}
