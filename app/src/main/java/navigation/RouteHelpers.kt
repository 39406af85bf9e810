package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.RouteDefinition
import app.navigation.StackEntry

/** Matches the stack entries filed under one path. */
class PathMatcher(private val path: String) : (StackEntry<*>) -> Boolean {
    override fun invoke(entry: StackEntry<*>): Boolean = entry.path == path
}

/** Names a route's kind in log and error messages. */
class RouteDescriptor(private val route: RouteDefinition<*>) {
    override fun toString(): String = route.javaClass.simpleName
}

/** Route arguments as the Bundle a fragment receives them in. */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
