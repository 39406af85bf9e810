package app.party2

import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import pub.fury.meta.Failure

/** Runs [action] with the failure when this result is an error; gives the result back. */
internal inline fun <T> Result<T>.onFailure(action: (Failure) -> Unit): Result<T> {
    if (this is Result.Error) action(error)
    return this
}

/** Runs [action] with the value when this result is a success; gives the result back. */
internal inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    return this
}

/**
 * Marks the member [userId] as greeted in [PartyMemberListViewModel.members] (as
 * ChangeToSayStatusAction does): the first member with that id is replaced by its copy with
 * hasSayHi set, and a new list is published. An unknown id, or no list, changes nothing.
 */
fun PartyMemberListViewModel.changedStatusTo(userId: Long) {
    val list = members.value?.toMutableList() ?: mutableListOf()
    val member = list.firstOrNull { it.id == userId } ?: return
    list[list.indexOf(member)] = UserInfo.copy(member, false, true, -257)
    members.value = list.toList()
}
