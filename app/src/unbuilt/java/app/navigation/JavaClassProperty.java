package app.navigation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class JavaClassProperty extends PropertyReference0Impl {
    public JavaClassProperty(RouteDefinition definition) {
        super(definition, JvmClassMappingKt.class, "javaClass", "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;");
    }

    @Override
    public final Object get() {
        return b.getClass();
    }
}
