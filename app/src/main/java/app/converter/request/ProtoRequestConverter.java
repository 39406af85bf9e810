package app.converter.request;

import app.converter.ProtoConverterFactory;

import com.google.protobuf.MessageLite;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Turns a message into a request body: its encoded bytes under ProtoConverterFactory.MEDIA_TYPE.
 * The request-converter part of app.converter.ProtoRequestConverter (R8 merged that one with two
 * unrelated library classes), which ProtoConverterFactory hands out for message types.
 */
public final class ProtoRequestConverter implements Converter<Object, RequestBody> {
    @Override
    public RequestBody convert(Object value) {
        // A null value fails here before any encoding.
        MessageLite message = (MessageLite) value;
        Intrinsics.checkNotNull(message);
        byte[] bytes = message.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
        // The body spans the whole array, from offset 0.
        return RequestBody.Companion.create(bytes, ProtoConverterFactory.MEDIA_TYPE, 0, bytes.length);
    }
}
