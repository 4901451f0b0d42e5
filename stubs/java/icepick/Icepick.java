/*
 * Stand-in for the Icepick runtime (its 3.x library is not served by any registry).
 * Saves and restores an object's state through the <Class>$$Icepick injector of its class or of
 * its nearest superclass that has one; an object without an injector is left alone.
 */
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target);
        if (injector != null) injector.save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injectorFor(target);
        if (injector != null) injector.restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static <T> Injector.Object<T> injectorFor(T target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return (Injector.Object<T>) Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no injector for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector of " + c.getName(), e);
            }
        }
        return null;
    }
}
