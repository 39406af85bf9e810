package im.client

import app.message.PacketCodecKt.requestPackageType
import app.net.Request2
import pb.chat.ChatListRequest

/**
 * The sync sent once the connection is authorized: the whole chat list from offset 0 (limit 0, no
 * reference), as the chat list page and ChatRepo's resume reload ask for it.
 */
class SyncRequest {
  fun toRequest(): Request2<ChatListRequest> =
    Request2.Builder<ChatListRequest>()
      .setData(
        ChatListRequest.newBuilder()
          .setReference("")
          .setOffset(0)
          .setLimit(0)
          .build()
      )
      .setType(requestPackageType(ChatListRequest::class.java).number)
      .build()
}
