/*
 * Builds the update call that sets a say-hi item to an image, filling only the serial number and
 * content.
 */
package app.assistant

class UpdateHiImageTask(private val serialNumber: Int, private val content: String) {

  suspend fun invoke(token: String): retrofit2.Call<pub.fury.network.http.Resp<Any>> {
    return app.assistant.AssistantApi.get().updateHiItem(
      token,
      serialNumber,
      "image",
      "",
      content,
      "",
      0
    )
  }
}
