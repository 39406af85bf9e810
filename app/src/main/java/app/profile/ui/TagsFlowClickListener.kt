/*
 * Handles a tap on the tags row. It reads the available tags from the page's view model, opens a
 * picker modal, saves the chosen tags as a JSON array, and on success updates tagsLive.
 */
package app.profile.ui

import android.view.View
import android.widget.LinearLayout
import app.api.UserApi
import app.api.callApiV2
import app.navigation.ModalRouter
import app.permission.showToastFromResource
import app.result.Result
import cn.jalvatra.android.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showFailure

internal class TagsFlowClickListener(
  private val view: LinearLayout,
  private val container: LinearLayout,
  private val page: ProfileEditPage,
) : View.OnClickListener {
  override fun onClick(view: View) {
    // Blocks repeat taps, but it is re-enabled after 500 ms below, whether or not the coroutine
    // has finished.
    this.view.isClickable = false

    MainScope().launch {
      val allTags = page.editViewModel.tagsData()
      if (allTags.isEmpty()) {
        container.context.showToastFromResource(R.string.tips_allTags)
        return@launch
      }

      val result = ModalRouter.instance.navigateForResult<List<String>>("editOneProperty", payload = TraitsPayloadBuilder(allTags)) ?: emptyList()
      // A null or empty modal result means nothing was chosen, so no save is made.
      if (result.isEmpty()) return@launch

      // Selected tags as a JSON array of strings
      val array = buildString {
        append("[")
        result.forEach {
          append("\"$it\",")
        }

        // Drops the trailing comma. For example, a and b build ["a","b",] and become ["a","b"].
        if (isNotEmpty() && get(length - 1) == ',') {
          deleteCharAt(lastIndexOf(","))
        }

        append("]")
      }

      when (val updateResult = callApiV2(null, call = { UserApi.saveTags(it, array) })) {
        is Result.Success -> {
          container.context.showToastFromResource(R.string.tips_SaveHint)
          // Only local live data changes; tags are not reloaded from the server.
          page.editViewModel.tagsLive.value = result
        }

        is Result.Error -> showFailure(updateResult.error, false)
        else -> Unit
      }
    }

    this.view.postDelayed({ this.view.isClickable = true }, 500L)
  }
}
