package app.share

import android.content.Intent

/**
 * The system share sheet for a piece of text (web pages share through it). Started from the
 * application context, so it runs in a new task.
 */
fun getShareIntent(content: String?): Intent {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, content ?: "")
    return Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
