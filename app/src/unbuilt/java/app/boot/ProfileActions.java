package app.boot;

import ah.UserTimelineViewModel;

import pub.fury.meta.Failure;

import sc.Continuation;

import app.result.Result;

/**
 * Suspend-style call: the result comes back through the continuation, not as a plain return value.
 */
public interface ProfileActions {
  Object loadItems(UserTimelineViewModel userTimelineViewModel,
                   Continuation<? super Result<ItemInfo>> continuation);

  Object handleFailure(Failure failure, androidx.appcompat.app.c_2 alertDialog, ErrorCallback callback);
}
