package unnamed

/** Whether the current call came in (the peer called) or went out (this user called). */
object CallDirection {
    @Volatile
    private var incoming = false

    @JvmStatic
    fun setIncoming(value: Boolean) {
        incoming = value
    }

    @JvmStatic
    fun isIncoming(): Boolean = incoming
}
