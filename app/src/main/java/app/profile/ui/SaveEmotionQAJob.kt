package app.profile.ui

import android.util.Log
import app.api.callApiV2
import app.permission.AppUiUtils
import app.result.Result
import cn.jalvatra.android.api.profile.EmotionalQA
import com.google.gson.internal.g_2
import location.showFailure
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

class SaveEmotionQAJob(
    private val fragment: EditEmotionQAPage,
    private val answers: List<EmotionalQA>
) : suspend (LaunchScope) -> Unit {

    /**
     * The form the page's save item (app.input.MultiActionListener) launches it in, as a task
     * block on the page; the continuation argument is the compiled block's and stays unused.
     */
    constructor(fragment: EditEmotionQAPage, answers: List<EmotionalQA>, continuation: Continuation<*>?) :
        this(fragment, answers)

    /** Run as a launched block: saves the answers. */
    override suspend fun invoke(scope: LaunchScope) = saveEmotionQA()

    suspend fun saveEmotionQA() {
        // a question counts as unfinished when it has answers but none is selected
        var finished = true
        answers.forEach {
            // A null answers list compares null with -1, so it counts as finished. An empty list
            // gives -1, so it counts as unfinished.
            if (it.answers?.indexOfFirst { item -> item.selected } == -1) {
                finished = false
            }
        }
        if (!finished) {
            AppUiUtils.showToast(fragment.requireContext(), "请完成所有选项")
            return
        }

        val builder = StringBuilder()
        builder.append("{")
        answers.forEach { builder.append(it.json).append(",") }
        // This drops the trailing comma. Two items give "{a,b}", and no items give "{}".
        if (',' in builder) {
            builder.deleteCharAt(builder.lastIndexOf(','))
        }
        builder.append("}")

        val tag = AppUiUtils.getFragmentSimpleName(fragment)
        // The payload is logged only when this flag is set.
        if (g_2.b) {
            Log.d(tag, "json -> $builder")
        }

        val result = callApiV2(null, SaveDataCoroutine(builder))
        if (result is Result.Success) {
            // The result is published only after a successful save. On error the page stays open.
            fragment.publishResult(null)
        }

        if (result is Result.Error) {
            showFailure(result.error, false)
        }


    }
}
