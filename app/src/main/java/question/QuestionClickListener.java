/*
 * onClick ignores its view argument and acts on the stored button. Each click starts a separate
 * coroutine in a new MainScope, and the delayed re-enable runs through the button's own message
 * queue.
 */
package question;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;

import pb.chat.ChatMessage;

import pub.fury.im.widget.QuestionPanel;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 选项点击监听：按钮先禁用 500ms 防止重复点击，并在主作用域中把所选答案交给
 * {@link QuestionPanel} 的回调。
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final View button;
    /**
     * Typed View, but the constructor only accepts a TextView here, and SendAnswerCoroutine casts
     * it back to TextView.
     */
    public final View contextView;
    public final QuestionPanel panel;
    public final ChatMessage message;
    public final String answer;

    public QuestionClickListener(TextView button, TextView contextView, QuestionPanel panel, ChatMessage message, String answer) {
        this.button = button;
        this.contextView = contextView;
        this.panel = panel;
        this.message = message;
        this.answer = answer;
    }

    @Override
    public final void onClick(View view) {
        final View target = button;
        // Disabling comes before the launch, so a tap during the 500 ms window is not delivered to
        // this listener.
        target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendAnswerCoroutine(contextView, null, panel, message, answer));
        target.postDelayed(new Runnable() {
            @Override
            public final void run() {
                target.setClickable(true);
            }
        }, 500L);
    }
}
