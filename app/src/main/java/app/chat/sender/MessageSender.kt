/*
 * Sends three kinds of chat message to the single user of a chat: calls, images and voice clips.
 * Each path picks a sender id, builds a ChatMessageSendRequest inside a Request2 tagged with the
 * request's package type number, and passes it to ChatRepo. The image and voice paths first upload
 * the file with a coroutine-scoped upload lambda. They build the message from the returned object
 * key only when there is no error and the response is non-null. The call path returns the
 * repository Result, while the other two report through callbacks and log any exception.
 */
package app.chat.sender


import cn.jalvatra.android.R
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import app.chat2.ChatRepo
import app.login.LoginManager
import app.message.requestPackageType
import app.net.Request2
import app.result.Result
import app.AppContainer
import kotlinx.coroutines.coroutineScope
import location.AppUtilsKt.showResToast
import upload.ImageUploadSuspendLambda
import upload.ImageUploadTask
import upload.VoiceUploadSuspendLambda
import upload.VoiceUploadTask
import pb.chat.Chat
import pb.chat.ChatCT_Call
import pb.chat.ChatCT_Image
import pb.chat.ChatCT_Voice
import pb.chat.ChatCallStatus
import pb.chat.ChatMessage
import pb.chat.ChatMessageContent
import pb.chat.ChatMessageSendRequest
import pb.chat.ChatMessageSendResponse
import pb.chat.ChatMessageType
import pb.chat.ChatReceiverType
import pb.chat.ChatSenderType
import java.io.File

/**
 * Holds no fields, so every send reads the chat and the login state afresh.
 */
object MessageSender {

    /**
     * Lets Java callers reach sendCallMessage on MessageSender without going through INSTANCE.
     */
    @JvmStatic
    suspend fun sendCallMessage(chat: Chat, isVideo: Boolean): Result<ChatMessageSendResponse> {
        // Falls back to the logged-in user when the chat has no master user.
        val senderId = chat.masterUserId.takeIf { it > 0 } ?: run {
            // info() runs only on the fallback path, before the login id is read.
            AppContainer.misc.userService.info()
            LoginManager.getUserId() ?: 0L
        }
        // prepare() runs on every send, whether or not the fallback was taken.
        AppContainer.misc.userService.prepare()

        // The receiver is always the chat's user, which matches the CRT_User and CST_User types
        // set below.
        val targetUserId = chat.user.userId
        val chatId = chat.chatId

        val msgType = ChatMessageType.CMT_Call
        val msgReq = Request2.Builder<ChatMessageSendRequest>().apply {
            // Send time is in whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000. The
            // message id is always sent as 0.
            data = ChatMessageSendRequest.newBuilder().setChatMessage(
                ChatMessage.newBuilder()
                    .setSendTime(System.currentTimeMillis() / 1000L)
                    .setChatId(chatId)
                    .setSenderId(senderId)
                    .setSource("TODO")
                    .setReceiverId(targetUserId)
                    .setReceiverType(ChatReceiverType.CRT_User)
                    .setSenderType(ChatSenderType.CST_User)
                    .setType(msgType)
                    .setMessageId(0)
                    .setContent(
                        ChatMessageContent.newBuilder().setCall(
                            ChatCT_Call.newBuilder().apply {
                                // Call messages always go out with Normal status, and only isVideo
                                // varies between calls.
                                setStatus(ChatCallStatus.CallStatus_Normal)
                                setIsVideo(isVideo)
                            }.build()
                        ).build()
                    ).build()
            ).build()
            // Stores the numeric value of the package type that requestPackageType returns for the
            // request class.
            type = ChatMessageSendRequest::class.java.requestPackageType().number
        }.build()

        // The repository Result is returned as is, and exceptions are not caught here.
        return ChatRepo.sendMessageAsync(
            chat.chatId, chat.user.userId, msgReq
        )
    }

    /**
     * Returns nothing, so callers learn of completion only through imageDoneCb, which is handed to
     * SendImageCompletion.
     */
    suspend fun sendImageMessage(ctx: Context, filePath: String, chat: Chat, imageDoneCb: () -> Unit) {
        try {
            // Suspends until the upload finishes. Errors come back through the result or are
            // thrown into the catch below.
            val imgUploadResult = coroutineScope(ImageUploadSuspendLambda(ctx, filePath, null, ImageUploadTask))
            // The error is checked first, so a response that arrives alongside an error is
            // ignored.
            val (errUpload, imgResp) = imgUploadResult.toPair()
            if (errUpload != null) {
                Log.e(TAG, errUpload.message ?: "")
                ToastUtils.showShort(R.string.upload_file_failed)
                return
            }
            // A null response with no error ends the send silently, with no toast.
            if (imgResp == null) {
                return
            }
            // Bounds-only decoding reads the image header, so the size is known without allocating
            // pixels. If decoding fails, both dimensions are -1.
            var textOnlyOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // In bounds-only mode the call returns null, so only the options are read afterwards.
            // The dimensions come from the local file, not from the uploaded copy.
            BitmapFactory.decodeFile(filePath, textOnlyOptions)
            var imgHeight = textOnlyOptions.outHeight
            var imgWidth = textOnlyOptions.outWidth

            val senderId = chat.masterUserId.takeIf { it > 0 } ?: run {
                AppContainer.misc.userService.info()
                LoginManager.getUserId() ?: 0L
            }
            AppContainer.misc.userService.prepare()

            val targetUserId = chat.user.userId
            val chatId = chat.chatId

            val msgType = ChatMessageType.CMT_Image
            val msgReq = Request2.Builder<ChatMessageSendRequest>().apply {
                data = ChatMessageSendRequest.newBuilder().setChatMessage(
                    ChatMessage.newBuilder()
                        .setSendTime(System.currentTimeMillis() / 1000L)
                        .setChatId(chatId)
                        .setSenderId(senderId)
                        .setSource("TODO")
                        .setReceiverId(targetUserId)
                        .setReceiverType(ChatReceiverType.CRT_User)
                        .setSenderType(ChatSenderType.CST_User)
                        .setType(msgType)
                        .setMessageId(0)
                        .setContent(
                            ChatMessageContent.newBuilder().setImage(
                                ChatCT_Image.newBuilder().apply {
                                    setObjectKey(imgResp.objectKey)
                                    setHeight(imgHeight)
                                    setWidth(imgWidth)
                                }.build()
                            ).build()
                        ).build()
                ).build()
                type = ChatMessageSendRequest::class.java.requestPackageType().number
            }.build()
            // Sends through ChatRepo with a failure handler and a completion wrapper around
            // imageDoneCb.
            ChatRepo.fetchChatHistory(chat,
                msgReq, SendImageFailureHandler(null), SendImageCompletion(imageDoneCb, null)
            )
        } catch (e: Exception) {
            // Any exception, including one from the upload, is logged and not rethrown.
            Log.e(TAG, "sendImageMessage error: ${e.localizedMessage}", e)
        }
    }

    /**
     * durationMilli is passed unchanged to setDuration.
     */
    suspend fun sendVoiceMessage(ctx: Context, voiceFilePath: String, durationMilli: Long, chat: Chat, voiceDoneCb: () -> Unit) {
        try {
            val voiceUploadResult = coroutineScope(VoiceUploadSuspendLambda(ctx, voiceFilePath, null, VoiceUploadTask))
            val (errUpload, voiceResp) = voiceUploadResult.toPair()
            if (errUpload != null) {
                // Unlike the image path, an upload error here is only shown as a toast and is not
                // logged.
                showResToast(R.string.upload_voice_failed)
                return
            }
            if (voiceResp == null) {
                return
            }

            val senderId = chat.masterUserId.takeIf { it > 0 } ?: run {
                AppContainer.misc.userService.info()
                LoginManager.getUserId() ?: 0L
            }
            AppContainer.misc.userService.prepare()

            val targetUserId = chat.user.userId
            val chatId = chat.chatId

            val msgType = ChatMessageType.CMT_Voice
            val msgReq = Request2.Builder<ChatMessageSendRequest>().apply {
                data = ChatMessageSendRequest.newBuilder().setChatMessage(
                    ChatMessage.newBuilder()
                        .setSendTime(System.currentTimeMillis() / 1000L)
                        .setChatId(chatId)
                        .setSenderId(senderId)
                        .setSource("TODO")
                        .setReceiverId(targetUserId)
                        .setReceiverType(ChatReceiverType.CRT_User)
                        .setSenderType(ChatSenderType.CST_User)
                        .setType(msgType)
                        .setMessageId(0)
                        .setContent(
                            ChatMessageContent.newBuilder().setVoice(
                                ChatCT_Voice.newBuilder().apply {
                                    setDuration(durationMilli)
                                    // The size is the local file's length in bytes, read at send
                                    // time. A missing file gives 0.
                                    setSize(File(voiceFilePath).length())
                                    setObjectKey(voiceResp.objectKey)
                                }.build()
                            ).build()
                        ).build()
                ).build()
                type = ChatMessageSendRequest::class.java.requestPackageType().number
            }.build()
            // Mirrors the image path, wrapping voiceDoneCb in SendVoiceSuccessCallback.
            ChatRepo.fetchChatHistory(chat,
                msgReq, SendVoiceErrorHandler(null), SendVoiceSuccessCallback(voiceDoneCb, null)
            )
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the caller is not told here.
            Log.e(TAG, "upload voice file error: ${e.localizedMessage}", e)
        }
    }
}

/**
 * Log tag used by every Log.e call in MessageSender.
 */
const val TAG: String = "MessageSender/C"
