package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a {@link Type} together with its raw class.
 */
public final class TypeToken<T>
{
    public final Class<? super T> rawType;

    public final Type javaType;

    public final int hash;

    /**
     * Takes the type from the generic superclass; throws "Missing type parameter." when there is none.
     */
    public TypeToken()
    {
        // Works only through a subclass that fixes T, as in new TypeToken<List<String>>() {}; a
        // subclass with no type argument has a plain Class superclass and fails here.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }
        // Reads only the first type argument of the immediate superclass.
        this.javaType = $Gson$Types.a((((ParameterizedType) superclass).getActualTypeArguments())[0]);
        this.rawType = (Class<? super T>) $Gson$Types.e(this.javaType);
        this.hash = this.javaType.hashCode();
    }

    /**
     * Wraps the given type.
     * @param type type
     */
    public TypeToken(Type type)
    {
        // A null type is rejected before javaType, rawType and hash are derived from it.
        if (type == null)
        {
            throw new NullPointerException();
        }
        this.javaType = $Gson$Types.a(type);
        this.rawType = (Class<? super T>) $Gson$Types.e(this.javaType);
        this.hash = this.javaType.hashCode();
    }

    /**
     * Returns the hash fixed at construction; javaType is final, so the hash never changes.
     */
    @Override
    public final int hashCode()
    {
        return this.hash;
    }

    @Override
    public final boolean equals(final Object object)
    {
        // Only another TypeToken can be equal, and only javaType is passed in; rawType plays no
        // part.
        return object instanceof TypeToken<?> && $Gson$Types.c(this.javaType, ((TypeToken<?>) object).javaType);
    }

    @Override
    public final String toString()
    {
        return $Gson$Types.h(this.javaType);
    }

}
