package lorsafen

/** Asks whether to match again once the match limit was reached (MatchLimitJob). */
suspend fun LorsaFenPage.showMatchLimitTip() = MatchLimitJob(this).run()

/** Loads the broadcast danmu and starts them scrolling (DanmuLoadJob). */
suspend fun LorsaFenPage.danmuLoad() = DanmuLoadJob(this).run()

/** Closes the page, handing [result] to the page that opened it. */
fun LorsaFenPage.finishWithResult(result: Any?) = publishResult(result)
