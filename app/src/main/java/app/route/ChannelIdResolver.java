/*
 * Reads the distribution channel recorded in the installed package, and falls back to a fixed
 * default id when no usable channel is found.
 */
package app.route;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.Utils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public final class ChannelIdResolver extends Lambda<String> implements Function0<String> {
    public static final ChannelIdResolver INSTANCE = new ChannelIdResolver();

    public ChannelIdResolver() {
        super(0);
    }

    @Override
    public final String invoke() {
        String vasDolly = ChannelReaderUtil.getChannel(Utils.getApp());
        // isBlank already covers the empty string, so the later check only adds the literal text
        // "null". That text, like null or whitespace, yields the default id.
        if (vasDolly == null || kotlin.text.StringsKt.isBlank(vasDolly)) {
            return "cn.jalvatra.android.huawei";
        }
        Intrinsics.checkNotNullExpressionValue((Object) vasDolly, "vasDolly");
        if (vasDolly.length() == 0 || Intrinsics.areEqual((Object) vasDolly, (Object) "null")) {
            return "cn.jalvatra.android.huawei";
        }
        return vasDolly;
    }
}
