/*
 * Click handler for the chat button. It disables clicks on the button, launches the chat coroutine
 * in a fresh MainScope, and posts a reset that re-enables clicks after 500 ms, so taps in between
 * start no further launch.
 */
package app.party2;

import android.view.View;
import android.widget.Button;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GoChatClickListener implements View.OnClickListener { public final View clickedView; public final View coroutineView; public final PartyMemberEpoxyModel model; public GoChatClickListener(Button v1, Button v2, PartyMemberEpoxyModel m){clickedView=v1; coroutineView=v2; model=m;} @Override public final void onClick(View v){ clickedView.setClickable(false); CoroutineScope cb=kotlinx.coroutines.CoroutineScopeKt.MainScope(); PartyMemberEpoxyModel m=model; View cv=coroutineView; BuildersKt.launch(cb, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoChatClickCoroutine(cv,null,m)); clickedView.postDelayed(new GoChatClickReset(clickedView),500L);} }
