package platform

/**
 * The IM client's platform settings, set once by MainActivity into AppContainer.platformConfig
 * beside the notification and misc settings.
 */
class PlatformConfig
