/*
 * Epoxy row model for a voice greeting message. bind fills VoiceMessageHolder views from the
 * public fields and chooses an audit label and colour. It also attaches debounced listeners that
 * reach onEditClick and onContentClick through coroutines.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class SayHiVoiceMessageModel extends EpoxyModelWithHolder<VoiceMessageHolder> {
    public int position = 0;
    public String timeTitle = "";
    public String avatarUrl = "";
    public String content = "";
    public boolean auditing;
    public boolean auditPass;

    public boolean auditReject;
    public Function0<Unit> onContentClick = null;
    /**
     * Shows the edit button when true and hides it with GONE otherwise.
     */
    public boolean editable;
    public Function0<Unit> onEditClick = null;

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_say_hi_voice_message;
    }

    @Override
    public final void bind(VoiceMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // 初始化时间标题
        TextView timeDesc = holder.getTimeDesc();
        // An empty timeTitle hides the header and collapses its space.
        boolean showTime = timeTitle.length() > 0;
        timeDesc.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeDesc.setText(timeTitle);
        // 初始化头像
        ImageView avatar = holder.getAvatar();
        Glide.with(avatar).load(avatarUrl).circleCrop().into(avatar);
        // 初始化编号
        TextView numberTitle = holder.getNoNumber();
        String positionStr = String.valueOf(position);
        numberTitle.setText(positionStr);
        // 音频时长
        TextView contentLength = holder.getContentLength();
        // The content string is shown as given, with no formatting.
        contentLength.setText(content);
        // 初始化审核信息
        TextView auditingText = holder.getAuditingStatus();
        String audingTextStr = "";
        // auditing is tested before auditReject, so when both are true the row shows under review
        // in the auditing colour; auditPass plays no part here.
        if (auditing) {
            auditingText.setVisibility(View.VISIBLE);
            // The colour is read from the view's own context resources on each bind.
            auditingText.setTextColor(auditingText.getContext().getResources().getColor(R.color.auditing_color));
            audingTextStr = "审核中";
        } else if (auditReject) {
            auditingText.setVisibility(View.VISIBLE);
            auditingText.setTextColor(auditingText.getContext().getResources().getColor(R.color.auditing_rejected_color));
            audingTextStr = "已拒审";
        } else {
            auditingText.setVisibility(View.INVISIBLE);
        }
        auditingText.setText(audingTextStr);
        // 初始化编辑状态
        holder.getBtnEdit().setVisibility(editable ? View.VISIBLE : View.GONE);
        // 设置编辑回调
        holder.getBtnEdit().setOnClickListener(new VoiceEditClickListener(holder.getBtnEdit(), holder.getBtnEdit(), this));
        // 设置打招呼语音回调
        holder.getContentView().setOnClickListener(new VoiceContentClickListener(holder.getContentView(), holder.getContentView(), this));
    }
}
