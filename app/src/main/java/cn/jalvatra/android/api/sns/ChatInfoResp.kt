package cn.jalvatra.android.api.sns

/**
 * Reply body of sns/start_chat (api.social.SocialApi.startChat). No caller reads a field of it: the
 * call's Resp code alone says whether the chat may start.
 */
class ChatInfoResp
