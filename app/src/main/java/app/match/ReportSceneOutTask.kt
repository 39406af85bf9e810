/*
 * Reports the scene to BgMatchHolder, tagged with a caller-supplied code.
 */
package app.match

class ReportSceneOutTask(private val code: Int, private val scene: String) {
    suspend operator fun invoke() {
        BgMatchHolder.reportSceneAction(action = scene, requestId = code)
    }
}
