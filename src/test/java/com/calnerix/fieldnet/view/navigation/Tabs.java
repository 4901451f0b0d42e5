package com.calnerix.fieldnet.view.navigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;

import java.time.Duration;

/** The home screens as a person reaches them: signed in from the launcher, then a tap on a bottom-nav tab. */
public final class Tabs {

    public static final int EQUIPMENT = 0, FIELDS = 1, MAP = 2, NOTIFICATIONS = 3;

    private Tabs() {
    }

    /** Taps a tab; the screen it opens once the tab's delay is over (the screen tapped finishes). */
    public static Activity open(Activity screen, int tab) {
        tap(screen, tab);
        assertTrue("the screen did not finish", screen.isFinishing());
        return App.next(screen);
    }

    public static void tap(Activity screen, int tab) {
        ((AHBottomNavigation) screen.findViewById(R.id.bottom_nav)).getViewAtPosition(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Whether the Notifications tab shows its badge. */
    public static boolean badgeShown(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        AHBottomNavigation nav = screen.findViewById(R.id.bottom_nav);
        return ((TextView) nav.getViewAtPosition(NOTIFICATIONS).findViewById(R.id.bottom_navigation_notification)).length() > 0;
    }
}
