package mapping

/**
 * Narrows the heartbeat's count of new visitors (int64) to the Int the badges show.
 */
class CryptoTransform : (Long) -> Int {
    override fun invoke(count: Long): Int = count.toInt()
}
