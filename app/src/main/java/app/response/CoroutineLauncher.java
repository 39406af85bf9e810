package app.response;

import app.message.PacketCodecKt;
import app.net.Response2;

import com.google.protobuf.MessageLite;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response converter ProtoConverterFactory hands out for Response2 types: the body holds one
 * Response frame, decoded (and its data parsed by its PackageType) by PacketCodecKt.decodeResponse.
 */
public final class CoroutineLauncher implements Converter<ResponseBody, Response2<MessageLite>> {
    @Override
    public Response2<MessageLite> convert(ResponseBody value) throws IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        return PacketCodecKt.decodeResponse(value.bytes());
    }
}
