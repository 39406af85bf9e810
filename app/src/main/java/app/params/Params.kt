package app.params

/** The route arguments of one [key] and its [value], as the pages pass them to ModalRouter.open. */
fun paramsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
