/*
 * Builds the Epoxy item list for a reply screen from two inputs: the list of HelloReplyModel
 * replies and a Boolean edit flag. Each build starts with a fixed greeting item and then adds one
 * row per reply. The row is a text, image or voice row chosen by the reply's type, or a plain text
 * row marked as passed for any other type. Every row gets the current user's avatar, its index and
 * 1-based position, audit flags, and two click callbacks that forward the clicked reply to
 * onEditClick or onItemClick. The handlers are looked up when the click happens, so setting them
 * after a build still takes effect.
 */
package cn.jalvatra.android.features.setting.msgass;

import assistant.ItemReplyImageModel_;
import assistant.LeftTextItemModel_;
import assistant.SayHiMessageModel_;
import assistant.SayHiVoiceMessageModel_;

import cn.jalvatra.android.api.user.UserInfoRich;

import com.airbnb.epoxy.Typed2EpoxyController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.login.LoginManager;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class ReplyListController extends Typed2EpoxyController {
    /**
     * Receives the reply whose edit control was tapped; while it is null, edit taps do nothing.
     */
    private Function1<? super HelloReplyModel, Unit> onEditClick;
    /**
     * Receives the reply whose content was tapped; while it is null, content taps do nothing.
     */
    private Function1<? super HelloReplyModel, Unit> onItemClick;

    /**
     * Epoxy calls this with the two values given to setData; the casts throw ClassCastException if
     * other types are supplied.
     */
    @Override
    public void buildModels(Object data1, Object data2) {
        buildModels((List<HelloReplyModel>) data1, (Boolean) data2);
    }

    public final Function1<HelloReplyModel, Unit> getOnEditClick() {
        return (Function1<HelloReplyModel, Unit>) this.onEditClick;
    }

    public final Function1<HelloReplyModel, Unit> getOnItemClick() {
        return (Function1<HelloReplyModel, Unit>) this.onItemClick;
    }

    public final void setOnEditClick(Function1<? super HelloReplyModel, Unit> onEditClick) {
        this.onEditClick = onEditClick;
    }

    public final void setOnItemClick(Function1<? super HelloReplyModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void buildModels(List<HelloReplyModel> list, Boolean bool) {
        String avatarUrl;
        LeftTextItemModel_ leftHelloModel = new LeftTextItemModel_();
        // This leading item is added on every build, even when the list is null or empty.
        leftHelloModel.withLeftHello();
        add(leftHelloModel);
        // A null flag means the rows are not in edit mode.
        final boolean editStatus = bool != null ? bool.booleanValue() : false;
        UserInfoRich userInfo = LoginManager.getUserInfo();
        // Falls back to an empty avatar URL when no user is logged in or the user has no avatar.
        if (userInfo == null || (avatarUrl = userInfo.getAvatarUrl()) == null) {
            avatarUrl = "";
        }
        // Without a list, only the leading greeting item is shown.
        if (list == null) {
            return;
        }
        int index = 0;
        for (final HelloReplyModel helloReplyModel : list) {
            // position is the 1-based counterpart of the 0-based index; for three replies the rows
            // get index/position 0/1, 1/2 and 2/3.
            int position = index + 1;
            // index goes negative only if the count wraps past Integer.MAX_VALUE;
            // throwIndexOverflow then throws instead of passing a negative index on.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (helloReplyModel.isTextType()) {
                // Empty or null content shows the placeholder string, so the row still has text to
                // tap and edit. helloReplyModel is final per iteration, so each callback reports
                // its own row's reply.
                SayHiMessageModel_ textModel = new SayHiMessageModel_().index(index).position(position).avatarUrl(avatarUrl).timeTitle("").content(helloReplyModel.getContent() == null || helloReplyModel.getContent().length() == 0 ? "点击编辑" : helloReplyModel.getContent()).auditingStatus(helloReplyModel.isPending()).auditPass(helloReplyModel.isPassed()).auditReject(helloReplyModel.isRejected()).editStatus(editStatus).onEditClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The getter is read at click time, so the handler set last is used, and a
                        // null handler makes the tap a no-op.
                        Function1<HelloReplyModel, Unit> onEditClick = ReplyListController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                textModel.onContentClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onItemClick = ReplyListController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(textModel);
            } else if (helloReplyModel.isImageType()) {
                // Prefers the mini image URL, then the full one, then an empty string; a null mini
                // URL with a full URL of f yields f. Both auditingStatus and auditing take the
                // pending flag.
                ItemReplyImageModel_ imageModel = new ItemReplyImageModel_().index(index).position(position).avatarUrl(avatarUrl).contentImageUrl(helloReplyModel.getImageMiniUrl() == null ? helloReplyModel.getImageFullUrl() == null ? "" : helloReplyModel.getImageFullUrl() : helloReplyModel.getImageMiniUrl()).auditingStatus(helloReplyModel.isPending()).auditing(helloReplyModel.isPending()).auditPass(helloReplyModel.isPassed()).auditReject(helloReplyModel.isRejected()).editStatus(editStatus);
                ItemReplyImageModel_ imageModelWithEditClick = imageModel.onEditClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onEditClick = ReplyListController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                imageModelWithEditClick.onContentClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onItemClick = ReplyListController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(imageModelWithEditClick);
            } else if (helloReplyModel.isVoiceType()) {
                // Shows the voice length as text, for example voiceTime 12 gives 12, but only when
                // voiceUrl is non-empty. A null or empty URL shows the placeholder whatever
                // voiceTime holds. This row takes the edit flag through editable rather than
                // editStatus.
                SayHiVoiceMessageModel_ voiceModel = new SayHiVoiceMessageModel_().index(index).avatarUrl(avatarUrl).timeTitle("").position(position).content((helloReplyModel.getVoiceUrl() == null || helloReplyModel.getVoiceUrl().length() == 0) ? "点击编辑" : String.valueOf(helloReplyModel.getVoiceTime())).auditing(helloReplyModel.isPending()).auditPass(helloReplyModel.isPassed()).auditReject(helloReplyModel.isRejected()).editable(editStatus).onEditClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onEditClick = ReplyListController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                voiceModel.onContentClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onItemClick = ReplyListController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(voiceModel);
            } else {
                // A type other than text, image or voice is shown as a text row with auditPass
                // forced true and no pending or rejected flag, so the reply's audit code is
                // ignored.
                SayHiMessageModel_ fallbackModel = new SayHiMessageModel_().index(index).position(position).avatarUrl(avatarUrl).timeTitle("").content((helloReplyModel.getContent() == null || helloReplyModel.getContent().length() == 0) ? "点击编辑" : helloReplyModel.getContent()).auditPass(true).editStatus(editStatus);
                SayHiMessageModel_ fallbackModelWithEditClick = fallbackModel.onEditClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onEditClick = ReplyListController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                fallbackModelWithEditClick.onContentClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloReplyModel, Unit> onItemClick = ReplyListController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloReplyModel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(fallbackModelWithEditClick);
            }
            // Moves to the next index; position was already index + 1 when this row was built.
            index = position;
        }
    }
}
