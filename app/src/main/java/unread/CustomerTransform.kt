package unread

/**
 * Narrows the heartbeat's count of new customer-service messages (int64) to the Int the badges show.
 */
class CustomerTransform : (Long) -> Int {
    override fun invoke(count: Long): Int = count.toInt()
}
