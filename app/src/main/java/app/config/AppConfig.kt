package app.config

/**
 * The config flags some screens read under this name; the values are ConfigManager's (the app
 * config fetched at start).
 */
object AppConfig {

    /** extra_info.flag_one of the app config (false before it is loaded). */
    @JvmStatic
    fun isExtraFlagOne(): Boolean = ConfigManager.isExtraFlagOne()

    /** param_conf.param_flag of the app config (false before it is loaded). */
    @JvmStatic
    fun isParamFlagSet(): Boolean = ConfigManager.isParamFlagSet
}
