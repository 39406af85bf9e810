package link

import android.content.Intent
import android.net.Uri

/** An intent that opens this link (ACTION_VIEW on the parsed URI). */
fun String.toIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
