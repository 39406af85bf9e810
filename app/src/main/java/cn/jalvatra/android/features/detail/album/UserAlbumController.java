/*
 * Turns a list of album entries and an editable flag into Epoxy models: one image tile per entry,
 * followed by an add tile when the list has fewer than nine entries and editing is allowed. The
 * two click callbacks live in mutable fields that the tiles read at click time, so they can be set
 * before or after the models are built. Epoxy calls buildModels whenever a new data pair is set on
 * the controller.
 */
package cn.jalvatra.android.features.detail.album;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import com.airbnb.epoxy.Typed2EpoxyController;

import album.UserAlbumAddModel_;
import album.UserAlbumImageModel_;

import java.util.List;

import kotlin.Unit;

public final class UserAlbumController extends Typed2EpoxyController<List<? extends UserAlbumModel>, Boolean> {
    /**
     * Both callbacks may stay null; a click then does nothing.
     */
    private Function0<Unit> onAddBtnClick;
    private Function1<? super Integer, Unit> onImageClick;

    @Override // com.airbnb.epoxy.Typed2EpoxyController
    public void buildModels(List<? extends UserAlbumModel> models, Boolean editable) {
        boolean canAdd;
        // A null editable flag counts as not editable, which hides the add tile.
        if (editable != null) {
            canAdd = editable.booleanValue();
        } else {
            canAdd = false;
        }
        // A null list adds no image tiles but still counts as zero entries for the add-tile check
        // below.
        if (models != null) {
            int index = 0;
            for (Object obj : models) {
                int next = index + 1;
                // The index only goes negative after integer overflow, which is reported by
                // throwing instead of building a tile.
                if (index >= 0) {
                    UserAlbumModel userAlbumModel = (UserAlbumModel) obj;
                    UserAlbumImageModel_ userAlbumImageModel_ = new UserAlbumImageModel_();
                    // Ids are the list positions, so they stay unique within one build; a position
                    // keeps its id across rebuilds even if a different photo lands there.
                    userAlbumImageModel_.id(index);
                    userAlbumImageModel_.setImageUrl(userAlbumModel.url);
                    userAlbumImageModel_.setSelected(userAlbumModel.selected);
                    // The position is copied into a final local so each tile's click reports its
                    // own index to onImageClick.
                    final int position = index;
                    // The listener is read at click time, so a later setOnImageClick still applies
                    final class ImageClick extends Lambda<Unit> implements Function0<Unit> {
                        ImageClick() {
                            super(0);
                        }

                        @Override
                        public final Unit invoke() {
                            Function1<Integer, Unit> onImageClick = getOnImageClick();
                            if (onImageClick != null) {
                                onImageClick.invoke(position);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    userAlbumImageModel_.setOnImageClick(new ImageClick());
                    add(userAlbumImageModel_);
                    index = next;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        // With 8 entries and editing on, 8 < 9 holds and the add tile follows the images; with 9
        // entries it is left out.
        if ((models != null ? models.size() : 0) < 9 && canAdd) {
            UserAlbumAddModel_ userAlbumAddModel_ = new UserAlbumAddModel_();
            userAlbumAddModel_.setAddId();
            final class AddClick extends Lambda<Unit> implements Function0<Unit> {
                AddClick() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    Function0<Unit> onAddBtnClick = getOnAddBtnClick();
                    if (onAddBtnClick != null) {
                        onAddBtnClick.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            userAlbumAddModel_.setOnAddClick(new AddClick());
            add(userAlbumAddModel_);
        }
    }

    public final Function0<Unit> getOnAddBtnClick() {
        return this.onAddBtnClick;
    }

    public final Function1<Integer, Unit> getOnImageClick() {
        return (Function1<Integer, Unit>) this.onImageClick;
    }

    public final void setOnAddBtnClick(Function0<Unit> onAddBtnClick) {
        this.onAddBtnClick = onAddBtnClick;
    }

    public final void setOnImageClick(Function1<? super Integer, Unit> onImageClick) {
        this.onImageClick = onImageClick;
    }
}
