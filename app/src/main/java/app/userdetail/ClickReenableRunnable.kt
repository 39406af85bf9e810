/*
 * When run, makes the held view clickable again; UserPageClickListener posts it after a delay.
 */
package app.userdetail

import android.view.View

class ClickReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
