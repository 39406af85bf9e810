package app.assistant

/**
 * 以语音形式更新自动回复消息，文本和图片字段留空。
 */
suspend fun uploadVoiceMsgContinuation(
    sid: String,
    sn: Int,
    voicePath: String,
    voiceTime: Int
) = AssistantApi.get().updateReplyItem(
    sid = sid,
    sn = sn,
    msgType = "voice",
    content = "",
    imagePath = "",
    voicePath = voicePath,
    voiceTime = voiceTime
)
