/*
 * Bottom sheet that lists canned reply topics and publishes the tapped topic string as its result.
 * onViewCreated picks one of two string arrays from the reply_user_sex argument, wraps it in a
 * TopicAdapter and shows it in a vertical RecyclerView with 8 dp spacing. Each bound row gets a
 * TopicClickListener, which launches a TopicClickAction. That action calls the adapter's
 * topicSelectedListener, set here to a TopicSelectedHandler that publishes the string.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.list.GridSpacingItemDecoration;
import app.ui.base.BaseRouterBottomSheet;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import java.util.List;

import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import com.blankj.utilcode.util.SizeUtils;

public final class QuickReplySheet extends BaseRouterBottomSheet implements ViewLookup {
    public static final int selectedValue = 0;
    public final int layoutId;
    /**
     * Read from the fragment arguments on first use, so arguments must be set before the view is
     * created; requireArguments throws if there are none.
     */
    public final Lazy replyUserSex;
    public final ViewCache viewFinder;

    public final class TopicAdapter extends RecyclerView.Adapter {
        /**
         * Assigned after construction and read only when a tap's coroutine runs; while it is null,
         * taps do nothing.
         */
        public Function1<? super String, Unit> topicSelectedListener;
        public final List<String> topics;

        public TopicAdapter(List<String> list) {
            this.topics = list;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
            String topic = this.topics.get(position);
            TextView textView = topicViewHolder.topicTextView;
            textView.setText(topic);
            // Each bind installs a new listener, so a recycled holder always carries the topic of
            // its current position.
            textView.setOnClickListener(new TopicClickListener(textView, textView, this, topic));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false so that the RecyclerView adds the item itself, while the
            // parent still supplies layout params.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558718, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new TopicViewHolder(itemView);
        }

        @Override
        public final int getItemCount() {
            return this.topics.size();
        }
    }

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final TextView topicTextView;

        public TopicViewHolder(View view) {
            super(view);
            // Resolved once per holder rather than on every bind.
            View findViewById = view.findViewById(2131363370);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Te…View>(R.id.topicTextView)");
            this.topicTextView = (TextView) findViewById;
        }
    }

    public QuickReplySheet() {
        this.layoutId = 2131558497;
        final class ReplyUserSexInitializer extends Lambda implements Function0 {
            public ReplyUserSexInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Falls back to 1 when the argument is absent; only the value 2 changes which
                // topic array is shown.
                return Integer.valueOf(QuickReplySheet.this.requireArguments().getInt("reply_user_sex", 1));
            }
        }
        this.replyUserSex = LazyKt.lazy(new ReplyUserSexInitializer());
        this.viewFinder = new ViewCache();
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String[] strArr;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Example: reply_user_sex 2 loads array 2130903051; 1, a missing argument or any other
        // value loads 2130903050.
        if (((Number) this.replyUserSex.getValue()).intValue() == 2) {
            strArr = requireContext().getResources().getStringArray(2130903051);
        } else {
            strArr = requireContext().getResources().getStringArray(2130903050);
        }
        Intrinsics.checkNotNullExpressionValue(strArr, "if (replyUserIsMale()) {\u2026array.topic_female)\n    }");
        List list = ArraysKt.toList(strArr);
        RecyclerView recyclerView = (RecyclerView) findView(this, 2131363369);
        recyclerView.getContext();
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        TopicAdapter topicAdapter = new TopicAdapter(list);
        // Tapped topics reach publishResult through this handler.
        topicAdapter.topicSelectedListener = new TopicSelectedHandler(this);
        recyclerView.setAdapter(topicAdapter);
        // 8 dp in pixels for the current density, e.g. 16 px at density 2.0, handed to the
        // decoration together with 1 and false.
        int a = SizeUtils.dp2px(8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(a, 1, false));
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int n) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, 2131363369);
    }
}
