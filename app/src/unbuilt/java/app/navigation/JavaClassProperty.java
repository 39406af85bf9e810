/*
 * Property object for Kotlin's javaClass accessor. The constructor hands the route definition plus
 * that accessor's owner, name and signature to the superclass, and get returns getClass() of an
 * inherited field.
 */
package app.navigation;

import kotlin.jvm.JvmClassMappingKt;

public final class JavaClassProperty extends bd.q_2 {
    public JavaClassProperty(RouteDefinition definition) {
        super(definition, JvmClassMappingKt.class, "javaClass", "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;");
    }

    @Override
    public final Object get() {
        return b.getClass();
    }
}
