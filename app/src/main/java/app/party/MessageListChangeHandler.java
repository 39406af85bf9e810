/*
 * Decides whether the page that PartySessionVM shows must be rebuilt after a party's stored
 * message list changes. It builds a range from the first and last changed message ids and compares
 * it with the shown page's range. On overlap it rebuilds the page from the repository over the
 * union of both ranges, trims it for next or latest fetches, and dispatches it. A change away from
 * the page only launches LastPageNotify when the page trails the newest stored message by more
 * than 100 ids. With no page, or an empty one, a non-empty change launches LastPageNotify.
 */
package app.party;

import android.util.Log;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.party4.MsgListChange;
import app.party4.PMsgPage;
import app.party4.PartyRepo;
import pb.chat.ChatMessage;
import pb.group.PartyMessageFetchType;
import kotlin.Unit;
import kotlin.ranges.LongRange;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class MessageListChangeHandler extends Lambda implements Function1 {
   public final PartySessionVM this$0;

   public MessageListChangeHandler(PartySessionVM viewModel) {
      super(1);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      MsgListChange change = (MsgListChange)o;
      PartySessionVM vm = this.this$0;
      // A null change is replaced by a MsgListChange built from the party id alone and is then
      // handled like any other change.
      if (change == null) {
         change = new MsgListChange(vm.partyId);
      }

      List messages = change.messages;
      // An empty change leaves the page untouched and returns Unit.
      if (!messages.isEmpty()) {
         Object rangeCompanion = LongRange.Companion;
         // If the first id exceeds the last, the LongRange is empty, so none of the
         // changedRange.contains tests below can succeed.
         long firstId = ((ChatMessage)CollectionsKt.first(messages)).getMessageId();
         long lastId = ((ChatMessage)CollectionsKt.last(messages)).getMessageId();
         LongRange changedRange = new LongRange(firstId, lastId);
         if (com.google.gson.internal.g_2.a) {
            String s = "on party:" + vm.partyId + " msg list change! size : " + messages.size() + ": " + changedRange;
            if (s != null) {
               Log.v("PartySessionVM/P", s.toString());
            }
         }

         PMsgPage pageInfo = vm.pageInfo;
         // Without a page, or with an empty one, there is nothing to compare against, so the else
         // branch launches LastPageNotify.
         if (pageInfo != null && !pageInfo.isEmpty()) {
            pageInfo = vm.pageInfo;
            // vm.pageInfo is read again at each use; a null at any of these reads throws the
            // uninitialized-property exception for pageInfo.
            if (pageInfo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
               throw null;
            }

            // Four tests detect overlap: the change range holds the page's first or last id, or
            // the page range holds the change's first or last id. Any one that succeeds skips
            // ahead to the merge below.
            boolean containsStart = changedRange.contains(pageInfo.range.getFirst());
            long changedEnd = changedRange.getLast();
            if (!containsStart) {
               pageInfo = vm.pageInfo;
               if (pageInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                  throw null;
               }

               if (!changedRange.contains(pageInfo.range.getLast())) {
                  pageInfo = vm.pageInfo;
                  if (pageInfo == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                     throw null;
                  }

                  if (!pageInfo.range.contains(firstId)) {
                     pageInfo = vm.pageInfo;
                     if (pageInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                        throw null;
                     }

                     if (!pageInfo.range.contains(changedEnd)) {
                        // The change does not overlap the shown page; reload only when far behind the latest message
                        long partyId = vm.partyId;
                        // When the repository returns no latest id, nothing is launched.
                        Long latestId = PartyRepo.getLastMessageId(partyId);
                        if (latestId != null) {
                           long latest = latestId;
                           pageInfo = vm.pageInfo;
                           if (pageInfo == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                              throw null;
                           }

                           // Example: a page ending at 500 with latest 650 differs by 150 and
                           // launches LastPageNotify; latest 580 differs by 80 and does nothing.
                           if (latest - pageInfo.range.getLast() > 100L) {
                              BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LastPageNotify(vm, null));
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  }
               }
            }

            // The change overlaps the shown page: reload the union of both ranges
            long partyId = vm.partyId;
            pageInfo = vm.pageInfo;
            if (pageInfo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
               throw null;
            }

            // Example: page 100..200 and change 180..230 give the range 100..231, its end being
            // one past the larger last id.
            long start = Math.min(firstId, pageInfo.range.getFirst());
            pageInfo = vm.pageInfo;
            if (pageInfo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
               throw null;
            }

            long end = Math.max(changedEnd, pageInfo.range.getLast()) + 1L;
            LongRange mergedRange = new LongRange(start, end);
            PMsgPage page = PartyRepo.filterMessages(partyId, mergedRange);
            if (com.google.gson.internal.g_2.c) {
               String s = "lastId1=" + page.lastMessageId;
               if (s != null) {
                  Log.i("PartySessionVM/P", s.toString());
               }
            }

            PartyMessageFetchType type = PartyMessageFetchType.PMFT_Next;
            PartyMessageFetchType fetchType = change.fetchType;
            // Only PMFT_Next and PMFT_Latest fetches pass the page through shrinkMsgList; other
            // fetch types dispatch the full merged page.
            if (fetchType == type || fetchType == PartyMessageFetchType.PMFT_Latest) {
               page = vm.shrinkMsgList(page);
            }

            if (com.google.gson.internal.g_2.c) {
               String s = "lastId2=" + page.lastMessageId;
               if (s != null) {
                  Log.i("PartySessionVM/P", s.toString());
               }
            }

            if (com.google.gson.internal.g_2.c) {
               StringBuilder builder = new StringBuilder("related message list change, old:");
               pageInfo = vm.pageInfo;
               if (pageInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                  throw null;
               }

               String s = builder.append(pageInfo.range).append(" new:").append(changedRange).append(". to ui: ").append(page.range).toString();
               if (s != null) {
                  Log.i("PartySessionVM/P", s.toString());
               }
            }

            vm.dispatchPageInfo(page);
         } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LastPageNotify(vm, null));
         }
      }

      return Unit.INSTANCE;
   }
}
