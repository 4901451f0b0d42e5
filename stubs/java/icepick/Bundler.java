/*
 * Stand-in for the Icepick runtime (its 3.x library is not served by any registry).
 * Puts a value of a type a Bundle cannot hold by itself into a Bundle, and gets it back.
 */
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
