/*
 * On tap, opens the voice-signature upload modal and waits for it to close. It then refreshes the
 * voice slogan in the view model's scope, whatever the modal returned.
 */
package app.profile.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.navigation.ModalRouter
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class VoiceCardClickListener(
  private val view: MaterialCardView,
  private val container: MaterialCardView,
  private val page: ProfileEditPage,
) : View.OnClickListener {
  override fun onClick(view: View) {
    this.view.isClickable = false

    MainScope().launch {
      ModalRouter.instance.navigateForResult<Unit>("uploadVoiceSign")

      val viewModel = page.editViewModel
      // The refresh runs in viewModelScope rather than in this MainScope coroutine, so it is tied
      // to the view model's lifetime.
      viewModel.viewModelScope.launch { RefreshVoiceSloganJob2(viewModel).invokeSuspend() }
    }

    this.view.postDelayed({ this.view.isClickable = true }, 500L)
  }
}
