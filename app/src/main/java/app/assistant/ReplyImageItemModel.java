/*
 * Epoxy row model for an image reply. bind copies the public fields into ImageMessageHolder views
 * and loads the avatar and content image with Glide. It also attaches debounced click listeners
 * that reach onEditClick and onContentClick through coroutines. ReplyImageItemModel_ supplies the
 * holder, equality and the timeTitle setter.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReplyImageItemModel extends EpoxyModelWithHolder<ImageMessageHolder> {
    /**
     * Shown as the row number; for example, 3 renders as "3".
     */
    public int position = 0;
    public String timeTitle = "";
    public String avatarUrl = "";
    public String contentImageUrl = "";
    public boolean auditingStatus = false;
    public boolean editStatus = false;
    public Function0<Unit> onEditClick = null;
    public Function0<Unit> onContentClick = null;
    /**
     * auditing, auditPass and auditReject drive the status label; auditing also stops
     * onContentClick from firing.
     */
    public boolean auditing = false;
    public boolean auditPass = false;
    public boolean auditReject = false;

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_say_hi_reply;
    }

    @Override
    public final void bind(ImageMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // 初始化时间标题
        TextView timeDesc = holder.getTimeDesc();
        // An empty timeTitle hides the header with GONE, collapsing its space.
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
        // 显示图像
        ImageView imageView = holder.getContentImage();
        // Order matters: CenterCrop fills the view's bounds first, and then the corners of the
        // cropped result are rounded.
        Transformation[] mArr = new Transformation[2];
        mArr[0] = new CenterCrop();
        // 4 dp converted to pixels for the device density, for example 12 px at density 3.
        mArr[1] = new RoundedCorners(SizeUtils.dp2px(4));
        Glide.with(imageView).load(contentImageUrl).transform(mArr).into(imageView);
        holder.getEditBtn().setVisibility(auditingStatus ? View.GONE : View.VISIBLE);
        // 初始化审核信息
        TextView auditingText = holder.getAuditingStatusText();
        // The label shows whenever auditPass is false, and its text depends only on auditing. So
        // auditing false with auditPass false reads as rejected; INVISIBLE keeps the label's
        // space.
        auditingText.setVisibility((!auditPass) ? View.VISIBLE : View.INVISIBLE);
        auditingText.setText((auditing) ? "审核中" : "已拒审");
        // 初始化编辑状态
        holder.getEditBtn().setVisibility(editStatus ? View.VISIBLE : View.GONE);
        // 设置编辑回调
        holder.getEditBtn().setOnClickListener(new ReplyEditClickListener(holder.getEditBtn(), holder.getEditBtn(), this));
        // 设置打招呼图片回调
        holder.getContentView().setOnClickListener(new ReplyContentClickListener(holder.getContentView(), holder.getContentView(), this));
    }
}
