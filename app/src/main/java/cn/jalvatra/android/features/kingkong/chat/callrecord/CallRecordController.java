/*
 * Builds one call-record row per CallRecord from its 0-based position, the user's avatar, name and
 * status flags, and a status label derived from the end status, the caller flag and the end
 * reason. The second build argument, allowRecall, affects only the diamond flag, and null there
 * counts as false. Item, avatar and recall taps go through per-row actions that read the
 * controller's callbacks at tap time. So the callbacks can be set with OnItemClick, OnAvatarClick
 * and OnRecallClick after building, and reset clears all three together.
 */
package cn.jalvatra.android.features.kingkong.chat.callrecord;

import app.callrecord.CallRecordModelBuilder;
import app.login.LoginManager;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatCallStatus;

public class CallRecordController extends Typed2EpoxyController<List<CallRecord>, Boolean> {

	private Function1<? super CallRecord, Unit> onItemClick;
	private Function1<? super CallRecord, Unit> onAvatarClick;
	private Function1<? super CallRecord, Unit> onRecallClick;

	@Override
	public void buildModels(List<CallRecord> callRecordList, Boolean allowRecall) {

		if (callRecordList == null) {
			return;
		}

		Iterator<CallRecord> iterator = callRecordList.iterator();
		int position = 0;
		while (iterator.hasNext()) {
			CallRecord callRecord = iterator.next();
			// The index check throws if the running position has overflowed past Integer.MAX_VALUE
			// into negative numbers.
			int i = position + 1;
			if (position < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			CallRecord callRecord2 = callRecord;
			CallRecordModelBuilder item = new CallRecordModelBuilder();
			item.setPosition(position);

			String buildCallRecordEndStr = buildCallRecordEndStr(callRecord2.getCallStatus(),
					callRecord2.getCallIsMe(), callRecord2.getEndReason());
			// A null avatar or nickname becomes an empty string.
			item.setHeaderImageUrl(callRecord2.getUserInfo().getAvatar() == null ? "" : callRecord2.getUserInfo().getAvatar());
			item.setName(callRecord2.getUserInfo().getNickname() == null ? "" : callRecord2.getUserInfo().getNickname());
			item.setDurationDesc(callRecord2.getDurationDesc());
			item.setTime(callRecord2.getTime());
			item.setVideoCall(callRecord2.getIsVideo());
			item.setOnline(callRecord2.getUserInfo().getOnline());
			// The busy flag shows only for a female user.
			item.setBusy((callRecord2.getUserInfo().getIsBusy()) && LoginManager.isFemale());
			item.setVip(callRecord2.getUserInfo().getIsVip());
			item.setDiamond(callRecord2.getUserInfo().getIsDiamond() && allowRecall != null && allowRecall);
			item.setCallStatusStr(buildCallRecordEndStr);
			item.setOnItemClick(new ItemClickAction(callRecord2));
			item.setOnHeaderClick(new HeaderClickAction(callRecord2));
			item.setOnRecallClick(new RecallClickAction(callRecord2));
			add(item);
			position = i;

		}
	}

	/**
	 * Maps an end status to its label text. A null status, which forNumber gives for an unknown
	 * number, or a status with no case here yields an empty string.
	 */
	private String buildCallRecordEndStr(ChatCallStatus callStatus, boolean callIsMe, String callEndReason) {
		String str = "";
		if (callStatus == null) {
			return str;
		}
		// Normal and Busy pick their label by the caller flag: for example, Busy with callIsMe
		// false gives 未接听, and with true gives 对方忙线未接.
		switch (callStatus) {
			case CallStatus_Normal: {
				if (callIsMe) {
					str = "去电";
				} else {
					str = "来电";
				}
				break;
			}
			case CallStatus_Received: {

				str = "已接听";
				break;
			}
			case CallStatus_Refuse: {

				str = "已拒绝";
				break;
			}
			case CallStatus_Timeout: {
				// Timeout splits further on the end reason string. With callIsMe true, both known
				// reasons give 对方超时未接听. Otherwise REMOTE_ANSWER_TIMEOUT gives 未接来电 and
				// ANSWER_TIMEOUT gives 超时未接听, and any other reason, null included, gives 已超时.
				if (Intrinsics.areEqual(callEndReason, "REMOTE_ANSWER_TIMEOUT")) {
					if (callIsMe) {
						str = "对方超时未接听";
					} else {
						str = "未接来电";
					}
				} else if (Intrinsics.areEqual(callEndReason, "ANSWER_TIMEOUT")) {
					if (callIsMe) {
						str = "对方超时未接听";
					} else {
						str = "超时未接听";
					}
				} else {
					str = "已超时";
				}
				break;
			}
			case CallStatus_Cancel: {
				str = "已取消";
				break;
			}
			case CallStatus_Busy: {
				if (!callIsMe) {
					str = "未接听";
				} else {
					str = "对方忙线未接";
				}
				break;
			}
			case CallStatus_Arrears: {
				str = "余额不足";
				break;
			}
		}
		return str;
	}

	/**
	 * Each setter rejects a null action; use reset to clear the callbacks.
	 */
	public final void OnAvatarClick(Function1<? super CallRecord, Unit> action) {
		Intrinsics.checkNotNullParameter(action, "action");
		this.onAvatarClick = action;
	}

	public final void OnItemClick(Function1<? super CallRecord, Unit> action) {
		Intrinsics.checkNotNullParameter(action, "action");
		this.onItemClick = action;
	}

	public final void OnRecallClick(Function1<? super CallRecord, Unit> action) {
		Intrinsics.checkNotNullParameter(action, "action");
		this.onRecallClick = action;
	}

	public final void reset() {
		this.onItemClick = null;
		this.onAvatarClick = null;
		this.onRecallClick = null;
	}

	/**
	 * Each action holds its own record and reads the callback field only when tapped, so a
	 * callback that is still null at that moment makes the tap do nothing.
	 */
	private class ItemClickAction extends Lambda implements Function0 {

		final CallRecord record;

		ItemClickAction(CallRecord record) {
			super(0);
			this.record = record;
		}

		@Override
		public final Object invoke() {
			Function1 function1 = CallRecordController.this.onItemClick;
			if (function1 != null) {
				function1.invoke(this.record);
			}

			return Unit.INSTANCE;
		}
	}

	private class HeaderClickAction extends Lambda implements Function0 {

		final CallRecord record;

		HeaderClickAction(CallRecord record) {
			super(0);
			this.record = record;
		}

		@Override
		public final Object invoke() {
			Function1 function1 = CallRecordController.this.onAvatarClick;
			if (function1 != null) {
				function1.invoke(this.record);
			}

			return Unit.INSTANCE;
		}
	}

	private class RecallClickAction extends Lambda implements Function0 {

		final CallRecord record;

		RecallClickAction(CallRecord record) {
			super(0);
			this.record = record;
		}

		@Override
		public final Object invoke() {
			Function1 function1 = CallRecordController.this.onRecallClick;
			if (function1 != null) {
				function1.invoke(this.record);
			}

			return Unit.INSTANCE;
		}
	}
}
