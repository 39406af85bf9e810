/*
 * Epoxy list model for one greeting message entry: bind copies the model's fields into the
 * holder's views and attaches debounced edit and content click listeners. Glide loads the avatar
 * from avatarUrl, isAuditing and isRejected choose the status label, and the edit button shows
 * only when isEditable is true. Both listeners receive this model cast to SayHiMessageModel, so
 * the runtime instance must be of that type or bind throws ClassCastException.
 */
package app.assistant;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SayHiMessageModel2 extends EpoxyModelWithHolder<SayHiMessageHolder> {
    public String contentText = "";
    public boolean isAuditing;
    public boolean isEditable;
    public boolean isFlagged;
    public boolean isRejected;
    public int serialNumber;
    public String avatarUrl = "";
    public String timeText = "";

    public Function0<Unit> onContentClick;
    public Function0<Unit> onEditClick;

    @Override
    public final void bind(SayHiMessageHolder holder) {
        TextView timeDescView = holder.timeTitle;
        // Here 0 is View.VISIBLE and 8 is View.GONE. An empty timeText gives 1, which is not 0, so
        // the row is hidden; any non-empty text gives 0, so the row stays visible.
        timeDescView.setVisibility((this.timeText.isEmpty() ? 1 : 0) == 0 ? 0 : 8);
        timeDescView.setText(this.timeText);

        ImageView avatarView = holder.avatar;
        RequestBuilder<Drawable> request = Glide.with(avatarView).load(this.avatarUrl).centerCrop();
        ImageView avatarTarget = holder.avatar;
        request.into(avatarTarget);

        TextView noNumber = holder.numberOrder;
        noNumber.setText(String.valueOf(this.serialNumber));

        TextView contentTextView = holder.contentText;
        contentTextView.setText(this.contentText);

        // Setup auditing status
        TextView auditingStatus = holder.auditingText;
        
        // isAuditing takes precedence over isRejected. When neither is set, the label is made
        // INVISIBLE rather than GONE, so it still keeps its space in the layout.
        if (this.isAuditing) {
            auditingStatus.setVisibility(View.VISIBLE);
            auditingStatus.setTextColor(auditingStatus.getContext().getResources().getColor(2131099713));
            auditingStatus.setText("审核中");
        } else if (this.isRejected) {
            auditingStatus.setTextColor(auditingStatus.getContext().getResources().getColor(2131099711));
            auditingStatus.setVisibility(View.VISIBLE);
            auditingStatus.setText("已拒审");
        } else {
            auditingStatus.setVisibility(View.INVISIBLE);
            auditingStatus.setText("");
        }

        // Setup edit button
        ImageView btnEdit = holder.editButton;
        btnEdit.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);

        // Setup click listeners with debouncing
        ImageView editButton = holder.editButton;
        editButton.setOnClickListener(new EditClickListener(editButton, editButton, (SayHiMessageModel) this));

        View contentView = holder.contentView;
        contentView.setOnClickListener(new ContentClickListener(contentView, contentView, (SayHiMessageModel) this));
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558712;
    }
}
