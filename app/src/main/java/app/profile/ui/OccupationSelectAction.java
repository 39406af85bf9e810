/*
 * Coroutine body that makes one occupation entry the only selected one in an OccupationAdapter,
 * then refreshes the list. It walks the adapter's occupations with a running index and sets each
 * entry's selected flag to whether its index equals the stored position. It then calls
 * notifyDataSetChanged so every row rebinds. It runs to completion in a single invokeSuspend call.
 */
package app.profile.ui;

import android.view.View;

import cn.jalvatra.android.api.profile.OccupationSubModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;

@DebugMetadata(c="cn.jalvatra.android.features.profile.RightAdapter$onBindViewHolder$lambda$2$$inlined$OnClick$default$1$1", f="OccupationTwinListSelectPage.kt", l={}, m="invokeSuspend")
public final class OccupationSelectAction
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final View view1;
  public final OccupationAdapter adapter;
  public final int position;
  
  public OccupationSelectAction(View paramView, Continuation paramContinuation, OccupationAdapter paramOccupationAdapter, int paramInt)
  {
    super(2, paramContinuation);
    this.view1 = paramView;
    this.adapter = paramOccupationAdapter;
    this.position = paramInt;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    ResultKt.throwOnFailure(paramObject);
    OccupationAdapter localOccupationAdapter = this.adapter;
    Iterator<OccupationSubModel> localIterator = localOccupationAdapter.occupations.iterator();
    int i = 0;
    // Mark only the clicked entry as selected
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      int j = i + 1;
      // Fires only if the int index has wrapped negative past Integer.MAX_VALUE;
      // throwIndexOverflow throws, so the line after it is not reached.
      if (i < 0)
      {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      OccupationSubModel localOccupationSubModel = (OccupationSubModel)localObject;
      // Example: with three entries and position 1 the flags become false, true, false. A position
      // outside 0 to size minus 1 leaves every entry unselected.
      localOccupationAdapter.occupations.get(i).selected = i == this.position;
      i = j;
    }
    // The whole list is refreshed because the previously selected row may sit anywhere in it.
    localOccupationAdapter.notifyDataSetChanged();
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Called by launch; a fresh instance for the given continuation runs at once with Unit.
    return ((OccupationSelectAction)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Continuation create(Object paramObject, Continuation<?> paramContinuation)
  {
    OccupationAdapter localOccupationAdapter = this.adapter;
    int i = this.position;
    return new OccupationSelectAction(this.view1, paramContinuation, localOccupationAdapter, i);
  }
}
