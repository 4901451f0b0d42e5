/*
 * Builds a plain ACTION_VIEW intent and adds the custom-tabs extras under their string keys; a
 * browser that ignores them just opens the URL.
 */
package com.allelor.module_commons.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Opens web pages in the browser, as a custom tab in the app's colour where the browser offers one. */
public final class IntentFactory {

    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    private static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";

    private IntentFactory() {
    }

    public static void launchWebsiteInChromeTab(Activity activity, String url, int colorResId, boolean showTitle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle session = new Bundle();
        // The session extra must be present, even holding a null binder, for the intent to be read
        // as a custom-tab request.
        session.putBinder(EXTRA_SESSION, null);
        intent.putExtras(session);
        // The resource id is resolved to a colour int here; an unknown id throws
        // Resources.NotFoundException.
        intent.putExtra(EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(activity, colorResId));
        // 1 shows the page title in the toolbar; 0 hides it.
        intent.putExtra(EXTRA_TITLE_VISIBILITY, showTitle ? 1 : 0);
        // If no installed app handles the URL, ActivityNotFoundException is thrown.
        activity.startActivity(intent);
    }
}
