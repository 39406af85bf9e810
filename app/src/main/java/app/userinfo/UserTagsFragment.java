/*
 * Profile tab that shows a user's tags and four basic properties. bindTags adds one tag view per
 * string to the chaFlowLayout. bindProperties builds four label/value pairs from getUserInfo and
 * inflates a card_property row for each into cardPropertyLayout. The other binding and list hooks
 * it overrides have empty bodies. Because views are only added and never cleared, binding twice
 * adds the rows or tags twice.
 */
package app.userinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.profile.EmotionalQAInDetail;
import cn.jalvatra.android.api.profile.Hobby;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import kotlin.Pair;

import app.permission.AppUiUtils;
import app.userdetail.UserInfoFragment;
import kotlin.collections.CollectionsKt;

public final class UserTagsFragment extends UserInfoFragment {

    /**
     * Layout resource this fragment reports through getLayoutId.
     */
    public final int layoutId11 = R.layout.chat_setting;


    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return layoutId11;
    }


    @Override
    public final void bindTags(List<String> list) {
        for (String str : list) {
            final FlowLayout chaFlowLayout = (FlowLayout) findView(this, R.id.chaFlowLayout);
            // The layout is looked up on each pass; when it is missing, createTagView gets null
            // and the addView below is skipped.
            final View tagView = AppUiUtils.createTagView(str, chaFlowLayout, null, null);
            final ViewGroup flowLayout = (FlowLayout) findView(this, R.id.chaFlowLayout);
            if (flowLayout != null) {
                flowLayout.addView(tagView);
            }
        }
    }


    @Override
    public final void bindProperties() {
        String height;
        String occupation;
        String emotion;
        // Label/value pairs; missing values are shown as "-"
        final Iterable properties = CollectionsKt.listOf(new Pair[]{new Pair<>("年龄", getUserInfo().getAge()
                                                                                   <= 0 ? "-" : String.valueOf(getUserInfo()
                                                                                                                       .getAge())), new Pair<>(
                "身高",
                (height = getUserInfo().getHeight()) == null ? "-" : height), new Pair<>("职业",
                                                                                                        (occupation = getUserInfo().getOccupation()) == null ? "-" : occupation), new Pair<>(
                "情感",
                (emotion = getUserInfo().getEmotionalState()) == null ? "-" : emotion)});
        final ViewGroup propertyLayout = (FlowLayout) findView(this, R.id.cardPropertyLayout);
        for (Pair pair : (Iterable<Pair>) properties) {
            final LayoutInflater inflater = getLayoutInflater();
            // attachToRoot is false: the parent only supplies layout params, and the row is added
            // explicitly below, which keeps it from being attached twice.
            final View view = inflater.inflate(R.layout.card_property, propertyLayout, false);
            final TextView textView = (TextView) view.findViewById(R.id.propertyName);
            final TextView textView2 = (TextView) view.findViewById(R.id.propertyValue);
            textView.setText((CharSequence) pair.getFirst());
            textView2.setText((CharSequence) pair.getSecond());
            propertyLayout.addView(view);
        }
    }

    @Override
    public final void bindLevels() {
    }


    @Override
    public final void bindHobbies(List<Hobby> list) {
    }


    @Override
    public final void bindEmotionalQA(List<EmotionalQAInDetail> list) {
    }


    @Override
    public final void initEmotionalQAList() {
    }

    @Override
    public final void initHobbiesList() {
    }

    @Override
    public final void bindBasicProfile() {
    }
}
