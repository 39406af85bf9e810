package app.login

import app.config.ConfigManager
import cn.jalvatra.android.config.ParamConf

// The config checks the login pages make, read from what ConfigManager caches.

/** The parameter config counts as ready once the server's answer carried its link domains. */
fun ParamConf.isReady(): Boolean = linkDomains != null

/**
 * The WeChat-login intercept dialog is switched off while the server's param flag is set (the
 * switch that also hides other promotion on the profile pages).
 */
fun ConfigManager.isInterceptDisabled(): Boolean = isParamFlagSet
