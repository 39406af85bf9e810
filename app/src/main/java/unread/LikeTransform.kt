package unread

/**
 * Narrows the heartbeat's count of new likes (int64) to the Int the badges show.
 */
class LikeTransform : (Long) -> Int {
    override fun invoke(count: Long): Int = count.toInt()
}
