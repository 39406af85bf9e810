/*
 * Single-argument callback that loads the captured gift's icon URL into the ImageView it receives,
 * using Glide bound to that view, and returns Unit.
 */
package app.call.ui2;

import android.widget.ImageView;

import cn.jalvatra.android.config.GiftSpec;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import kotlin.Unit;

public final class GiftIconBinder extends Lambda implements Function1 {
    public final GiftSpec spec;

    public GiftIconBinder(GiftSpec giftSpec) {
        super(1);
        this.spec = giftSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView view = (ImageView) obj;
        Glide.with(view).load(this.spec.getIconUrl()).into(view);
        return Unit.INSTANCE;
    }
}
