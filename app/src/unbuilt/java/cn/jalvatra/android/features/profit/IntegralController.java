package cn.jalvatra.android.features.profit;

import ad.Function1;
import ad.Function2;

import app.permission.DateUtils;

import app.profit.IntegralExchangeEpoxyModel;

import bd.Intrinsics;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import pc.Unit;

import qc.EmptyList;

/**
 * Builds one row per IntegralExchangeDetail, in list order. A null list builds no rows.
 */
public final class IntegralController extends TypedEpoxyController<List<IntegralExchangeDetail>> {

    private Function1<? super ClickKeyWords, Unit> onKeyWordsClick;

    public void buildModels(List<IntegralExchangeDetail> list) {
        if (list != null) {
            Iterator<IntegralExchangeDetail> it = list.iterator();
            int index = 0;
            while (it.hasNext()) {
                IntegralExchangeDetail next = it.next();
                int nextIndex = index + 1;
                if (index >= 0) {
                    IntegralExchangeDetail integralExchangeDetail = next;
                    IntegralExchangeEpoxyModel integralExchangeEpoxyModel = new IntegralExchangeEpoxyModel();
                    integralExchangeEpoxyModel.l(index);
                    SimpleDateFormat simpleDateFormat = DateUtils.fullDateFormat;
                    integralExchangeEpoxyModel.setTimeText(DateUtils.formatTime(integralExchangeDetail.getTime()));
                    integralExchangeEpoxyModel.setTitleText(integralExchangeDetail.getDescription());
                    List<ClickKeyWords> descKeyWords = integralExchangeDetail.getDescKeyWords();
                    // Null keyword lists and a null subDesc are replaced by empty values, so the
                    // model never receives null for them.
                    if (descKeyWords == null) {
                        descKeyWords = EmptyList.a;
                    }
                    integralExchangeEpoxyModel.setClickTitleWords(descKeyWords);
                    String subDesc = integralExchangeDetail.getSubDesc();
                    if (subDesc == null) {
                        subDesc = "";
                    }
                    integralExchangeEpoxyModel.setSubTitle(subDesc);
                    List<ClickKeyWords> subDescKeyWords = integralExchangeDetail.getSubDescKeyWords();
                    if (subDescKeyWords == null) {
                        subDescKeyWords = EmptyList.a;
                    }
                    integralExchangeEpoxyModel.setClickSubTitleWords(subDescKeyWords);
                    integralExchangeEpoxyModel.setIconUrl(integralExchangeDetail.getIconUrl());
                    integralExchangeEpoxyModel.setIntegralCostText(integralExchangeDetail.formatCostStr());
                    // Built from the balance field. For example, a balance of 120 gives "剩余120积分".
                    integralExchangeEpoxyModel.setIntegralLeftText("剩余" + integralExchangeDetail.getLeftIntegral() + "积分");
                    integralExchangeEpoxyModel.setClickListener(new Function2() {
                        @Override
                        public Object z(Object position, Object keyWords) {
                            ((Number) position).intValue();
                            ClickKeyWords clickKeyWords = (ClickKeyWords) keyWords;
                            Intrinsics.f(clickKeyWords, "clickKeyWords");
                            // The listener is looked up at click time, not when the row is built,
                            // so setting it after buildModels still takes effect. While it is
                            // null, clicks are dropped.
                            Function1<ClickKeyWords, Unit> onKeyWordsClick = IntegralController.this.getOnKeyWordsClick();
                            if (onKeyWordsClick != null) {
                                onKeyWordsClick.m(clickKeyWords);
                            }
                            return Unit.a;
                        }
                    });
                    add(integralExchangeEpoxyModel);
                    index = nextIndex;
                } else {
                    // Index overflowed past Integer.MAX_VALUE
                    bd.e_2.t();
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
}
