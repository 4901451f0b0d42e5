/*
 * Each test gets a fresh server and event bus from the StandInServer rule, and a scoped object
 * graph from ServiceTestModule. From that graph it takes AuthService or SettingsService and calls
 * it. It then waits with Events.await for the sticky result event the service posts. Results are
 * checked both in the event and in the default SharedPreferences, where sign-in leaves
 * access_token, user_id and remember_me.
 */
package com.calnerix.fieldnet.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.calnerix.fieldnet.Events;
import com.calnerix.fieldnet.ServiceTestModule;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.data.model.Auth;
import com.calnerix.fieldnet.data.model.Settings;
import com.calnerix.fieldnet.data.model.event.AuthEvent;
import com.calnerix.fieldnet.data.model.event.ProfileEvent;
import com.calnerix.fieldnet.data.model.event.UpdateSettingsEvent;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.utils.ObjectGraphContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.ObjectGraph;

/** The services through their domains, Retrofit and Gson against the running API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    private ObjectGraph graph;
    private SharedPreferences prefs;

    /**
     * JUnit runs the rule's before ahead of setUp, so the graph built there is made after the new
     * server's address is set.
     */
    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Before
    public void setUp() {
        // A new graph for each test, scoped on top of the application graph, so services are not
        // shared across tests.
        graph = ObjectGraphContainer.get().createScopedObjectGraph(new ServiceTestModule());
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Posts the login with remember-me set to true, then runs the main looper until the AuthEvent
     * arrives. Events.await fails after ten seconds without one, and it removes the sticky event
     * so a later await does not see it.
     */
    private AuthEvent signIn(String username, String password) {
        graph.get(AuthService.class).postLogin(new Auth.Builder().setUsername(username).setPassword(password).build(), true);
        return Events.await(AuthEvent.class);
    }

    @Test
    public void signInStoresTheTokenUserIdAndRememberMe() {
        assertTrue(signIn("demouser", "DEMO_PASSWORD").isSuccess());
        assertNotNull(prefs.getString("access_token", null));
        assertTrue(prefs.getInt("user_id", 0) > 0);
        assertTrue(prefs.getBoolean("remember_me", false));
    }

    @Test
    public void aWrongPasswordIsRefusedAndStoresNothing() {
        AuthEvent event = signIn("demouser", "wrong");
        assertFalse(event.isSuccess());
        // The refusal code comes through in the event as given, not translated into a message.
        assertEquals("INVALID_CREDENTIALS", event.getErrorMsg());
        assertFalse(prefs.contains("access_token"));
    }

    /**
     * Keeps the last LogoutEvent it receives. The field is volatile so a delivery made on another
     * thread is seen by the test thread.
     */
    public static class LogoutRecorder {
        volatile LogoutEvent event;

        @Subscribe
        public void onLogout(LogoutEvent event) {
            this.event = event;
        }
    }

    @Test
    public void aRefusedTokenLaterClearsItAndPostsAnExpiredLogout() {
        assertTrue(signIn("demouser", "DEMO_PASSWORD").isSuccess());
        // Overwriting the stored token with one the server refuses makes the next authenticated
        // call fail.
        prefs.edit().putString("access_token", "no-longer-valid").apply();
        LogoutRecorder recorder = new LogoutRecorder();
        // Registered before the call so the logout posted on failure is caught. It is unregistered
        // in finally so it does not outlive the test even if the await throws.
        EventBus.getDefault().register(recorder);
        try {
            graph.get(AuthService.class).getProfile();
            assertFalse(Events.await(ProfileEvent.class).isSuccess());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        // The recorder is read without waiting, so the logout must already have been delivered by
        // the time the ProfileEvent was taken.
        assertTrue(recorder.event.isSessionExpired());
        assertFalse(prefs.contains("access_token"));
    }

    @Test
    public void aRejectedFieldComesBackAsAValidationError() {
        assertTrue(signIn("demouser", "DEMO_PASSWORD").isSuccess());
        Settings settings = new Settings();
        // The server rejects this value, and the test expects its message as the first entry under
        // the email field of the validation error.
        settings.setEmail("not-an-address");
        graph.get(SettingsService.class).updateSettings(settings);
        UpdateSettingsEvent event = Events.await(UpdateSettingsEvent.class);
        assertFalse(event.isSuccess());
        assertEquals("Please enter a valid email address", event.getValidationError().getValidations().getEmail().get(0));
    }
}
