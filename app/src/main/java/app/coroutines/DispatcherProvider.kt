package app.coroutines

/** The profile pickers' choices as the basic profile page reads them (see [data.DispatcherProvider]). */
object DispatcherProvider {
    /** "140cm".."210cm", the height picker's list. */
    @JvmStatic
    fun heightOptions(): Array<String> = data.DispatcherProvider.getHeightList()
}
