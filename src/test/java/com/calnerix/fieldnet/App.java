package com.calnerix.fieldnet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.equipment.Equipment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a person would: from its launcher, into the screens it starts, waiting for the stand-in's answers. */
public final class App {

    private App() {
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        return start(launcher);
    }

    /** The activity that `from` started last, created, started and resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    /** Signs in from the launcher's form; the screen it opens. */
    public static Activity signIn(String user, String password) {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until("sign in", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Signs in; the equipment list once it shows machines and the answer to its first page is in. */
    public static Activity equipmentList(String user, String password) {
        Activity list = signIn(user, password);
        RecyclerView rv = list.findViewById(R.id.rv_equipment);
        Object presenter = ReflectionHelpers.getField(list, "presenter");
        until("the list", () -> rv.getAdapter().getItemCount() > 0 && ReflectionHelpers.<Integer>getField(presenter, "nextPageNumber") == 1);
        return list;
    }

    /** A row of a list, bound by its adapter as the list binds it. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first view at or under {@code v}, depth first, that matches; null if none does. */
    public static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the named machine's row in the equipment list; the screen it opens. */
    public static Activity openMachine(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_equipment);
        List<Equipment> items = ReflectionHelpers.getField(rv.getAdapter(), "dataItems");
        for (int i = 0; i < items.size(); i++) {
            if (!name.equals(items.get(i).name)) continue;
            row(rv, i).performClick();
            return next(list);
        }
        throw new AssertionError(name + " not listed");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
