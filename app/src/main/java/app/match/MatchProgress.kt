package app.match

/**
 * Whether a match's call screen (FakeCallUI) is up: the screen marks itself active when its view
 * is created and resets the mark when the call ends.
 */
object MatchProgress {

    @Volatile
    private var active: Boolean = false

    /** True while a match's call screen is showing. */
    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }

    /** The call screen has ended: no match is showing any more. */
    @JvmStatic
    fun reset() {
        active = false
    }
}
