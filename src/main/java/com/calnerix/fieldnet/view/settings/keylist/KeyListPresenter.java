/*
 * Presenter for the key list screen, built from the view and DemoService. start and retry have
 * empty bodies, and the sticky subscriber only removes the sticky copy of whatever it receives.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import com.calnerix.fieldnet.data.service.DemoService;
import com.calnerix.fieldnet.view.BasePresenter;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
class KeyListPresenter extends BasePresenter {

    private final IKeyListView view;
    private final DemoService service;

    @Inject
    KeyListPresenter(IKeyListView view, DemoService service) {
        this.view = view;
        this.service = service;
    }

    public void start() {

    }

    @Override
    public void retry() {

    }
    
    /**
     * Subscribing to Object matches any posted event type; removal is by class, so it clears the
     * sticky event stored for that type.
     */
    @Subscribe(sticky = true)
    public void onEvent(Object event) {
        // remove sticky event so it doesn't reoccur
        EventBus.getDefault().removeStickyEvent(event.getClass());


    }
}
