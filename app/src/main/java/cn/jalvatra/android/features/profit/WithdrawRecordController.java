/*
 * Turns a list of withdrawal records into one Epoxy row model per record, in list order. Each row
 * takes its time, title, signed amount and balance from the record getters.
 */
package cn.jalvatra.android.features.profit;

import app.permission.DateUtils;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.List;

import app.profit.WithdrawRecordEpoxyModel;

public final class WithdrawRecordController extends TypedEpoxyController {
    @Override
    public void buildModels(Object obj) {
        // Epoxy passes untyped data, and the cast sends it to the typed overload, so data that is
        // not a List throws ClassCastException.
        buildModels((List) obj);
    }

    public void buildModels(List<WithdrawRecord> list) {
        // A null list builds no models, which leaves the list empty.
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                int i2 = i + 1;
                // The index turns negative only when an int overflows past Integer.MAX_VALUE
                // items, and that case throws.
                if (i >= 0) {
                    WithdrawRecordEpoxyModel model = new WithdrawRecordEpoxyModel();
                    model.setPosition(i);
                    SimpleDateFormat fullDateFormat = DateUtils.fullDateFormat;
                    model.setTimeStr(DateUtils.formatUnixSeconds(((WithdrawRecord) next).getTime()));
                    model.setTitleStr(((WithdrawRecord) next).getDescription());
                    model.setIntegralCostStr(((WithdrawRecord) next).getSignedMoney());
                    // The balance string gets a fixed text prefix and no other formatting.
                    model.setIntegralLeftStr("剩余" + ((WithdrawRecord) next).getLeftMoney());
                    add(model);
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
