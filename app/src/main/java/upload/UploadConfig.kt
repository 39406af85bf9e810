package upload

/**
 * Where uploads go: one URL per kind of media (null or empty when none is configured; the upload
 * functions then fail with UploadUrlConfigFailure). BlastInitTask sets [host] at start-up from
 * BlastConfig.uploadHost.
 */
interface UploadConfig {
    fun imageUploadUrl(): String?
    fun voiceUploadUrl(): String?
    fun videoUploadUrl(): String?

    companion object {
        lateinit var host: UploadConfig
    }
}
