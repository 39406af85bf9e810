/*
 * Runs the auto-reply settings screen, which holds a switch and two rows that each open a modal
 * editor. The activity-wide UserViewModel is refreshed in onCreate. Its userSetting stream then
 * drives the switch state once the view exists. Flipping the switch writes the new value back
 * through setMessengerEnabled.
 */
package app.assistant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.me.UserViewModel
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageAssistantPage : BaseWindowFragment() {

    override val layoutId: Int get() = R.layout.fragment_reply_setting

    /**
     * Scoped to the activity, so other fragments in the same activity share this UserViewModel
     * instance and its userSetting data.
     */
    private val viewModelDelegate by activityViewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelDelegate.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        toggleAutoReply.setOnCheckedChangeListener { _, isChecked ->
            viewModelDelegate.setMessengerEnabled(isChecked)
        }

        viewGreeting?.apply {
            setOnClickListener {
                // Blocks repeat taps while the modal opens. The postDelayed below turns clicks
                // back on 500 ms later on this same view.
                isClickable = false
                MainScope().launch {
                    ModalRouter.open(NavigationHost.current(), "sayHiMessageEdit")
                }
                postDelayed({ this@apply.isClickable = true }, 500)
            }
        }

        viewReply?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    ModalRouter.open(NavigationHost.current(), "sayHiReplyEdit")
                }
                postDelayed({ this@apply.isClickable = true }, 500)
            }
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null setting,
        // or any value other than true, leaves the switch off.
        viewModelDelegate.userSetting.observe(viewLifecycleOwner) {
            toggleAutoReply.isChecked = it?.isMessengerEnabled() == true
        }
    }

    companion object {
        /** The class-init marker the shared click dispatcher (app.auth.ActionClickListener) reads before it touches the page. */
        const val DEFAULT_ARG = 0
    }
}

// The views of fragment_reply_setting, formerly reached through kotlinx.android.synthetic.
private val MessageAssistantPage.actionBar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.actionBar)
private val MessageAssistantPage.toggleAutoReply get() = requireView().findViewById<android.widget.CompoundButton>(R.id.toggleAutoReply)
/**
 * Uses view? rather than requireView(), so it returns null when there is no view, which is why the
 * callers use ?.apply.
 */
private val MessageAssistantPage.viewGreeting get() = view?.findViewById<View>(R.id.viewGreeting)
private val MessageAssistantPage.viewReply get() = view?.findViewById<View>(R.id.viewReply)
