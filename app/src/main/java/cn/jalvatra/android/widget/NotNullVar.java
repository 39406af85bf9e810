package cn.jalvatra.android.widget;

import kotlin.reflect.KProperty;

/**
 * A property value that must be set before it is read: what Kotlin's Delegates.notNull() gives
 * (kotlin.properties.NotNullVar, internal to the Kotlin library), with the member names the
 * compiled callers use: field {@code a} holds the value, {@code a(thisRef, property)} reads it.
 */
public final class NotNullVar<T> {
    /** The value; null until it is first set. */
    public T a;

    /** The value; throws while it was never set. */
    public T a(Object thisRef, KProperty<?> property) {
        T value = a;
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }
}
