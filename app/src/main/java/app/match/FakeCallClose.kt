package app.match

import app.navigation.MatchMode
import app.navigation.NavigationHost

/**
 * Names the incoming-match call screen (FakeCallUI) on the page stack: its route, "fakeCall",
 * as the route table registers it.
 */
object Matcher {
    const val ROUTE = "fakeCall"
}

/** Closes the call screen [matcher] names: pops the stack down to and including its route. */
fun NavigationHost.close(matcher: Matcher) = popTo(Matcher.ROUTE, MatchMode.Inclusive)
