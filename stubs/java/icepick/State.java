/*
 * Stand-in for the Icepick runtime (its 3.x library is not served by any registry): only the
 * members the app's checked-in $$Icepick classes and presenters call.
 * Marks a field whose value is kept across saved instance state, optionally through a Bundler.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
    Class<? extends Bundler> value() default Bundler.class;
}
