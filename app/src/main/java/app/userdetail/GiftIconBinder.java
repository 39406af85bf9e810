/*
 * Function1 that loads the gift's icon into the ImageView it is given, using Glide tied to that
 * view.
 */
package app.userdetail;

import android.widget.ImageView;

import cn.jalvatra.android.config.GiftSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;

public final class GiftIconBinder extends Lambda implements Function1 {
    public final GiftSpec gift;

    public GiftIconBinder(GiftSpec gift) {
        super(1);
        this.gift = gift;
    }

    @Override
    public final Object invoke(Object value) {
        ImageView it = (ImageView) value;
        Glide.with(it).load(this.gift.getIcon()).into(it);
        return Unit.INSTANCE;
    }
}
