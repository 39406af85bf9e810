package security

/**
 * Thrown by MainActivity when none of the APK's signing SHA-1 digests is the expected one; the
 * message lists the digests found.
 */
class SignatureMismatchException(signatures: String) :
    RuntimeException("APK signature mismatch: $signatures")
