package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/**
 * What the signed-in user may do, one value per function (see app.auth.AuthUtilsKt.checkAuth):
 * 1 permits; -1 to -4 say why not (e.g. level too low, not verified); a missing value reads 0.
 */
data class AclInfo(
    @SerializedName("text_chat") val textChat: Int = 0,
    @SerializedName("voice_call") val voiceCall: Int = 0,
    @SerializedName("video_call") val videoCall: Int = 0,
    @SerializedName("group_chat") val groupChat: Int = 0,
    @SerializedName("video_background") val videoBackground: Int = 0,
    @SerializedName("lorsa_fen") val lorsaFen: Int = 0,
    @SerializedName("video_match") val videoMatch: Int = 0,
    @SerializedName("post_moment") val postMoment: Int = 0,
    @SerializedName("wechat_exchange") val wechatExchange: Int = 0,
    @SerializedName("exchange_location") val exchangeLocation: Int = 0,
    @SerializedName("enter_conversation") val enterConversation: Int = 0,
    @SerializedName("enter_group_chat") val enterGroupChat: Int = 0,
    @SerializedName("quick_earn") val quickEarn: Int = 0,
    @SerializedName("broadcast_click") val broadcastClick: Int = 0,
    @SerializedName("like_moment") val likeMoment: Int = 0,
    @SerializedName("report") val report: Int = 0,
    @SerializedName("view_user_detail") val viewUserDetail: Int = 0,
    @SerializedName("greet") val greet: Int = 0,
    @SerializedName("like") val like: Int = 0,
    @SerializedName("show_activity_message") val showActivityMessage: Int = 0,
    @SerializedName("set_greeting") val setGreeting: Int = 0,
    @SerializedName("set_call_price") val setCallPrice: Int = 0,
    @SerializedName("func_51") val func51: Int = 0,
    @SerializedName("exchange_wechat") val exchangeWechat: Int = 0
)
