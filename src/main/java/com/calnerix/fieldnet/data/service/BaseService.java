/*
 * Base for the services, delivering each result as an EventBus event.
 */
package com.calnerix.fieldnet.data.service;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseService {

    private final EventBus eventBus = EventBus.getDefault();

    protected void sendEvent(Object event) {
        if (checkForSubscriber(event.getClass())) {
            eventBus.post(event);
        } else {
            eventBus.postSticky(event);
        }
    }

    protected boolean checkForSubscriber(Class clazz) {
        return eventBus.hasSubscriberForEvent(clazz);
    }
}
