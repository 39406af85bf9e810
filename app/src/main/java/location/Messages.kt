package location

/** Shows [msg] as a toast (blank text shows nothing); [retry] shows it long (AppUtilsKt.showToast). */
fun showMessage(msg: String?, retry: Boolean) = AppUtilsKt.showToast(msg, retry)
