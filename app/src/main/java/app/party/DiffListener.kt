package app.party

/** Told of each edit DiffTextWatcher sees; the edit is the receiver. */
fun interface DiffListener {
    fun DiffTextWatcher.DiffText.onDiff()
}
