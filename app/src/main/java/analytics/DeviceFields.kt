package analytics

/** The device fields of an analytics event: a missing or blank value is sent as "unknown". */
fun String?.orUnknown(): String = if (isNullOrBlank()) "unknown" else this

/** Spaces in a device name (brand, model, manufacturer) become underscores. */
fun replaceSpacesWithUnderscore(value: String?): String? = value?.replace(' ', '_')
