package location

/** Shows [msg] to the user as a toast (nothing for a blank one); [retry] keeps it up longer. */
fun showMessage(msg: String?, retry: Boolean = false) = AppUtilsKt.showToast(msg, retry)
