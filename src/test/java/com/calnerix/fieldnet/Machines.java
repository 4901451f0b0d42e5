package com.calnerix.fieldnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Signs in from the launcher and opens a machine's screen by tapping its row in the equipment list. */
public final class Machines {

    private Machines() {
    }

    /** A fresh stand-in, the user signed in: the equipment list, loaded. */
    public static Activity signIn(String user, String password) {
        StandInServer.reset();
        return App.equipmentList(user, password);
    }

    /** Signs in as demouser and taps the named machine's row: the screen it opens, started. */
    public static Activity open(String name) {
        return open("demouser", "DEMO_PASSWORD", name);
    }

    public static Activity open(String user, String password, String name) {
        return App.openMachine(signIn(user, password), name);
    }

    /** Taps the named machine's row in the list, bound as the list binds it. */
    public static void tap(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_equipment);
        List<Equipment> items = ReflectionHelpers.getField(rv.getAdapter(), "dataItems");
        for (int i = 0; i < items.size(); i++) {
            if (!name.equals(items.get(i).name)) continue;
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            holder.itemView.performClick();
            return;
        }
        throw new AssertionError(name + " not listed");
    }

    /** Lets the screen's delayed re-reads run (the clock moves on) until the condition holds. */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        App.until(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }
}
