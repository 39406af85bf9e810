package app.feed

import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * [FeedsApi.createPost] under the argument names the new-moment save uses: [token] is the session
 * id, [images] the comma-joined photo paths and [location] the address line.
 */
fun FeedsApi.createPost(
    token: String,
    content: String,
    images: String,
    latitude: String,
    longitude: String,
    location: String,
): Call<Resp<Any>> = createPost(token, content, images, latitude, longitude, location)
