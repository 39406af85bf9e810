package settings

import app.config.HostManager

/**
 * The app's upload URLs: on the API host that HostManager learned from the boot host ("hello"),
 * one path per kind of media. Null until the hosts are known.
 */
object UploadConfig : upload.UploadConfig {
    override fun imageUploadUrl(): String? = url("image")
    override fun voiceUploadUrl(): String? = url("voice")
    override fun videoUploadUrl(): String? = url("video")

    private fun url(kind: String): String? {
        val apiHost = runCatching { HostManager.apiHost }.getOrNull() ?: return null
        return apiHost.trimEnd('/') + "/upload/" + kind
    }
}
