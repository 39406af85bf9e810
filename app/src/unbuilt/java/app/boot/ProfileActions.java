package app.boot;

import ah.UserTimelineViewModel;

import pub.fury.meta.Failure;

import kotlin.coroutines.Continuation;

import app.result.Result;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Suspend-style call: the result comes back through the continuation, not as a plain return value.
 */
public interface ProfileActions {
  Object loadItems(UserTimelineViewModel userTimelineViewModel,
                   Continuation<? super Result<ItemInfo>> continuation);

  Object handleFailure(Failure failure, AppCompatActivity alertDialog, ErrorCallback callback);
}
