/*
 * Sends an image reply update to AssistantApi with the given path, size and name.
 */
package app.assistant

internal suspend fun HiReplyImageUpdateCoroutine(
    imageSize: Int,
    imageName: String,
    imagePath: String,
): Any = AssistantApi.get().updateReplyItem(imagePath, imageSize, "image", "", imageName, "", 0)
