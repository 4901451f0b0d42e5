package com.calnerix.fieldnet.view.equipment.settings;

import com.calnerix.fieldnet.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

/** Each test starts from a fresh API stand-in (seed data only) and no leftover sticky events. */
abstract class StandInTest {

    @Before
    public void setUp() {
        StandInServer.restart();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }
}
