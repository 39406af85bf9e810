/*
 * Turns a list of greeting messages plus an editable flag into Epoxy row models, one row per
 * message. buildModels reads the signed-in user's avatar once. It then picks a text, voice or
 * image row from the message's type checks, and any other type falls back to a text row. Each row
 * gets its list position as its id, a 1-based serial number, the message's audit state, the
 * editable flag and two click callbacks. The callbacks read the controller's onEditClick and
 * onItemClick fields at tap time, so those listeners can be set before or after data is supplied.
 */
package cn.jalvatra.android.features.setting.msgass;

import assistant.ReplyImageItemModel_;
import assistant.SayHiMessageModel_;
import assistant.SayHiVoiceMessageModel_;

import cn.jalvatra.android.api.user.UserInfoRich;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.login.LoginManager;

public final class SayHiMessageController extends Typed2EpoxyController<List<HelloMessageModel>, Boolean> {
    /**
     * Invoked with the tapped message when a row's edit control is clicked; while it is null, edit
     * clicks do nothing.
     */
    private Function1<? super HelloMessageModel, Unit> onEditClick;
    /**
     * Invoked with the tapped message when a row's content is clicked; while it is null, content
     * clicks do nothing.
     */
    private Function1<? super HelloMessageModel, Unit> onItemClick;

    public final Function1<HelloMessageModel, Unit> getOnEditClick() {
        return (Function1<HelloMessageModel, Unit>) this.onEditClick;
    }

    public final void setOnEditClick(Function1<? super HelloMessageModel, Unit> function1) {
        this.onEditClick = function1;
    }

    public final Function1<HelloMessageModel, Unit> getOnItemClick() {
        return (Function1<HelloMessageModel, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super HelloMessageModel, Unit> function1) {
        this.onItemClick = function1;
    }

    /**
     * Epoxy calls this with the two values last passed to setData. A null list adds no models, so
     * the list renders empty, and a null flag counts as not editable.
     */
    @Override
    public void buildModels(List<HelloMessageModel> list, Boolean bool) {
        String str;
        // The avatar is looked up once per build and shared by every row. A missing user or a
        // missing avatar URL becomes an empty string.
        UserInfoRich userInfoRich = LoginManager.getUserInfo();
        if (userInfoRich == null || (str = userInfoRich.getAvatarUrl()) == null) {
            str = "";
        }
        if (list == null) {
            return;
        }
        String str2 = str;
        // i is the 0-based position used as the model id, and i2 is the 1-based number shown in
        // the row; for example, the third message gets id 2 and number 3. Ids follow position, not
        // message identity, so reordering messages reuses ids for different messages.
        int i = 0;
        for (final HelloMessageModel helloMessageModel : list) {
            int i2 = i + 1;
            // The counter can only go negative after wrapping past Integer.MAX_VALUE items, and in
            // that case the Kotlin helper throws rather than reusing ids.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Every field write on a model is preceded by onMutation(), as Epoxy's generated setters do.
            if (helloMessageModel.isTextType()) {
                // The type checks run in the order text, voice, image. A message that answers true
                // to more than one check gets the first matching row type.
                SayHiMessageModel_ sayHiMessageModel_ = new SayHiMessageModel_();
                sayHiMessageModel_.id(i);
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.avatarUrl = str2;
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.timeText = helloMessageModel.getTimeRange();
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.serialNumber = i2;
                String content = helloMessageModel.getContent();
                // Only null is replaced by the placeholder here. An empty content string is shown
                // as is, unlike in the fallback branch.
                if (content == null) {
                    content = "点击编辑";
                }
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.contentText = content;
                sayHiMessageModel_.onMutation();
                // The three audit flags are copied separately: pending goes to isAuditing and
                // passed goes to isFlagged.
                sayHiMessageModel_.isAuditing = helloMessageModel.isPending();
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.isFlagged = helloMessageModel.isPassed();
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.isRejected = helloMessageModel.isRejected();
                boolean editable = bool != null ? bool.booleanValue() : false;
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.isEditable = editable;
                sayHiMessageModel_.onMutation();
                // The listener field is read when the row is clicked, not when it is built, so
                // replacing the listener also affects rows already on screen. The lambda always
                // returns Unit.
                sayHiMessageModel_.onEditClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onEditClick = SayHiMessageController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                sayHiMessageModel_.onMutation();
                sayHiMessageModel_.onContentClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onItemClick = SayHiMessageController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                add(sayHiMessageModel_);
                // Every branch advances the counter, so ids stay unique and consecutive across all
                // row types.
                i = i2;
            } else if (helloMessageModel.isVoiceType()) {
                SayHiVoiceMessageModel_ sayHiVoiceMessageModel_ = new SayHiVoiceMessageModel_();
                sayHiVoiceMessageModel_.id(i);
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.avatarUrl = str2;
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.timeTitle = helloMessageModel.getTimeRange();
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.position = i2;
                String voiceUrl = helloMessageModel.getVoiceUrl();
                // Whether a recording exists is decided by the voice URL, not by the duration. A
                // null or empty URL gives the placeholder; otherwise the row shows getVoiceTime()
                // turned into text by String.valueOf, so 12 becomes "12".
                String voiceContent = (voiceUrl == null || voiceUrl.length() == 0) ? "点击编辑" : String.valueOf(helloMessageModel.getVoiceTime());
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.content = voiceContent;
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.auditing = helloMessageModel.isPending();
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.auditPass = helloMessageModel.isPassed();
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.auditReject = helloMessageModel.isRejected();
                boolean editable = bool != null ? bool.booleanValue() : false;
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.editable = editable;
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.onEditClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onEditClick = SayHiMessageController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                sayHiVoiceMessageModel_.onMutation();
                sayHiVoiceMessageModel_.onContentClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onItemClick = SayHiMessageController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                add(sayHiVoiceMessageModel_);
                i = i2;
            } else if (helloMessageModel.isImageType()) {
                ReplyImageItemModel_ replyImageItemModel_ = new ReplyImageItemModel_();
                replyImageItemModel_.id(i);
                replyImageItemModel_.onMutation();
                replyImageItemModel_.position = i2;
                replyImageItemModel_.onMutation();
                replyImageItemModel_.avatarUrl = str2;
                replyImageItemModel_.setTimeTitle(helloMessageModel.getTimeRange());
                // The thumbnail URL is preferred. If it is null the full image URL is used, and if
                // that is null too the row gets an empty string.
                String imageMiniUrl = helloMessageModel.getImageMiniUrl();
                if (imageMiniUrl == null) {
                    imageMiniUrl = helloMessageModel.getImageFullUrl();
                    if (imageMiniUrl == null) {
                        imageMiniUrl = "";
                    }
                }
                replyImageItemModel_.onMutation();
                replyImageItemModel_.contentImageUrl = imageMiniUrl;
                replyImageItemModel_.onMutation();
                // The pending state is written to both auditingStatus and auditing.
                replyImageItemModel_.auditingStatus = helloMessageModel.isPending();
                replyImageItemModel_.onMutation();
                replyImageItemModel_.auditing = helloMessageModel.isPending();
                replyImageItemModel_.onMutation();
                replyImageItemModel_.auditPass = helloMessageModel.isPassed();
                replyImageItemModel_.onMutation();
                replyImageItemModel_.auditReject = helloMessageModel.isRejected();
                boolean editable = bool != null ? bool.booleanValue() : false;
                replyImageItemModel_.onMutation();
                replyImageItemModel_.editStatus = editable;
                replyImageItemModel_.onMutation();
                replyImageItemModel_.onEditClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onEditClick = SayHiMessageController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                replyImageItemModel_.onMutation();
                replyImageItemModel_.onContentClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onItemClick = SayHiMessageController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                add(replyImageItemModel_);
                i = i2;
            } else {
                // This branch is reached only for messages that fail all three type checks, and
                // they are drawn with the text row model.
                SayHiMessageModel_ sayHiMessageModel_2 = new SayHiMessageModel_();
                sayHiMessageModel_2.id(i);
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.avatarUrl = str2;
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.timeText = helloMessageModel.getTimeRange();
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.serialNumber = i2;
                String defaultContent = helloMessageModel.getContent();
                sayHiMessageModel_2.onMutation();
                // Both null and empty content fall back to the placeholder here, and getContent()
                // is called a second time to fill the text.
                sayHiMessageModel_2.contentText = (defaultContent == null || defaultContent.length() == 0) ? "点击编辑" : helloMessageModel.getContent();
                sayHiMessageModel_2.onMutation();
                // isFlagged is set to true whatever the message's audit state. isAuditing and
                // isRejected are never written in this branch, so they keep the model's defaults.
                sayHiMessageModel_2.isFlagged = true;
                boolean editable = bool != null ? bool.booleanValue() : false;
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.isEditable = editable;
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.onEditClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onEditClick = SayHiMessageController.this.getOnEditClick();
                        if (onEditClick != null) {
                            onEditClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                sayHiMessageModel_2.onMutation();
                sayHiMessageModel_2.onContentClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<HelloMessageModel, Unit> onItemClick = SayHiMessageController.this.getOnItemClick();
                        if (onItemClick != null) {
                            onItemClick.invoke(helloMessageModel);
                        }
                        return Unit.INSTANCE;
                    }
                };
                add(sayHiMessageModel_2);
                i = i2;
            }
        }
    }
}
