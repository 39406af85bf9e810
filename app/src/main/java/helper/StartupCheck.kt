package helper

import android.content.Intent
import android.util.Log
import cn.jalvatra.android.MainActivity
import com.google.gson.internal.g_2

/**
 * Runs once MainActivity's onCreate is done (MainActivity posts it with runDelayed(0)): checks the
 * intent the app was started with. onNewIntent handles the extras a notification or deep link
 * carries ("call_intent", "type"/"router", "message", nbjh://verify), but a cold start hands them
 * to onCreate only; such an intent is delivered again to the running (singleTask) activity, which
 * then goes through onNewIntent.
 */
class StartupCheck(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val intent = activity.intent ?: return
        val carriesTask = intent.getBooleanExtra("call_intent", false) ||
            intent.getStringExtra("type") != null ||
            intent.getByteArrayExtra("message") != null ||
            intent.data != null
        if (!carriesTask || activity.isFinishing) return
        if (g_2.c) {
            Log.i("INIT", "start intent carries a task, deliver it again: $intent")
        }
        // The launch intent is cleared first, so a recreated activity doesn't deliver it twice.
        activity.intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(Intent(intent).setClass(activity, MainActivity::class.java))
    }
}
