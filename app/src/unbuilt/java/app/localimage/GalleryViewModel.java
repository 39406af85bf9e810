package app.localimage;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import cn.jalvatra.android.widget.imgs.LocalImage;

import java.util.List;

public final class GalleryViewModel extends s0_2 {
    /**
     * Starts with no value, which LoadImagesAction treats the same as an empty list.
     */
    public final a0_2<List<LocalImage>> images = new a0_2<>();
}
