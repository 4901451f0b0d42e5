/*
 * A data-free marker object; it is not an ErrorEvent, so it holds no success flag.
 */
package com.calnerix.fieldnet.data.model.event;

public class PopStackEvent {
    public PopStackEvent() {
    }
}
