package app.profile.videobg;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;

import java.util.List;

/**
 * Holds paging position (offset, total) and the loaded videos so they survive configuration
 * changes.
 */
public final class LocalVideoListViewModel extends ViewModel {

    public long offset;

    public long total;

    /** Largest file size, in bytes, that the video list accepts. */
    public long pageSize;

    public final MutableLiveData<List<LocalVideo>> videos = new MutableLiveData<>();
}
