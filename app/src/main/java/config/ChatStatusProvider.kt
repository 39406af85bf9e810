package config

import app.message.PacketCodecKt.requestPackageType
import app.net.Request2
import app.result.Result
import im.client.ClientManager
import pb.chat.Chat
import pb.chat.ChatDetailRequest
import pb.chat.ChatDetailResponse

/** Reads one chat's current state (ChatRepo.fetchChatStatus). */
interface ChatStatusProvider {
  suspend fun fetch(chatId: Long, force: Boolean): Result<Chat>

  /** Used when ImConfig.chatStatusProvider is not set: asks the IM server for the chat's detail. */
  object Default : ChatStatusProvider {
    override suspend fun fetch(chatId: Long, force: Boolean): Result<Chat> {
      val request = Request2.Builder<ChatDetailRequest>()
        .setData(ChatDetailRequest.newBuilder().setChatId(chatId).build())
        .setType(requestPackageType(ChatDetailRequest::class.java).number)
        .build()
      return ClientManager.getInstance().requestAs<ChatDetailRequest, ChatDetailResponse>(request).map { it.chat }
    }
  }
}
