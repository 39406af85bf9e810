/*
 * Shows a bottom sheet that asks whether the app may use the network, and provides a companion
 * check that skips the sheet once permission is granted. Allowing stores the current time under
 * "network_permitted_time" and publishes true. Denying publishes false and stores nothing, so the
 * next check asks again. Both buttons ignore taps for 500 ms after a press.
 */
package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.jalvatra.android.R
import android.view.View
import android.widget.Button
import app.navigation.NavigationHost
import app.storage.MmkvStore
import app.ui.base.BaseRouterBottomSheet
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkModal : BaseRouterBottomSheet(){

    fun otherResult(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_modal_network, container, false)
    }

    /**
     * Reports false as the sheet's payload.
     */
    override fun getResultPayload(): Any? {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet cannot be dismissed by back or an outside tap, so the user must pick a button.
        isCancelable = false

        // Focus starts on the allow button.
        requireView().findViewById<Button>(R.id.btn_allow_packet).requestFocus()

        requireView().findViewById<Button?>(R.id.btn_deny_packet)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                publishResult(false)
            }
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        
        requireView().findViewById<Button?>(R.id.btn_allow_packet)?.setOnClickListener { btn ->
            btn.isClickable = false
            
            MainScope().launch {
                // Remember the grant so later checks pass without asking
                MmkvStore.default.putLong("network_permitted_time", System.currentTimeMillis())
                publishResult(true)
            }
            
            btn.postDelayed({
                btn.isClickable = true
            }, 500)
        }
    }

    companion object {

        suspend fun check(host: NavigationHost): Boolean {
            // Check if network use permission is already granted
            val prefStore = MmkvStore.default
            val permissionTimestamp = prefStore.getLong("network_permitted_time", 0)

            // Any positive stored time counts as a grant, with no expiry check.
            if (permissionTimestamp > 0) {
                return true
            }
            // A null result from the host is treated as denial.
            return host.requestForResult<Boolean>("networkRequest") ?: false
        }

        }
}
