/*
 * Builds the create-post request from the text, the comma-joined image URLs, optional coordinates
 * and address. It returns the Retrofit Call unexecuted, for callApiV2 to run.
 */
package app.feed

import app.result.Result
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * SaveNewFeedCoroutine.kt
 *
 * 功能：保存新动态内容。
 */
class SaveNewFeedCoroutine(
    private val text: String,
    private val images: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val address: String) {
    suspend operator fun invoke(token: String): Call<Resp<Any>> {
        val api = FeedsApi.getInstance()
        // Null coordinates are sent as empty strings rather than omitted.
        return api.createPost(
            token = token,
            content = this.text,
            images = this.images,
            latitude = this.latitude?.toString().orEmpty(),
            longitude = this.longitude?.toString().orEmpty(),
            location = this.address
        )
    }
}
