/*
 * Starts the launcher activity that the manifest names and lays its window out at a fixed 480 by
 * 800. It then prints each visible view on its own line, indented by depth, with its class, its
 * resource id name and any text. show builds the screen, dump walks the view tree depth first, and
 * safeName turns a view's id into its entry name.
 */
package com.calnerix.fieldnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Not a test that CI counts: starts the manifest's launcher activity under Robolectric and prints its view tree. Run by Launch.main. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPrinter {
    @Test
    @SuppressWarnings("unchecked")
    public void show() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class to build comes from the launcher intent's component, so a class that cannot be
        // found fails the run with ClassNotFoundException.
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // The controller is closed when the block ends, after the tree has been printed.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(start, launcher).setup()) {
            View root = c.get().getWindow().getDecorView();
            // The decor view gets exact measure specs and matching bounds, so the tree is laid out
            // as on a 480 by 800 screen before it is printed.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            System.out.println(start.getSimpleName() + ":");
            dump(root, "");
        }
    }

    static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so GONE and
        // INVISIBLE parts never print.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only positive ids are looked up; a view with no id prints without a name.
        String id = v.getId() > 0 ? safeName(v) : "";
        // Any TextView, including subclasses such as buttons and edit fields, prints its text in
        // quotes.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level down adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View v) {
        // An id with no resource entry makes getResourceEntryName throw, and any exception here
        // gives an empty name instead of failing the dump.
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }
}
