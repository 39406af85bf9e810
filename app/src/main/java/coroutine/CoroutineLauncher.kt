package coroutine

import app.theme.ThemeConfig

/** The app's theme configuration, handed to config.BlastConfig by App.initMainProcessServices. */
object CoroutineLauncher : ThemeConfig
