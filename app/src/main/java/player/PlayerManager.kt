package player

/** Holds the one [PlayerSettings] of the process. */
object PlayerManager {
    private val current = PlayerSettings()

    @JvmStatic
    fun instance(): PlayerSettings = current

    @JvmStatic
    fun getSettings(): PlayerSettings = current
}
