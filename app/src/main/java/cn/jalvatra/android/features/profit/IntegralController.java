/*
 * Turns a list of IntegralExchangeDetail records into one IntegralExchangeEpoxyModel row each, in
 * list order, when Epoxy calls buildModels with the data given to setData. Null keyword lists and
 * a null subtitle become empty values before they reach the row. A keyword tap on any row goes to
 * the single onKeyWordsClick callback held by the controller. The Collection overload of setData
 * casts and forwards to the typed setData, which is what starts the rebuild.
 */
package cn.jalvatra.android.features.profit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.permission.DateUtils;

import app.profit.IntegralExchangeEpoxyModel;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class IntegralController extends TypedEpoxyController<List<IntegralExchangeDetail>> {

    /**
     * Each row's listener reads this field on every tap rather than capturing it at build time, so
     * it may be set or replaced after data has been supplied. While it is null, taps do nothing.
     */
    private Function1<? super ClickKeyWords, Unit> onKeyWordsClick;

    public void buildModels(List<IntegralExchangeDetail> list) {
        // A null list builds no rows at all.
        if (list != null) {
            Iterator<IntegralExchangeDetail> it = list.iterator();
            int index = 0;
            while (it.hasNext()) {
                IntegralExchangeDetail next = it.next();
                int nextIndex = index + 1;
                if (index >= 0) {
                    IntegralExchangeDetail integralExchangeDetail = next;
                    IntegralExchangeEpoxyModel integralExchangeEpoxyModel = new IntegralExchangeEpoxyModel();
                    // The row's position in the list, counting from 0, is passed to l.
                    integralExchangeEpoxyModel.l(index);
                    SimpleDateFormat simpleDateFormat = DateUtils.fullDateFormat;
                    integralExchangeEpoxyModel.setTimeText(DateUtils.formatTime(integralExchangeDetail.getTime()));
                    integralExchangeEpoxyModel.setTitleText(integralExchangeDetail.getDescription());
                    List<ClickKeyWords> descKeyWords = integralExchangeDetail.getDescKeyWords();
                    if (descKeyWords == null) {
                        // A record without title keywords gives the row an empty list rather than
                        // null.
                        descKeyWords = CollectionsKt.emptyList();
                    }
                    integralExchangeEpoxyModel.setClickTitleWords(descKeyWords);
                    String subDesc = integralExchangeDetail.getSubDesc();
                    if (subDesc == null) {
                        // A null subtitle reaches the row as an empty string instead of null.
                        subDesc = "";
                    }
                    integralExchangeEpoxyModel.setSubTitle(subDesc);
                    List<ClickKeyWords> subDescKeyWords = integralExchangeDetail.getSubDescKeyWords();
                    if (subDescKeyWords == null) {
                        subDescKeyWords = CollectionsKt.emptyList();
                    }
                    integralExchangeEpoxyModel.setClickSubTitleWords(subDescKeyWords);
                    integralExchangeEpoxyModel.setIconUrl(integralExchangeDetail.getIconUrl());
                    integralExchangeEpoxyModel.setIntegralCostText(integralExchangeDetail.formatCostStr());
                    // A balance of 120 gives the line 剩余120积分.
                    integralExchangeEpoxyModel.setIntegralLeftText("剩余" + integralExchangeDetail.getLeftIntegral() + "积分");
                    // The listener receives a position and a ClickKeyWords, and only the keyword
                    // is used. A null keyword throws before the callback runs.
                    integralExchangeEpoxyModel.setClickListener(new Function2() {
                        @Override
                        public Object invoke(Object position, Object keyWords) {
                            ((Number) position).intValue();
                            ClickKeyWords clickKeyWords = (ClickKeyWords) keyWords;
                            Intrinsics.checkNotNullParameter(clickKeyWords, "clickKeyWords");
                            Function1<ClickKeyWords, Unit> onKeyWordsClick = IntegralController.this.getOnKeyWordsClick();
                            if (onKeyWordsClick != null) {
                                onKeyWordsClick.invoke(clickKeyWords);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                    // Rows are added in iteration order, so the order on screen matches the list.
                    add(integralExchangeEpoxyModel);
                    index = nextIndex;
                } else {
                    // Index overflowed past Integer.MAX_VALUE
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final Function1<ClickKeyWords, Unit> getOnKeyWordsClick() {
        return (Function1<ClickKeyWords, Unit>) this.onKeyWordsClick;
    }

    public final void setOnKeyWordsClick(Function1<? super ClickKeyWords, Unit> onKeyWordsClick) {
        this.onKeyWordsClick = onKeyWordsClick;
    }

    /**
     * setData for an observer that holds the list under its Collection type (IntegralFragment's
     * details observer): the items go to the controller as the list they are.
     */
    @SuppressWarnings("unchecked")
    public final void setData(java.util.Collection details) {
        setData((List<IntegralExchangeDetail>) details);
    }
}
