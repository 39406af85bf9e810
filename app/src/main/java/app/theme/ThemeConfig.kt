package app.theme

/**
 * The theme part of config.BlastConfig (BlastConfig.theme). Nothing in the app reads a member of
 * it; App passes coroutine.CoroutineLauncher.
 */
interface ThemeConfig
