package utils

import androidx.fragment.app.Fragment
import location.PermissionManager

/** Builds the permission requests that location.PermissionRequestKt runs. */
class PermissionHelper {

    class Request {

        /** A request for [permissions] on behalf of the fragment given to [owner]. */
        class Builder {
            private var fragment: Fragment? = null
            var permissions: List<String> = emptyList()
            /** false marks the request as one whose result is not checked again. */
            var showRationale: Boolean = true

            fun owner(fragment: Fragment) {
                this.fragment = fragment
            }

            fun build(): PermissionManager.PermissionRequest {
                val builder = PermissionManager.PermissionRequest.PermissionRequestBuilder()
                fragment?.let { builder.setFragment(it) }
                builder.permissions = permissions
                builder.uncheck = !showRationale
                return builder.build()
            }
        }
    }
}
