/*
 * Retrofit converter factory that claims protobuf messages for request bodies and Response2 types
 * for response bodies, and returns null for any other type so Retrofit asks the next factory.
 * Requests: only a plain Class assignable to MessageLite gets a ProtoRequestConverter, which tags
 * the body with MEDIA_TYPE. Responses: a Response2 class, or a generic type whose raw class is
 * Response2, gets a CoroutineLauncher. Before that, the shared ListenerHolder.provider is notified
 * through onStart, so the provider must be set before any such lookup. onStart runs each time a
 * converter is requested, not each time a body is converted.
 */
package app.converter;

import app.converter.request.ProtoRequestConverter;
import app.holder.ListenerHolder;
import app.net.Response2;
import app.response.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.protobuf.MessageLite;

public final class ProtoConverterFactory extends Converter.Factory {
    /**
     * Content type for every request body that ProtoRequestConverter builds.
     */
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/x-message");

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter = null;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Generic types such as List<Msg> are not claimed here, even when their elements are
        // messages.
        if (!(type instanceof Class)) {
            return null;
        }
        if (MessageLite.class.isAssignableFrom((Class) type)) {
            converter = (Converter) new ProtoRequestConverter();
        }
        return converter;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> converter = null;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // First case is a bare class, for example Response2 itself or a subclass.
        if (type instanceof Class) {
            Class clazz = (Class) type;
            if (Response2.class.isAssignableFrom(clazz)) {
                ListenerHolder.Listener listener = ListenerHolder.provider;
                if (listener == null) {
                    // This call always throws when the provider was never set, so the throw on the
                    // next line never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                listener.onStart();
                return (Converter) new CoroutineLauncher();
            }
        }
        // Second case covers a type such as Response2<Foo>, checked through its raw class.
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (rawType instanceof Class) {
                if (Response2.class.isAssignableFrom((Class) rawType)) {
                    ListenerHolder.Listener listener2 = ListenerHolder.provider;
                    if (listener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                    listener2.onStart();
                    converter = (Converter) new CoroutineLauncher();
                }
            }
        }
        return converter;
    }
}
