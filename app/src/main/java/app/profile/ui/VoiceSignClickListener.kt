/*
 * On tap, unless the auth item is pending, opens the voice-signature upload modal. After it
 * closes, refreshes the voice slogan through the view model's scope.
 */
package app.profile.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.navigation.ModalRouter
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class VoiceSignClickListener(
  private val view: LinearLayout,
  private val container: LinearLayout,
  private val info: AuthItemInfo,
  private val page: ProfileEditPage,
) : View.OnClickListener {
  override fun onClick(view: View) {
    this.view.isClickable = false

    MainScope().launch {
      // The pending check runs inside the coroutine, so a tap on a pending item still disables
      // clicks for 500 ms but opens nothing.
      if (info.isPending) return@launch

      ModalRouter.instance.navigateForResult<Any>("uploadVoiceSign")

      val viewModel = page.editViewModel
      viewModel.viewModelScope.launch { RefreshVoiceSloganJob2(viewModel).invokeSuspend() }
    }

    this.view.postDelayed({ this.view.isClickable = true }, 500L)
  }
}
