/*
 * Builds one Epoxy row model per LocalVideo, keyed by the video's own id. Taps on a row's detail
 * action are forwarded to the callback given at construction.
 */
package cn.jalvatra.android.features.profile.videobg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.profile.videobg.LocalVideoEpoxyModel;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;

/**
 * 本地视频列表Controller
 */
public final class LocalVideoController extends TypedEpoxyController<List<LocalVideo>> {
    /**
     * Required at construction and never replaced, so every row reports to the same callback.
     */
    private final Function1<LocalVideo, Unit> onItemClick;

    public LocalVideoController(Function1<? super LocalVideo, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<LocalVideo, Unit>) onItemClick;
    }

    @Override
    public void buildModels(List<LocalVideo> data) {
        // A null list builds no rows.
        if (data != null) {
            for (final LocalVideo video : data) {
                LocalVideoEpoxyModel model = new LocalVideoEpoxyModel();
                // The id comes from the video rather than from its position, so a row keeps its id
                // when the list is reordered.
                model.setId(video.id);
                model.setInfo(video);
                model.setOnDetailClick(new Function0() {
                    @Override
                    public final Object invoke() {
                        onItemClick.invoke(video);
                        return Unit.INSTANCE;
                    }
                });
                add(model);
            }
        }
    }
}
