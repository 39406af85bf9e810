package app.assistant

/**
 * The reply editor's "open the upload choice for reply [replyIndex]" action under the name
 * SayHiReplyEditPage.openReplyEditor runs it by: [ShowReplySelectionAction], as a () -> Unit.
 */
internal fun UserPage(fragment: SayHiReplyEditPage, replyIndex: Int): () -> Unit {
    val action = ShowReplySelectionAction(fragment, replyIndex)
    return { action.invoke() }
}
