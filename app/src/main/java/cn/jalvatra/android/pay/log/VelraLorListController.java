/*
 * Builds one Epoxy history row for each VelraLorHistoryModel, in list order, and shows its time,
 * text, icon, cost and remaining balance. A null list builds no rows.
 */
package cn.jalvatra.android.pay.log;

import cn.jalvatra.android.features.profit.VelraLorHistoryModel;

import velralor.VelraLorHistoryEpoxyModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import app.permission.DateUtils;

import kotlin.collections.CollectionsKt;

public final class VelraLorListController extends TypedEpoxyController<List<VelraLorHistoryModel>> {
    @Override
    public void buildModels(List<VelraLorHistoryModel> list) {
        if (list != null) {
            int nextIndex = 0;

            for (Iterator<VelraLorHistoryModel> iterator = list.iterator(); iterator.hasNext(); ) {
                VelraLorHistoryModel item = iterator.next();
                int index = nextIndex;
                nextIndex = index + 1;
                // Throws once the counter would pass Integer.MAX_VALUE, so a row never gets a
                // negative id.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    return;
                }

                VelraLorHistoryEpoxyModel model = new VelraLorHistoryEpoxyModel();
                // The id is the numeric position, so it follows list order, not the identity of
                // the record.
                model.id(index);
                SimpleDateFormat dateFormat = DateUtils.fullDateFormat;
                // getTime is treated as Unix seconds and is formatted by DateUtils before the
                // model receives it.
                model.setTimeStr(DateUtils.formatUnixSeconds(item.getTime()));
                model.setTitleStr(item.getText());
                model.setIconUrl(item.getIconUrl());
                model.setIntegralCostStr(item.getCostText());
                // The balance is wrapped in a fixed prefix and suffix, so a balance of 120 shows
                // as the prefix, "120", then the suffix.
                model.setIntegralLeftStr(new StringBuilder().append("剩余").append(item.getBalance()).append("钻石").toString());
                add(model);
            }

        }
    }
}
