/*
 * Adapts android.util.Property to float values: the final boxed set unboxes its Float and forwards
 * it to the subclass's setValue.
 */
package animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setValue(T object, float value);

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }
}
