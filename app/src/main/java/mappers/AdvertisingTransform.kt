package mappers

/**
 * Narrows the heartbeat's count of new ralla-lia greetings (int64) to the Int the badges show.
 */
class AdvertisingTransform : (Long) -> Int {
    override fun invoke(count: Long): Int = count.toInt()
}
