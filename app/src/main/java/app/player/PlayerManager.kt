package app.player

/** Hands out the shared player settings (those of [player.PlayerManager]). */
object PlayerManager {
    @JvmStatic
    fun settings(): PlayerSettings = PlayerSettings(player.PlayerManager.instance())
}
