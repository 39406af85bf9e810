package app.profile.ui

import app.route.AppUIConfig

/** The UI config holder, in the form the invite code dialog reaches it by. */
fun AppUIConfig.getInstance(): AppUIConfig = this
