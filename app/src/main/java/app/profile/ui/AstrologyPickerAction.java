/*
 * Coroutine body that opens a single-choice picker for the profile edit page. It flags the page as
 * having unsaved changes and reads the option array from the container view's resources and the
 * title from the page. It then opens the "singlePicker" route through ModalRouter with those
 * values and an AstrologyInputHandler bound to the page. The body has no suspension points and
 * finishes in one invokeSuspend call.
 */
package app.profile.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$8$1", f="ProfileEditPage.kt", l={}, m="invokeSuspend")
public final class AstrologyPickerAction
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final View container;
  public final ProfileEditPage page;
  
  public AstrologyPickerAction(View paramView, Continuation paramContinuation, ProfileEditPage paramProfileEditPage)
  {
    super(2, paramContinuation);
    this.container = paramView;
    this.page = paramProfileEditPage;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    // Rethrows a failure result; on a normal start the value here is Unit from invoke.
    ResultKt.throwOnFailure(paramObject);
    // The container must be a LinearLayout or this cast throws ClassCastException before the page
    // is marked changed.
    View localView = (LinearLayout)this.container;
    ProfileEditPage localProfileEditPage = this.page;
    // Set as soon as the picker is requested, regardless of what the user later chooses.
    localProfileEditPage.hasUnsavedChanges = true;
    NavigationHost localNavigationHost = ModalRouter.getInstance();
    Pair[] arrayOfPair = new Pair[2];
    Context localContext = localView.getContext();
    // Kotlin's check throws NullPointerException with this text if the value is null; the array
    // check below works the same way.
    Intrinsics.checkNotNullExpressionValue(localContext, "this.context");
    String[] arrayOfString = localContext.getResources().getStringArray(2130903041);
    Intrinsics.checkNotNullExpressionValue(arrayOfString, "context.resources.getStr\u2026(R.array.astrology_array)");
    arrayOfPair[0] = new Pair("list", arrayOfString);
    String str = localProfileEditPage.getString(2131886176);
    arrayOfPair[1] = new Pair("title", str);
    NavigationHost.RequestClientCompanion.openForResult(localNavigationHost, "singlePicker", MapsKt.mapOf(arrayOfPair), new AstrologyInputHandler(localProfileEditPage), 12);
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Called by launch with the scope and completion. A fresh instance is created and run
    // immediately with Unit.
    return ((AstrologyPickerAction)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation<?> paramContinuation)
  {
    // Copies the view and page into the new instance; the scope argument is dropped.
    return new AstrologyPickerAction(this.container, paramContinuation, this.page);
  }
}
