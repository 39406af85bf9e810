package validation

/**
 * Whether a device id (stored uuid, OAID or advertising id) can serve as the app's uuid: not
 * blank, not the "unknown" placeholder, and not all zeros (what devices answer when the id is
 * turned off).
 */
object IdValidator {
    @JvmStatic
    fun isValid(id: String?): Boolean =
        !id.isNullOrBlank() && id != "unknown" && id.any { it != '0' && it != '-' }
}
