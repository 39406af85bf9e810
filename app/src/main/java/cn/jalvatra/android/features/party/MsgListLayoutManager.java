/*
 * A vertical linear layout manager for the message list that forwards each scroll-state change to
 * the handler given at construction.
 */
package cn.jalvatra.android.features.party;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.party.MsgListScrollStateHandler;

public final class MsgListLayoutManager extends LinearLayoutManager {
    public final Function1<Integer, Unit> scrollStateListener;

    public MsgListLayoutManager(Context context, MsgListScrollStateHandler msgListScrollStateHandler) {
        super(context);
        this.scrollStateListener = msgListScrollStateHandler;
        // 1 is LinearLayoutManager.VERTICAL.
        setOrientation(1);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // Skipped when no handler was given; the state arrives boxed as an Integer.
        Function1<Integer, Unit> listener = this.scrollStateListener;
        if (listener != null) {
            listener.invoke(Integer.valueOf(state));
        }
    }
}
