/*
 * Lazy initializer for CallFab's green: invoke parses a fixed hex color string into an ARGB int
 * and returns it boxed as an Integer.
 */
package cn.jalvatra.android.features.session.call;

import kotlin.jvm.functions.Function0;

import android.graphics.Color;

import kotlin.jvm.internal.Lambda;

// Supplies the green color used by CallFab.

public final class GreenColorSupplier extends Lambda implements Function0 {
    public static final GreenColorSupplier INSTANCE = new GreenColorSupplier();

    public GreenColorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#06C026"));
    }
}
