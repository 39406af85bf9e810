package mappers

/**
 * Narrows the heartbeat's count of new notices (int64) to the Int the badges show.
 */
class NoticeTransform : (Long) -> Int {
    override fun invoke(count: Long): Int = count.toInt()
}
