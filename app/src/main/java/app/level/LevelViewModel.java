/*
 * Holds the level page's LevelPageModal in a LiveData that starts with no value and is observed by
 * LevelPageFragment.
 */
package app.level;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.kingkong.me.level.LevelPageModal;

public final class LevelViewModel extends ViewModel {
    public final MutableLiveData<LevelPageModal> levelData = new MutableLiveData<LevelPageModal>();
}
