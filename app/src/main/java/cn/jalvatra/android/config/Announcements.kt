package cn.jalvatra.android.config

import com.google.gson.annotations.SerializedName

/** The notices shown at the top of the user list; each opens its web page. */
data class Announcements(
    @SerializedName("items") val items: List<AnnouncementItem>? = null
)

/** One notice: its text and the page it opens. */
data class AnnouncementItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null
)
