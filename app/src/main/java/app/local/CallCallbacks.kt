package app.local

import app.launcher.PlaygroundUtils

/**
 * Runs after LocalFragment.requestLocation on pull-to-refresh of the recommend page: reloads the
 * first page around the location PlaygroundUtils holds (as onCreate does).
 */
class CallCallbacks(private val fragment: LocalRecommendFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().refresh(PlaygroundUtils.latitude, PlaygroundUtils.longitude)
    }
}
