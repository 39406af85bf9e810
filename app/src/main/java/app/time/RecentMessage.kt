package app.time

/** True while a message sent at [sendTime] (epoch seconds) is recent: its sender may still recall it. */
fun isRecent(sendTime: Long): Boolean = sendTime.isRecalable()
