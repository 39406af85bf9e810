package app.failure

import androidx.appcompat.app.AppCompatActivity
import pub.fury.meta.Failure

/**
 * Lets the user deal with a boot failure (network settings, server error, or exit): true when boot
 * should start over. The dialogs are app.navigation's handleFailure.
 */
suspend fun resolveFailure(failure: Failure, activity: AppCompatActivity): Boolean =
    app.navigation.handleFailure(failure, activity)
