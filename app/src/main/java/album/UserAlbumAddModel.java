/*
 * Epoxy model for the album's add card, drawn with its default layout. bind fetches the card from
 * UserAlbumAddHolder and installs a click listener. The listener disables the card, launches
 * UserAlbumAddClickCoroutine on a main-thread scope to call onAddClick, and re-enables the card
 * 500 ms later.
 */
package album;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.functions.Function0;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

import list.BindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class UserAlbumAddModel extends EpoxyModelWithHolder<UserAlbumAddHolder> {
    /**
     * Callback run on each accepted tap. Null means taps do nothing, because the coroutine checks
     * it before calling.
     */
    public Function0<Unit> onAddClick;

    @Override
    public final void bind(final UserAlbumAddHolder userAlbumAddHolder) {
        Intrinsics.checkNotNullParameter(userAlbumAddHolder, "holder");
        // Index 0 is the addBtn property reference, matching the order of the holder's static
        // array.
        KProperty<Object> kProperty = UserAlbumAddHolder.viewProperties[0];
        BindingHolder.ViewBindingProperty viewBindingProperty = userAlbumAddHolder.addBtn;
        final MaterialCardView view = (MaterialCardView) viewBindingProperty.getValue(userAlbumAddHolder, kProperty);
        if (view != null) {
            // The card stays unclickable for a short time so a double tap fires only once
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View view2) {
                    final View view3 = view;
                    view3.setClickable(false);
                    // MainScope dispatches on the main thread, so onAddClick runs on the UI
                    // thread. Because the coroutine is queued, the callback runs after this
                    // handler returns rather than inside it.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserAlbumAddClickCoroutine(view, null, UserAlbumAddModel.this));
                    view3.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558620;
    }
}
