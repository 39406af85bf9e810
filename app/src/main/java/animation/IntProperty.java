/*
 * Adapts android.util.Property to int values: the final boxed set unboxes its Integer, so a null
 * value throws, and then calls setValue.
 */
package animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    public abstract void setValue(T object, int value);

    @Override
    public final void set(T object, Integer value) {
        setValue(object, value);
    }
}
