/*
 * Requests display of an AndroidX Fragment with a flag for skipping the back stack; it is not an
 * ErrorEvent.
 */
package com.calnerix.fieldnet.data.model.event;

import androidx.fragment.app.Fragment;

public class StartFragmentEvent {
    public Fragment fragment;
    public boolean noBackStack;

    public StartFragmentEvent(Fragment fragment) {
        this.fragment = fragment;
        // The one-argument form sets false explicitly, the same as the field default.
        noBackStack = false;
    }

    public StartFragmentEvent(Fragment fragment, boolean noBackStack) {
        this.fragment = fragment;
        this.noBackStack = noBackStack;
    }
}
