/*
 * Turns a list of consume-log records into Epoxy row models, one per record in list order. A null
 * list builds no rows.
 */
package cn.jalvatra.android.pay.log;

import cn.jalvatra.android.api.account.ConsumeLog;

import velralor.ConsumeLogModelBuilder;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConsumerLogController extends TypedEpoxyController<List<ConsumeLog>> {
    @Override
    public void buildModels(List<ConsumeLog> list) {
        if (list != null) {
            int nextIndex = 0;

            for (Iterator<ConsumeLog> iterator = list.iterator(); iterator.hasNext(); ) {
                ConsumeLog log = iterator.next();
                int index = nextIndex;
                nextIndex = index + 1;
                // The counter overflows only after Integer.MAX_VALUE rows. At that point it throws
                // instead of producing a negative id.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    return;
                }

                ConsumeLogModelBuilder model = new ConsumeLogModelBuilder();
                // Ids come from position alone, such as "0_log" and "1_log", so a row keeps its id
                // when its record moves to a new position.
                model.id(index + "_log");
                String title = log.getContent();
                // A null content or time shows as an empty string, because the model setters are
                // always given a String.
                if (title == null) {
                    title = "";
                }

                model.setTitleStr(title);
                // The cost is the coin value followed by a fixed suffix, so a coin value of 50
                // shows as "50" and then the suffix.
                model.setCostStr(new StringBuilder().append(log.getCoin()).append("钻石").toString());
                String time = log.getTime();
                if (time == null) {
                    time = "";
                }

                model.setTimeStr(time);
                add(model);
            }

        }
    }
}
