package app.http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import tasks.Task

/**
 * Merges [peerSettings] into the settings of the reader's connection, hands them to the writer
 * and then moves the write windows of the open streams by the change in initial window size.
 */
class SettingsTask(
  name: String,
  val reader: Peer.SettingsReader,
  val peerSettings: Settings
) : Task(name, true) {
  val clearPrevious = false

  override fun execute(): Long {
    var settings = peerSettings
    val result = Ref.ObjectRef<Settings>()
    var byteCountDifference = 0L
    var streams: Array<Stream>? = null
    val peer = reader.peer

    // Lock order is writer, then peer; the writer lock stays held until the writer has applied the
    // merged settings.
    synchronized(peer.writer) {
      synchronized(peer) {
        val previous = peer.settings
        if (!clearPrevious) {
          settings = Settings().apply {
            merge(previous) // Intentional copy.
            merge(peerSettings)
          }
        }
        result.element = settings

        // Example: initial window 65535 raised to 131070 gives +65535; lowering it gives a
        // negative difference that shrinks every stream window.
        byteCountDifference = settings.initialWindowSize.toLong() - previous.initialWindowSize

        // Streams are copied under the peer lock and adjusted after both locks are released.
        streams = if (byteCountDifference != 0L && !peer.streams.isEmpty()) {
          peer.streams.values.toTypedArray()
        } else null

        peer.settings = result.element

        peer.taskRunner.schedule(WriterSettingsTask(" onSettings" + peer.name, peer, result), 0L)
      }

      try {
        peer.writer.applySettings(result.element)
      } catch (e: IOException) {
        peer.failConnection(e)
      }
    }

    streams?.forEach { stream ->
      synchronized(stream) {
        stream.writeWindowSize += byteCountDifference
        // Only a larger window can unblock threads waiting on this stream's monitor.
        if (byteCountDifference > 0L) {
          (stream as java.lang.Object).notifyAll()
        }
      }
    }

    return -1
  }
}
