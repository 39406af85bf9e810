package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks. [checker] answers whether every permission is granted; it starts as the
 * platform check (ContextCompat.checkSelfPermission) and may be replaced.
 */
object EasyPerm {

    fun interface Checker {
        fun hasPermissions(context: Context, permissions: List<String>): Boolean
    }

    @JvmStatic
    var checker: Checker? = Checker { context, permissions ->
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
