/*
 * Loads the stored gift spec's image URL into the ImageView it is invoked with. Glide is started
 * from that view, so the request follows the view's lifecycle. A null view is rejected before any
 * loading starts.
 */
package chat.session;

import android.widget.ImageView;

import cn.jalvatra.android.config.GiftSpec;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import kotlin.Unit;

public final class GiftImageLoader extends Lambda implements Function1 {
    public final GiftSpec spec;

    public GiftImageLoader(GiftSpec giftSpec) {
        super(1);
        this.spec = giftSpec;
    }

    @Override
    public final Object invoke(Object arg) {
        ImageView imageView = (ImageView) arg;
        Intrinsics.checkNotNullParameter(imageView, "it");
        Glide.with(imageView).load(this.spec.imageUrl()).into(imageView);
        return Unit.INSTANCE;
    }
}
