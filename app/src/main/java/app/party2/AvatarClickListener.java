/*
 * Click handler on the avatar image. It makes the view unclickable, launches the avatar coroutine
 * in a newly created MainScope so the callback runs on the main thread, and posts a reset that
 * restores clickability 500 ms later, which holds off rapid repeat clicks.
 */
package app.party2;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarClickListener implements View.OnClickListener { public final View clickedView; public final View coroutineView; public final PartyMemberEpoxyModel model; public AvatarClickListener(ImageView v1, ImageView v2, PartyMemberEpoxyModel m) { clickedView=v1; coroutineView=v2; model=m; } @Override public final void onClick(View v){ clickedView.setClickable(false); CoroutineScope cb=kotlinx.coroutines.CoroutineScopeKt.MainScope(); PartyMemberEpoxyModel m=model; View cv=coroutineView; BuildersKt.launch(cb, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickCoroutine(cv,null,m)); clickedView.postDelayed(new AvatarClickReset(clickedView),500L);} }
