/*
 * When run, makes the held view clickable again; VipBarClickListener2 posts it after a delay.
 */
package app.userdetail

import android.view.View

class VipBarReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
