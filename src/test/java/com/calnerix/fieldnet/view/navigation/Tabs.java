package com.calnerix.fieldnet.view.navigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.time.Duration;

/** The home screens as a person reaches them: signed in from the launcher, then a tap on a bottom-nav tab. */
public final class Tabs {

    public static final int EQUIPMENT = 0, FIELDS = 1, MAP = 2, NOTIFICATIONS = 3;

    private Tabs() {
    }

    /** For each test: a fresh stand-in (seed data only) and no sticky events left from the last test; the stand-in stops after it. */
    public static TestRule freshStandIn() {
        return new ExternalResource() {
            @Override
            protected void before() {
                StandInServer.restart();
                EventBus.getDefault().removeAllStickyEvents();
            }

            @Override
            protected void after() {
                StandInServer.stop();
            }
        };
    }

    /** Signs in from the launcher; the equipment list it opens. */
    public static Activity signIn(String username, String password) {
        Activity login = App.launch();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        App.until("sign in", () -> shadowOf(login).peekNextStartedActivity() != null);
        return App.next(login);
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
