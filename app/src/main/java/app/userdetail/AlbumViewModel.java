/*
 * Holds the user's album as a LiveData list of UserAlbumModel entries that carry a selected flag.
 * setPhotos builds the list from PhotoInfo URLs, drops photos without a URL, sets the selection
 * and posts the list. selectAlbum later moves the selection by changing the flags on the same
 * model objects and posting a new list that holds them. Both methods use postValue, so they can be
 * called off the main thread, and observers get the list later on the main thread.
 */
package app.userdetail;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.features.detail.album.UserAlbumModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

public final class AlbumViewModel extends ViewModel {
    /**
     * Updated only through postValue, so getValue can still return the older list until the posted
     * value has been delivered.
     */
    public final MutableLiveData<List<UserAlbumModel>> albums = new MutableLiveData<>();

    // A negative index keeps the current selection, or selects the first album if none is selected.
    public final void setPhotos(int defaultIndex, List photos) {
        List models;
        if (photos != null) {
            // A null URL becomes "" here and is dropped by the filter below, so indexes count only
            // photos that have a URL. For example, URLs ["a", null, "b"] give two models, and
            // defaultIndex 1 selects "b".
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
            Iterator iterator = photos.iterator();
            while (iterator.hasNext()) {
                String url = ((PhotoInfo) iterator.next()).getUrl();
                if (url == null) {
                    url = "";
                }
                mapped.add(new UserAlbumModel(url, false));
            }

            ArrayList filtered = new ArrayList<>();
            models = filtered;
            for (Object item : mapped) {
                if (((UserAlbumModel) item).url.length() > 0) {
                    filtered.add(item);
                }
            }
        } else {
            models = CollectionsKt.emptyList();
        }

        // Every model was just created with selected false, so the scan finds no selection,
        // selectedIndex becomes -1 and the first model is selected. An empty list stays empty.
        if (defaultIndex < 0) {
            Iterator iterator = models.iterator();
            int selectedIndex = 0;
            while (true) {
                if (iterator.hasNext()) {
                    if (!((UserAlbumModel) iterator.next()).selected) {
                        selectedIndex++;
                        continue;
                    }
                } else {
                    selectedIndex = -1;
                }

                if (selectedIndex < 0) {
                    UserAlbumModel first = (UserAlbumModel) CollectionsKt.getOrNull(models, 0);
                    if (first == null) {
                        break;
                    }
                    first.selected = true;
                }
                break;
            }
        } else {
            Iterator iterator = models.iterator();
            int index = 0;
            // Each model is selected only when its position equals defaultIndex, so an index past
            // the end leaves nothing selected. For example, 3 models with defaultIndex 1 give
            // false, true, false.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((UserAlbumModel) item).selected = index == defaultIndex;
                index = nextIndex;
            }
        }

        this.albums.postValue(models);
    }

    /**
     * With three albums, selectAlbum(2) flags only the third. An index out of range clears every
     * flag, and a missing list posts an empty one.
     */
    public final void selectAlbum(int index) {
        MutableLiveData<List<UserAlbumModel>> albums = this.albums;
        List<UserAlbumModel> current = albums.getValue();
        Iterable copy;
        if (current != null) {
            // This copies only the list; the flags below are set on the same model objects the
            // current value holds.
            copy = CollectionsKt.toList(current);
        } else {
            copy = CollectionsKt.emptyList();
        }

        int position = 0;
        for (Object item : copy) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((UserAlbumModel) item).selected = position == index;
            position = nextPosition;
        }

        albums.postValue(CollectionsKt.toList(copy));
    }
}
