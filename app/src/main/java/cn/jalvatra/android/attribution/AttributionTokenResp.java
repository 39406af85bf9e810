package cn.jalvatra.android.attribution;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the Huawei attribution report: the channel token the server issues for the
 * install (cached under "channel_token" once a report succeeds).
 */
public final class AttributionTokenResp {
    @SerializedName("channel_token")
    private final String channelToken;

    public AttributionTokenResp(String channelToken) {
        this.channelToken = channelToken;
    }

    public String getChannelToken() {
        return this.channelToken;
    }

    @Override
    public String toString() {
        return "AttributionTokenResp(channelToken=" + this.channelToken + ')';
    }
}
