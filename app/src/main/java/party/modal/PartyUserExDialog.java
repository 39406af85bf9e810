/*
 * Shows a profile card for the UserInfo passed under the "userInfo" argument and turns taps on its
 * action views into results. onViewCreated loads the avatar with Glide and fills the text and
 * image views, choosing strings by the card's sex. It then attaches one listener per action, and
 * each listener later calls publishResult with its own tag. Last, it shows or hides the action
 * group by comparing the card's sex with the opposite of the logged-in gender, and by the
 * restricted-mode flag.
 */
package party.modal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ConfigManager;
import app.login.LoginManager;
import app.permission.AppUiUtils;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;
import kotlin.LazyKt;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class PartyUserExDialog extends BaseRouterDialog implements ViewLookup {

    /**
     * Returned by getThemeResId, just as layoutRes below is returned by getLayoutResId.
     */
    public final int styleRes = 2131951650;

    public final int layoutRes = 2131558489;
    /**
     * Evaluated on first getValue, so the arguments are read and cast once per dialog instance.
     */
    public final Lazy userInfoLazy = LazyKt.lazy(new UserInfoLoader());
    public final ViewCache viewHelper = new ViewCache();

    public static final int NO_FLAG;

    public PartyUserExDialog() {
    }

    // Reads the user passed in the dialog arguments.
    private final class UserInfoLoader extends Lambda implements Function0 {
        UserInfoLoader() {
            super(0);
        }

        /**
         * requireArguments fails if the dialog has no arguments. A missing "userInfo" key yields
         * null here, which getUserInfo then rejects.
         */
        @Override
        public final Object invoke() {
            return (UserInfo) PartyUserExDialog.this.requireArguments()
                    .getParcelable("userInfo");
        }
    }

    /**
     * Every user field read in onViewCreated comes through here. A null user therefore fails at
     * the avatar load, before any text is set.
     */
    public final UserInfo getUserInfo() {
        UserInfo value = (UserInfo) userInfoLazy.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The same view is passed as both clickView and clickViewCopy. A tap on it publishes null.
        ImageView imageView0 = (ImageView) this.findView(this, 2131362175);
        if(imageView0 != null) {
            imageView0.setOnClickListener(new AvatarClickListener(imageView0, imageView0, this));
        }
        ((RequestBuilder) Glide.with(this)
                .load(this.getUserInfo().getAvatar())
                .circleCrop())
                .into(((ImageView) this.findView(this, 2131362019)));

        UserInfo info = this.getUserInfo();
        Lazy lazyState = AppUiUtils.lazyState;
        // Sex 2 selects the first id in each ternary below, and any other value, 0 included,
        // selects the second.
        boolean isFemale = info.getSex() == 2;
        ((TextView) this.findView(this, 2131363141)).setText(this.getString(isFemale ? 2131887014 : 2131887013));
        // Kept in a local because the visibility rules at the end show or hide it separately from
        // the other actions.
        TextView textView0 = (TextView) this.findView(this, 2131361975);
        textView0.setText(this.getString(isFemale ? 2131886178 : 2131886177));
        ((TextView) this.findView(this, 2131362155)).setText(this.getString(isFemale ? 2131886326 : 2131886325));
        ((TextView) this.findView(this, 2131362817)).setText(this.getUserInfo().getNickname());
        ((ImageView) this.findView(this, 2131363165)).setImageResource(this.getUserInfo().getSex() == 1 ? 2131231432 : 2131231617);
        ((LinearLayout) this.findView(this, 2131363162)).setBackgroundResource(this.getUserInfo().getSex() == 1 ? 2131231164 : 2131231165);
        TextView textView1 = (TextView) this.findView(this, 2131361935);
        Intrinsics.checkNotNullExpressionValue(textView1, "initView$lambda$1");
        // Hidden for an age of 0 or below, but the text is still set, for example "0" for age 0.
        textView1.setVisibility(this.getUserInfo().getAge() > 0 ? TextView.VISIBLE : TextView.GONE);
        textView1.setText(String.valueOf(this.getUserInfo().getAge()));
        // These lookups fetch views already filled above in order to wire their taps: gift
        // publishes "send_gift", at "at", check profile "check_profile", say hi "say_hi" and
        // report "report".
        TextView textView2 = (TextView) this.findView(this, 2131363141);
        if(textView2 != null) {
            textView2.setOnClickListener(new GiftClickListener(textView2, textView2, this));
        }
        TextView textView3 = (TextView) this.findView(this, 2131361975);
        if(textView3 != null) {
            textView3.setOnClickListener(new AtClickListener(textView3, textView3, this));
        }
        TextView textView4 = (TextView) this.findView(this, 2131362155);
        if(textView4 != null) {
            textView4.setOnClickListener(new CheckProfileClickListener(textView4, textView4, this));
        }
        TextView textView5 = (TextView) this.findView(this, 2131363085);
        if(textView5 != null) {
            textView5.setOnClickListener(new SayHiClickListener(textView5, textView5, this));
        }
        TextView textView6 = (TextView) this.findView(this, 2131363047);
        if(textView6 != null) {
            textView6.setOnClickListener(new ReportClickListener(textView6, textView6, this));
        }
        // The full set of actions is only offered for users of the opposite sex.
        int me = LoginManager.getGender() == 1 ? 2 : 1;
        // For example, if getGender returns 1, me is 2. A card with sex 2 outside restricted mode
        // then shows all seven views, while a card with sex 1 takes the hiding path. Any gender
        // other than 1 maps me to 1.
        if(me == this.getUserInfo().getSex() && !ConfigManager.isRestrictedMode()) {
            View[] views = {textView0, (TextView) this.findView(this, 2131363085), (TextView) this.findView(this, 2131362155), (TextView) this.findView(this, 2131363141), this.findView(this, 2131363145), this.findView(this, 2131362156), this.findView(this, 2131361976)};
            // Must match the array length. A view missing from the layout fails the null check
            // before its visibility is set.
            int count = 7;
            for(int index = 0; index < count; ++index) {
                Intrinsics.checkNotNullExpressionValue(views[index], "it");
                views[index].setVisibility(View.VISIBLE);
            }
            // Skips the hiding path below.
            return;
        }
        // The same six views as above, without textView0. That view keeps its layout visibility
        // unless restricted mode hides it below.
        View[] views1 = {(TextView) this.findView(this, 2131363085), (TextView) this.findView(this, 2131362155), (TextView) this.findView(this, 2131363141), this.findView(this, 2131363145), this.findView(this, 2131362156), this.findView(this, 2131361976)};
        int count = 6;
        for(int index = 0; index < count; ++index) {
            Intrinsics.checkNotNullExpressionValue(views1[index], "it");
            views1[index].setVisibility(View.GONE);
        }
        if(ConfigManager.isRestrictedMode()) {
            Intrinsics.checkNotNullExpressionValue(textView0, "atThisOne");
            textView0.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the ViewCache held by this dialog.
     */
    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return viewHelper.findView(owner, id);
    }

    static {
        NO_FLAG = 0;
    }

    @Override
    public int getThemeResId() {
        return styleRes;
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }
}
