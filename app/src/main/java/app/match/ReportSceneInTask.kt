/*
 * Reports the scene to BgMatchHolder, tagged with its current matchType.
 */
package app.match

class ReportSceneInTask(private val scene: String) {
    suspend operator fun invoke() {
        BgMatchHolder.reportSceneAction(
                action = scene,
                requestId = BgMatchHolder.matchType
        )
    }
}
