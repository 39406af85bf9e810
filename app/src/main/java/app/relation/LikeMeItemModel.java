/*
 * Base Epoxy model for one like-me row: it holds the row's display data and four click callbacks,
 * and bind copies that data into the views of a LikeMeViewHolder. Each view is fetched through a
 * holder binding property, paired with the property reference at the matching index of
 * LikeMeViewHolder.viewProperties. Each clickable view gets a listener that disables the view,
 * launches a coroutine on a new MainScope to call the matching callback, and re-enables the view
 * 500 ms later. The callbacks are read when the coroutine runs, not when bind runs.
 */
package app.relation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.list.BoundViewHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.theme.cell.SexAgeView;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class LikeMeItemModel extends EpoxyModelWithHolder<LikeMeViewHolder> {
    public int age;
    public boolean liked;
    public boolean sayHiSent;
    /**
     * The defaults are empty strings and isMan true. bind calls heightStr.length(), so heightStr
     * must not be null.
     */
    public String avatarUrl = "";
    public String nickname = "";
    public boolean isMan = true;
    public String heightStr = "";
    /**
     * Callbacks may be null; each click coroutine skips a null callback.
     */
    public Function0<Unit> onLikeClick;
    public Function0<Unit> onSayHiClick;
    public Function0<Unit> onGoChatClick;
    public Function0<Unit> onItemClick;

    @Override
    public final int getDefaultLayout() {
        return 2131558666;
    }

    @Override
    public final void bind(LikeMeViewHolder holder) {
        // Throws if holder is null, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        KProperty<Object>[] propertyRefArr = LikeMeViewHolder.viewProperties;
        KProperty<Object> propertyRef = propertyRefArr[0];
        // The Glide request is tied to the avatar view; it loads avatarUrl, crops it to a circle
        // and shows it in that same view.
        BoundViewHolder.ViewBindingProperty viewBindingProperty = holder.avatarImage;
        ImageView avatarImage = (ImageView) viewBindingProperty.getValue(holder, propertyRef);
        ((RequestBuilder) Glide.with(avatarImage).load(this.avatarUrl).circleCrop()).into((ImageView) viewBindingProperty.getValue(holder, propertyRefArr[0]));
        KProperty<Object> propertyRef2 = propertyRefArr[1];
        BoundViewHolder.ViewBindingProperty viewBindingProperty2 = holder.nicknameText;
        ((TextView) viewBindingProperty2.getValue(holder, propertyRef2)).setText(this.nickname);
        KProperty<Object> propertyRef3 = propertyRefArr[2];
        BoundViewHolder.ViewBindingProperty viewBindingProperty3 = holder.sexAgeView;
        ((SexAgeView) viewBindingProperty3.getValue(holder, propertyRef3)).updateAppearance(this.age, this.isMan);
        KProperty<Object> propertyRef4 = propertyRefArr[3];
        BoundViewHolder.ViewBindingProperty viewBindingProperty4 = holder.heightText;
        TextView textView = (TextView) viewBindingProperty4.getValue(holder, propertyRef4);
        // The height text is VISIBLE (0) when heightStr has text and GONE (8) when it is empty, so
        // "" hides it; the text is set either way.
        textView.setVisibility(this.heightStr.length() > 0 ? 0 : 8);
        textView.setText(this.heightStr);
        KProperty<Object> propertyRef5 = propertyRefArr[4];
        BoundViewHolder.ViewBindingProperty viewBindingProperty5 = holder.likeBtn;
        Button button = (Button) viewBindingProperty5.getValue(holder, propertyRef5);
        // liked ^ true equals !liked, so the like button shows only while liked is false; liked =
        // true gives GONE (8).
        button.setVisibility(this.liked ^ true ? 0 : 8);
        Button likeBtn = (Button) viewBindingProperty5.getValue(holder, propertyRefArr[4]);
        if (likeBtn != null) {
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    final View view1 = likeBtn;
                    // The button is made non-clickable before launching, so repeat taps in the
                    // next 500 ms are not delivered as clicks and do not start a second coroutine.
                    view1.setClickable(false);
                    // Each tap gets a fresh MainScope, and the coroutine calls onLikeClick on the
                    // main thread.
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeButtonClickCoroutine(view1, null, LikeMeItemModel.this));
                    // Re-enables the button 500 ms later on a timer that does not wait for the
                    // callback.
                    view1.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view1.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        KProperty<Object> propertyRef6 = propertyRefArr[5];
        BoundViewHolder.ViewBindingProperty viewBindingProperty6 = holder.sayhiBtn;
        Button button2 = (Button) viewBindingProperty6.getValue(holder, propertyRef6);
        // The say-hi and go-chat buttons are driven by sayHiSent in opposite directions, so
        // exactly one of them shows: false shows say-hi and true shows go-chat.
        button2.setVisibility(this.sayHiSent ^ true ? 0 : 8);
        KProperty<Object> propertyRef7 = propertyRefArr[6];
        BoundViewHolder.ViewBindingProperty viewBindingProperty7 = holder.goChatBtn;
        Button button3 = (Button) viewBindingProperty7.getValue(holder, propertyRef7);
        button3.setVisibility(this.sayHiSent ? 0 : 8);
        // The say-hi and go-chat listeners follow the same disable, launch and re-enable pattern
        // as the like button, each with its own coroutine class.
        Button sayhiBtn = (Button) viewBindingProperty6.getValue(holder, propertyRefArr[5]);
        if (sayhiBtn != null) {
            sayhiBtn.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    final View view1 = sayhiBtn;
                    view1.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiButtonClickCoroutine(view1, null, LikeMeItemModel.this));
                    view1.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view1.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        Button goChatBtn = (Button) viewBindingProperty7.getValue(holder, propertyRefArr[6]);
        if (goChatBtn != null) {
            goChatBtn.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    final View view1 = goChatBtn;
                    view1.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoChatButtonClickCoroutine(view1, null, LikeMeItemModel.this));
                    view1.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view1.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        KProperty<Object> propertyRef8 = propertyRefArr[7];
        BoundViewHolder.ViewBindingProperty viewBindingProperty8 = holder.itemRootView;
        // The row root gets the same treatment, and its coroutine leads to onItemClick.
        View view = (View) viewBindingProperty8.getValue(holder, propertyRef8);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    final View view1 = view;
                    view1.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickCoroutine(view1, null, LikeMeItemModel.this));
                    view1.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view1.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }
}
