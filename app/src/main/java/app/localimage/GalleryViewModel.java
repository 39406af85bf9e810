/*
 * Holds the gallery's image list across configuration changes; the list stays null until something
 * sets it.
 */
package app.localimage;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.widget.imgs.LocalImage;

import java.util.List;

public final class GalleryViewModel extends ViewModel {
    public final MutableLiveData<List<LocalImage>> images = new MutableLiveData<>();
}
