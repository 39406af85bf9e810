/*
 * Turns a LevelInfo into an Epoxy list: first a title whose text is the wealth description for the
 * Wealth type and the intimacy description for any other type, then one item per level numbered
 * from 1 through the info's total, each tagged with that type.
 */
package cn.jalvatra.android.features.detail.level;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.TypedEpoxyController;
import com.blankj.utilcode.util.Utils;

import level.LevelInfo;
import level.LevelItemModel;
import level.LevelType;
import level.TitleModel;

public final class LevelController extends TypedEpoxyController<LevelInfo> {

    @Override
    public void buildModels(LevelInfo levelInfo) {
        if (levelInfo == null) {
            return;
        }
        TitleModel model = new TitleModel();
        model.withDefaultTitle();
        LevelType type = levelInfo.type;
        if (type == LevelType.Wealth) {
            model.setTitle(Utils.getApp().getString(R.string.wealth_description));
        } else {
            model.setTitle(Utils.getApp().getString(R.string.intimacy_description));
        }
        add(model);

        // A total of zero or less adds no items, leaving only the title.
        for (int index = 1; index <= levelInfo.total; ++index) {
            LevelItemModel item = new LevelItemModel();
            item.id(index);
            item.setIndex(index);
            item.setType(type);
            add(item);
        }
    }

}
