/*
 * ViewModel state for the notice list screen: the loaded notices, the latest failure, and the page
 * counter that the fragment resets to zero before a fresh load.
 */
package app.notice3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.features.session.notice.NoticeModel;

import java.util.List;

import pub.fury.meta.Failure;

public final class NoticeViewModel extends ViewModel {
    public final MutableLiveData<List<NoticeModel>> notices = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();
    public int page;
}
