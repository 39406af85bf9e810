/*
 * One click listener shared by many screens: kind picks the action, and target is cast to the type
 * that action expects. A mismatched kind and target throws ClassCastException at click time, not
 * at construction. Most kinds close a page or dialog with publishResult(null). The others push a
 * route on the ModalRouter, clear history, open a photo picker or run a nullable callback held by
 * a list model. The order of the case labels has no effect; only the kind value selects the
 * action.
 */
package app.userdetail;

import lorsafen.LorsaFenRecordPage;

import android.view.View;

import app.callrecord.CallRecordFragment;
import app.gallery.EditGalleryFragment;
import app.home.models.MatchWithPhotoEpoxyModel;
import app.launcher.LocationRequestDialog;
import app.localimage.PhotoPicker;
import app.login.MobileLoginPage;
import app.match.video.VideoMatchPage;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.party.PartyMsgListPage;
import app.party2.PartyMemberListController2;
import app.profile.ui.EditEmotionQAPage;
import app.profile.ui.ProfileEditPage;
import app.profile.ui.PropertyListFragment;
import app.profile.ui.ResultRefreshHandler;
import app.profile.ui.SloganEditPage;
import app.profile.ui.UserPageFragment;
import app.profile.ui.VoiceSignPage;
import app.profit.IntegralFragment;
import app.profile.videobg.VideoSelectPage;
import app.relationship.FriendEpoxyModel;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import app.ui.base.BaseRouterDialog;
import app.ui.base.BaseWindowFragment;
import app.raltetor.RalteTorPage;
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage;
import cn.jalvatra.android.features.kingkong.me.packages.PackagePage;
import cn.jalvatra.android.features.party.PartyListPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import party.modal.PartyUserListDialog;
import lorsafen.LorsaFenPage;
import minetia.MineTiaPage;

public final class MultiActionClickListener
implements View.OnClickListener {
    /**
     * Object the action works on; its runtime class must match the case selected by kind.
     */
    public final Object target;
    /**
     * Case selector; it is constant for each listener instance.
     */
    public final int kind;

    public MultiActionClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n3 = this.kind;
        Object a = this.target;
        switch (n3) {
            // IntegralFragment's toolbar back (it passes 28): the page closes, as the other pages' backs do.
            case 28: {
                BaseWindowFragment integralFragment = (IntegralFragment)a;
                integralFragment.publishResult(null);
                break;
            }
            // Any kind not listed, including values above 27, treats the target as a RalteTorPage.
            default: {
                // Catches every kind value that no case label matches.
                BaseWindowFragment ralteTorPage = (RalteTorPage)a;
                ralteTorPage.publishResult(null);
                break;
            }
            case 27: {
                BaseWindowFragment videoSelectPage = (VideoSelectPage)a;
                videoSelectPage.publishResult(null);
                break;
            }
            case 26: {
                BaseWindowFragment voiceSignPage = (VoiceSignPage)a;
                voiceSignPage.publishResult(null);
                break;
            }
            case 25: {
                ProfileEditPage profileEditPage = (ProfileEditPage)a;
                // Pushes the "editGallery" route expecting a result, which ResultRefreshHandler
                // receives on behalf of the profile edit page.
                NavigationHost.RequestClientCompanion.pushAsyncForResult(ModalRouter.getInstance(), "editGallery", null, new ResultRefreshHandler(profileEditPage), 14);
                break;
            }
            case 24: {
                BaseWindowFragment userPageFragment = (UserPageFragment)a;
                userPageFragment.publishResult(null);
                break;
            }
            case 23: {
                // Fully qualified because this package has its own UserDetailFragment, which case
                // 2 uses.
                app.profile.ui.UserDetailFragment userDetailFragment = (app.profile.ui.UserDetailFragment)a;
                // Opens "levelRank" with a one-entry parameter map under the key "type"; case 1
                // pushes the same route with the same parameters.
                NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(), "levelRank", ParamMaps.mapOfPair("type", "\u8d22\u5bcc\u7b49\u7ea7"), null, 12);
                break;
            }
            case 22: {
                BaseWindowFragment sloganEditPage = (SloganEditPage)a;
                sloganEditPage.publishResult(null);
                break;
            }
            case 21: {
                BaseWindowFragment propertyListFragment = (PropertyListFragment)a;
                propertyListFragment.publishResult(null);
                break;
            }
            case 20: {
                BaseWindowFragment emotionQAFragment = (EditEmotionQAPage)a;
                emotionQAFragment.publishResult(null);
                break;
            }
            case 19: {
                // Dialog targets are typed as BaseRouterDialog, and publishResult is called
                // through that base rather than BaseWindowFragment.
                BaseRouterDialog partyUserListDialog = (PartyUserListDialog)a;
                partyUserListDialog.publishResult(null);
                break;
            }
            case 18: {
                BaseWindowFragment partyMemberListController2 = (PartyMemberListController2)a;
                partyMemberListController2.publishResult(null);
                break;
            }
            case 17: {
                PartyMsgListPage partyMsgListPage = (PartyMsgListPage)a;
                partyMsgListPage.finishLoading();
                break;
            }
            case 16: {
                BaseWindowFragment partyListPage = (PartyListPage)a;
                partyListPage.publishResult(null);
                break;
            }
            case 15: {
                BaseWindowFragment lorsaFenPage_unused = (LorsaFenRecordPage)a;
                lorsaFenPage_unused.publishResult(null);
                break;
            }
            case 14: {
                VideoMatchPage videoMatchPage = (VideoMatchPage)a;
                videoMatchPage.clearHistory();
                break;
            }
            case 13: {
                BaseWindowFragment mobileLoginPage = (MobileLoginPage)a;
                mobileLoginPage.publishResult(null);
                break;
            }
            case 12: {
                BaseRouterDialog locationRequestDialog = (LocationRequestDialog)a;
                locationRequestDialog.clearHistory();
                break;
            }
            case 11: {
                WhoLikeMeListPage whoLikeMeListPage = (WhoLikeMeListPage)a;
                whoLikeMeListPage.gotoChargeVipAndRefresh(null);
                break;
            }
            case 10: {
                FriendEpoxyModel friendEpoxyModel = (FriendEpoxyModel)a;
                Function0<Unit> clickAction = friendEpoxyModel.onAvatarClick;
                // A model without an avatar callback ignores the click without error.
                if (clickAction == null) break;
                clickAction.invoke();
                break;
            }
            case 9: {
                BaseWindowFragment packagePage = (PackagePage)a;
                packagePage.publishResult(null);
                break;
            }
            case 8: {
                GalleryImage galleryImage = (GalleryImage)a;
                Function1 onItemDelete = galleryImage.onItemDelete;
                if (onItemDelete == null) break;
                // The delete callback receives this item's own imageData; when no callback is set,
                // the click does nothing.
                onItemDelete.invoke(galleryImage.imageData);
                break;
            }
            case 7: {
                EditGalleryFragment editGalleryFragment2 = (EditGalleryFragment)a;
                editGalleryFragment2.openImageSource();
                break;
            }
            case 6: {
                MatchWithPhotoEpoxyModel matchWithPhotoEpoxyModel = (MatchWithPhotoEpoxyModel)a;
                Function0<Unit> clickAction = matchWithPhotoEpoxyModel.clickAction;
                // Same null-tolerant callback handling as the avatar click in case 10.
                if (clickAction == null) break;
                clickAction.invoke();
                break;
            }
            case 5: {
                MineTiaPage mineTiaPage = (MineTiaPage)a;
                mineTiaPage.clearHistory();
                break;
            }
            case 4: {
                BaseWindowFragment closablePage = (RalteTorPage)a;
                closablePage.publishResult(null);
                break;
            }
            case 3: {
                BaseWindowFragment callRecordFragment = (CallRecordFragment)a;
                callRecordFragment.publishResult(null);
                break;
            }
            case 2: {
                UserDetailFragment userDetailFragment = (UserDetailFragment)a;
                // This is the UserDetailFragment from this package, unlike the app.profile.ui
                // class of the same name in case 23.
                userDetailFragment.clearHistory();
                break;
            }
            case 1: {
                UserInfoFragment userInfoFragment = (UserInfoFragment)a;
                NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(), "levelRank", ParamMaps.mapOfPair("type", "\u8d22\u5bcc\u7b49\u7ea7"), null, 12);
                break;
            }
            case 0: {
                ReportUserFragment reportUserFragment = (ReportUserFragment)a;
                // Opens a photo picker with the fragment's context, and SelectPhotoHandler
                // receives the chosen photo for the report fragment. As the last case, it needs no
                // break.
                PhotoPicker.pick(ModalRouter.getInstance(), reportUserFragment.requireContext(), new SelectPhotoHandler(reportUserFragment));
            }
        }
    }
}
