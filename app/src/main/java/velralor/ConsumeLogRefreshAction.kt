package velralor

import kotlin.coroutines.Continuation

class ConsumeLogRefreshAction(
    private val viewModel: ConsumeLogVM
) : Function2<Any?, Any?, Any?> {

    /** The form the consume-log screen launches it in (the continuation comes from the launch). */
    constructor(viewModel: ConsumeLogVM, continuation: Continuation<*>?) : this(viewModel)

    /** Runs [invoke] as a launch block: the launch's scope (unused) and its continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { invoke() }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }

    suspend operator fun invoke() {
        // Start from the first page because this is a full reload that replaces the list.
        viewModel.page = 0
        viewModel.fetchConsumeLogs(true)
    }
}
