package permission

/** The log tag of an object: its class's simple name (what app.util.logTag gives too). */
fun Any.tag(): String = javaClass.simpleName
