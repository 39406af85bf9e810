/*
 * When run, makes the held view clickable again; AdClickListener posts it after a delay.
 */
package app.userdetail

import android.view.View

class AdReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
