/*
 * Serves as one listener object for several unrelated callbacks, each acting on target: an
 * accessibility command, pull-to-refresh, IME content commits, a verification SDK response,
 * toolbar menu clicks and touch-exploration changes. Each callback casts target to the type it
 * needs, so an instance works only for the callbacks that match the object it was built with. kind
 * is read only by onMenuItemClick, where it picks the page type and its menu items.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.permission.AppUiUtils;

import app.userdetail.UserDetailFragment;

import app.list.BaseListFragment;

import app.match.video.VideoMatchPage;

import app.navigation.ModalRouter;

import app.navigation.NavigationHost;

import app.profile.ui.EditEmotionQAPage;

import app.profile.ui.EmotionalQaAdapter;

import app.profile.ui.PropertyListFragment;

import app.profile.ui.ItemListViewModel;

import app.profile.ui.SaveEmotionQAJob;

import app.profile.ui.SloganEditPage;

import app.profile.ui.UserPageFragment;

import app.profile.ui.ProfileEventTracker;

import app.feedback.FeedbackFragment;

import app.auth.RealNameAuthPage;

import app.assistant.SayHiReplyEditPage2;

import androidx.core.view.ContentInfoCompat;

import androidx.core.view.ViewCompat;


import app.listeners.OnRefreshCallback;

import com.google.android.material.textfield.TextInputLayout;

import cn.jalvatra.android.R;

import cn.jalvatra.android.api.profile.EmotionalQA;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import app.me.SelectableItem;

import scope.task.CoroutineScopes;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import pelvoza.DelayedActionHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import kotlin.collections.CollectionsKt;

public final class MultiActionListener implements CommitContentListener,
    AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener, OnRefreshCallback, Toolbar.OnMenuItemClickListener, ICallback {

  /**
   * Selects the branch in onMenuItemClick: 1 to 7 each pick a page type, and any other value falls
   * through to the SayHiReplyEditPage2 branch.
   */
  public final int kind;

  /**
   * The object every callback casts and acts on; its runtime type must match the callback the
   * instance is registered for.
   */
  public final Object target;

  /**
   * The result of the drag handle's c() is returned as whether the command was handled.
   */
  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    return ((BottomSheetDragHandleView) this.target).c();
  }

  @Override
  public final void onRefresh(SmartRefreshLayout smart) {
    ((BaseListFragment) this.target).onPullRefresh(smart);
  }

  /**
   * Turns an IME commit into a ContentInfoCompat and offers it to target's receive-content chain.
   * It returns true only when performReceiveContent leaves nothing unconsumed (returns null). A
   * failed permission request returns false, which makes ContentInputConnection fall back to the
   * wrapped connection.
   */
  @Override
  public final boolean handleCommitContent(InputContent inputContent, int i, Bundle bundle) {
    View view = (View) this.target;
    // flag 1: the IME granted read permission on the content URI
    if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
      try {
        inputContent.info.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; "
            + "requestPermission() failed", e);
        return false;
      }
      InputContentInfo unwrap = (InputContentInfo) inputContent.info.unwrap();
      // The caller's bundle is copied rather than edited, so adding the extra below does not
      // change the bundle the IME passed in.
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(bundle);
      }
      // Lets a receiver that reads this extra reach the framework InputContentInfo.
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrap);
    }
    InputContent.InputContentSource inputContentSource = inputContent.info;
    // The content URI becomes the single ClipData item, labelled with the IME's ClipDescription.
    ClipData clipData = new ClipData(inputContentSource.getDescription(),
        new ClipData.Item(inputContentSource.getContentUri()));
    // source 2: content comes from the input method
    ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);

    builder.setLinkUri(inputContentSource.getLinkUri());
    builder.setExtras(bundle);
    return ViewCompat.performReceiveContent(view, builder.build()) == null;
  }

  /**
   * Reads resultStatus from the response map; when it equals either of the two codes checked
   * below, the page's waitingForResult is set to true. A missing key gives null, which matches
   * neither code.
   */
  @Override
  public final void onResponse(Map map) {
    RealNameAuthPage authPage = (RealNameAuthPage) this.target;
    Intrinsics.checkNotNullParameter(authPage, "this$0");
    String obj = (String) map.get("resultStatus");
    if (Intrinsics.areEqual("9001", obj) || Intrinsics.areEqual("9000", obj)) {
      authPage.waitingForResult = true;
    }
    // The map is serialized to JSON on every response, even when the log line below is not
    // written.
    String jSONString = JSON.toJSONString(map);
    StringBuilder sb2 = new StringBuilder();
    sb2.append("response code -> ");
    sb2.append(obj);
    sb2.append(" response -> ");
    sb2.append(jSONString);
    String tag = AppUiUtils.logTag(authPage);
    if (com.google.gson.internal.g_2.b) {
      String msg = sb2.toString();
      if (msg != null) {
        String tag2 = tag;
        Log.d(tag2, msg.toString());
      }
    }
  }

  /**
   * Returns true only when the clicked item id matches an item handled for this kind. z starts
   * true and each branch clears it on a mismatch; case 5 returns directly instead.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    boolean z = true;
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 1:
        UserDetailFragment userDetailFragment = (UserDetailFragment) obj;
        int i3 = UserDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(userDetailFragment, "this$0");
        if (menuItem.getItemId() != R.id.share) {
          z = false;
          break;
        } else {
          userDetailFragment.share();
          break;
        }
      case 2:
        // FeedbackFragment is used through its DelayedActionHost type; runDelayed is given a delay
        // of 0 and ClearStateAction.
        DelayedActionHost visitorFragment = (FeedbackFragment) obj;
        int i9 = FeedbackFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(visitorFragment, "this$0");
        if (menuItem.getItemId() != R.id.menu_read) {
          z = false;
          break;
        } else {
          visitorFragment.runDelayed(0L, FeedbackFragment.ClearStateAction.INSTANCE);
          break;
        }
      case 3:
        VideoMatchPage videoMatchPage = (VideoMatchPage) obj;
        int i8 = VideoMatchPage.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(videoMatchPage, "this$0");
        if (menuItem.getItemId() != R.id.action_history) {
          z = false;
          break;
        } else {
            // Opens the videoMatchHistory route through ModalRouter.
            NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(),
              "videoMatchHistory", null, null, 14);
          break;
        }
      case 4:
        EditEmotionQAPage emotionQAFragment = (EditEmotionQAPage) obj;
        int i5 = EditEmotionQAPage.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(emotionQAFragment, "this$0");
        if (menuItem.getItemId() != R.id.action_save) {
          z = false;
          break;
        } else {
          // An unset adapter throws with the name adapter; otherwise the adapter's current items
          // are saved by a SaveEmotionQAJob launched on the fragment.
          EmotionalQaAdapter emotionalQaAdapter = emotionQAFragment.getQaAdapter();
          if (emotionalQaAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }
          List<EmotionalQA> list = emotionalQaAdapter.items;
          Intrinsics.checkNotNullParameter(list, "data");
          CoroutineScopes.LaunchKt.launch(emotionQAFragment, 0L, new SaveEmotionQAJob(emotionQAFragment, list, null), 7);
          break;
        }
      case 5:
        PropertyListFragment propertyListFragment = (PropertyListFragment) obj;
        int i6 = PropertyListFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(propertyListFragment, "this$0");
        if (menuItem.getItemId() == R.id.action_save) {
          // A null items value is treated as an empty list, so saving with nothing loaded saves an
          // empty selection.
          List list2 = (List) ((ItemListViewModel) propertyListFragment.viewModel.getValue()).items.getValue();
          if (list2 == null) {
            list2 = CollectionsKt.emptyList();
          }
          // Keeps only the selected items, then maps each one to its value. Example: with three
          // items where the first and third are selected, a two-element list of their values is
          // saved.
          ArrayList<Object> arrayList = new ArrayList();
          for (Object obj2 : list2) {
            if (((SelectableItem) obj2).selected) {
              arrayList.add(obj2);
            }
          }
          ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
          for (Object obj3 : arrayList) {
            arrayList2.add(((SelectableItem) obj3).value);
          }
          propertyListFragment.saveSelected(arrayList2);
          return true;
        }
        return false;
      case 6:
        SloganEditPage sloganEditPage = (SloganEditPage) obj;
        int i10 = SloganEditPage.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(sloganEditPage, "this$0");
        if (menuItem.getItemId() != R.id.action_save) {
          z = false;
          break;
        } else {
          sloganEditPage.save();
          break;
        }
      case 7:
        UserPageFragment userPageFragment = (UserPageFragment) obj;
        int i7 = UserPageFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(userPageFragment, "this$0");
        if (menuItem.getItemId() != R.id.action_visitor) {
          z = false;
          break;
        } else {
          userPageFragment.runDelayed(0L, new ProfileEventTracker(userPageFragment));
          break;
        }
      default:
        SayHiReplyEditPage2 sayHiReplyEditPage2 = (SayHiReplyEditPage2) obj;
        int i2 = SayHiReplyEditPage2.CLASS_ID;
        Intrinsics.checkNotNullParameter(sayHiReplyEditPage2, "this$0");
        // Two items set passStrategy on the page's view model: pass sets it to true and agree sets
        // it to false; any other item is not handled.
        if (menuItem.getItemId() == R.id.action_passStrategy) {
          sayHiReplyEditPage2.getViewModel().passStrategy.setValue(Boolean.TRUE);
        } else if (menuItem.getItemId() == R.id.action_agreeStrategy) {
          sayHiReplyEditPage2.getViewModel().passStrategy.setValue(Boolean.FALSE);
        } else {
          z = false;
        }
        break;
    }
    return z;
  }

  /**
   * getEditText can return null; in that case nothing changes.
   */
  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    // The dropdown end icon's listener (material's DropdownMenuEndIconDelegate, package-private in
    // the material 1.6.0 served here): target is the TextInputLayout whose end icon it is.
    TextInputLayout delegate = (TextInputLayout) this.target;
    TextView textView = delegate.getEditText();
    // only a non-editable field hides its end icon from touch exploration
    if (textView != null && textView.getInputType() == 0) {
      // importantForAccessibility 2 is NO and 1 is YES, so the end icon is hidden from
      // accessibility while touch exploration is on and is restored when it turns off.
      ViewCompat.setImportantForAccessibility(delegate.findViewById(com.google.android.material.R.id.text_input_end_icon), enabled ? 2 : 1);
    }
  }

  /**
   * kind and target are fixed at construction, so one instance serves one target and, in
   * onMenuItemClick, one branch.
   */
  public MultiActionListener(int i, Object obj) {
    kind = i;
    target = obj;
  }
}
