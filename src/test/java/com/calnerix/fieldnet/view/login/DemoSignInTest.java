/*
 * Checks that under a French default locale the demo button fills in the Smart1 username and signs
 * in to the equipment list. The JVM default locale is saved when the test instance is built and
 * set to French before each test. It is restored after each test, so other tests keep the original
 * default.
 */
package com.calnerix.fieldnet.view.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.calnerix.fieldnet.App;
import com.calnerix.fieldnet.R;
import com.calnerix.fieldnet.StandInServer;
import com.calnerix.fieldnet.view.equipment.EquipmentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DemoSignInTest {

    /**
     * Captured at construction, before setUp changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @Rule
    public final TestRule standIn = StandInServer.fresh();

    @Before
    public void setUp() {
        Locale.setDefault(Locale.FRENCH);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void theDemoButtonFillsTheLocalesDemoAccountAndSignsIn() {
        Activity login = App.launch();
        // SignInTest.click idles the main looper after each click, so the Log in click that
        // follows is not swallowed.
        SignInTest.click(login, R.id.btn_demo_mode);
        assertEquals("Smart1", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        SignInTest.click(login, R.id.btn_login);
        SignInTest.assertStarts(EquipmentListActivity.class, login);
    }
}
