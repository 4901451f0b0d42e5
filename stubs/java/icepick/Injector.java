/*
 * Stand-in for the Icepick runtime (its 3.x library is not served by any registry).
 * The base of the generated $$Icepick injectors, and the helper they read and write a Bundle with:
 * every key is prefixed with the injector's class name; fields with a Bundler go through it.
 */
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    /** Saves and restores the fields of one class; a subclass's injector calls these through super. */
    public static class Object<T> {
        public void save(T target, Bundle state) {
        }

        public void restore(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String prefix;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(prefix + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(prefix + key, value);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(prefix + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(prefix + key, value);
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(prefix + key);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(prefix + key, value);
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T getWithBundler(Bundle state, String key) {
            return ((Bundler<T>) bundlers.get(key)).get(prefix + key, state);
        }

        @SuppressWarnings("unchecked")
        public <T> void putWithBundler(Bundle state, String key, T value) {
            ((Bundler<T>) bundlers.get(key)).put(prefix + key, value, state);
        }
    }
}
