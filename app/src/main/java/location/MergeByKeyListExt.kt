package location

/**
 * mergeByKey for any mutable list, with the key function named idMapper as the member-list callers
 * name it: an element of [elements] whose key is already in the list replaces that entry, the others
 * are added at the end.
 */
fun <T> MutableList<T>.mergeByKey(elements: List<T>, idMapper: (T) -> Any?) =
    AppUtilsKt.addAllNoDuplicated(this, elements, idMapper)
