/*
 * Keeps a stack of route entries for one host activity and turns navigation requests into queued
 * actions that change it on the main thread. Path strings are parsed by routeParser, each parse
 * result becomes a StackEntry from the first interceptor that builds one or else from buildStack,
 * and the public pushRoute compares the new chain with the current stack to queue pops and then a
 * push or refresh. Every action goes through enqueueAction: posted runnables are tracked in
 * pendingRunnables so resetOnError can cancel them, while pendingActions holds actions that
 * drainPending runs one after another. In the code here, routeStack, pendingActions and
 * pendingRunnables are only changed while locked on themselves, and the released flag stops
 * further draining once set.
 */
package app.fragmentstack

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ui3.EmptyActivityCallbacks
import com.google.gson.internal.LogFlags
import app.ui.base.BaseRouterActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import location.getOrNull
import app.navigation.CallbackResult
import app.navigation.FragmentRouteSpec
import app.navigation.MatchMode
import app.navigation.ModalRoute
import app.navigation.ModalRouter
import app.navigation.ModalStack
import app.navigation.NavigationHandler
import app.navigation.NavigationHost
import app.navigation.NoRouteFoundStack
import app.navigation.PageHostRoute
import app.navigation.PageHostStack
import app.navigation.PageRoute
import app.navigation.PageStack
import navigation.PathMatcher
import app.navigation.ResultCallback
import navigation.RouteDescriptor
import app.navigation.RouteListener
import app.navigation.RouterHost
import app.navigation.StackDiff
import app.navigation.StackEntry
import app.navigation.Transition
import app.navigation.ValueCallback
import navigation.toBundle
import app.navigation2.CreateStackReq
import app.navigation2.NavigationController
import app.navigation2.Navigator
import app.navigation2.RoutingReq
import app.route.AppRouteInterceptor
import routing.ParseResult
import routing.Router
import subrouter.BroadcastRegistry
import subrouter.SubFragmentNavigator
import subrouter.SubRouter
import app.tagging.PathResolver
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives activity lifecycle callbacks only after restoreState registers it with the application,
 * and unregisters itself when the host activity is about to be destroyed.
 */
class FragmentRouter(
  hostAct: BaseRouterActivity,
  val routeParser: Router,
  @JvmField
  internal val config: RouterHost
) : EmptyActivityCallbacks(), NavigationHost,NavigationController {
  /**
   * Set by pop and showModalFragment from config lookups; the current getter reads it under the
   * routeStack lock.
   */
  @JvmField
  var currentFragment: Fragment? = null
  /**
   * Must be assigned before createTransition runs, since that passes it to SubFragmentNavigator;
   * reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var tagManager: PathResolver

  private val hostActivity: AppCompatActivity = hostAct

  override fun close() {
    interceptors +=AppRouteInterceptor
  }

  /**
   * Set only by resetOnError; once true, enqueueAction neither takes the direct path nor drains
   * the queue.
   */
  @JvmField
  val released = AtomicBoolean(false)

  fun enqueueContext(context: String) {
    enqueueAction(CallbackAction(context))
  }

  fun postToMain(task: () -> Unit) {
    // An object expression is used so that this inside run is the runnable itself, which lets it
    // remove itself from pendingRunnables after the task; the set therefore holds only tasks that
    // have not finished, which resetOnError cancels.
    val runnable = object : Runnable {
      override fun run() {
        task()
        synchronized(pendingRunnables) {
          pendingRunnables.remove(this)
        }
      }
    }
    synchronized(pendingRunnables) {
      pendingRunnables.add(runnable)
    }
    mainHandler.post(runnable)
  }

  fun enqueueAction(action: Action) {
    // Direct path: when the queue is empty at call time and the router is live, the action is
    // posted to run alone through ActionRunner. The check happens on the caller's thread before
    // anything is queued, so two quick calls on an empty queue both take this path.
    if (synchronized(pendingActions) { pendingActions.isEmpty() } && !released.get()) {
      postToMain { runAfterTransactions(ActionRunner(action)) }
      return
    }
    // Appending inside the posted task keeps the queue in post order and changes it only on the
    // main thread.
    postToMain {
      synchronized(pendingActions) { pendingActions.offerLast(action) }
      if (!released.get()) {
        drainPending()
      }
    }
  }

  // Runs the action right away, or defers it until the host is resumed.
  fun runAfterTransactions(action: () -> Unit) {
    // The action runs at once only when config reports a non-empty stack; otherwise
    // launchWhenResumed waits until the host is resumed and is cancelled with its lifecycleScope.
    if (!config.isStackEmpty())
      action()
    else hostActivity.lifecycleScope.launchWhenResumed { action() }
  }

  /**
   * The last element is the top; peekRoute and isAvailable read it with peekLast.
   */
  @JvmField
  val routeStack = ArrayDeque<StackEntry<*>>()
  /**
   * drainPending reads the head with peekFirst and leaves it in the deque.
   */
  @JvmField
  val pendingActions = ArrayDeque<Action>()
  /**
   * Keeps posting order, so resetOnError removes callbacks in that order.
   */
  private val pendingRunnables = linkedSetOf<Runnable>()
  /**
   * Consulted in list order by resolveRoute, isRouteActive, resolveArgs and containsRoute, where
   * the first non-null answer wins.
   */
  @JvmField
  val interceptors = mutableListOf<Navigator>()
  private val mainHandler = Handler(Looper.getMainLooper())


  /**
   * Only the top entry counts: with stack a, b, isAvailable("a") is false while hasRoute("a") can
   * be true.
   */
  override fun isAvailable(path:String): Boolean {
    synchronized(routeStack){
      return peekRoute()?.path == path
    }
  }

  @JvmField
  val listeners = mutableListOf<RouteListener>()

  fun forEachListener(block: (RouteListener) -> Unit) {
    synchronized(listeners) {
      // Iterates a copy so a listener may add or remove listeners during the call; the lock stays
      // held while callbacks run.
      listeners.toMutableList().forEach(block)
    }
  }

  /**
   * Returns without effect on an empty queue; otherwise runs the head action and then
   * ScheduleDrain, through runAfterTransactions.
   */
  fun drainPending() {
    val nextAction = synchronized(pendingActions) {
      pendingActions.peekFirst()
    } ?: return
    val callback = ScheduleDrain(this)
    runAfterTransactions(ActionThenCallback(nextAction, callback))
  }

  // Pops entries above the given one; the inclusive mode also pops the entry itself.
  fun pop(entry: StackEntry<*>, mode: MatchMode, force: Boolean): PopResult {
    synchronized(routeStack) {
      // If config.popBackStack refuses, the stack is left untouched and only the current top is
      // reported.
      val flags = if (mode == MatchMode.Exclusive) 0 else 1
      if (!config.popBackStack(entry.tag, flags, force)) {
        return PopResult(emptyList(), peekRoute())
      }
      val popped = ArrayList<StackEntry<*>>()
      // Without force the loop stops once a single entry remains, keeping the root. Example: stack
      // A, B, C, popping to A: C and B go; in Inclusive mode A stays too, because only one entry
      // is left and force is false.
      while (routeStack.peekLast() != entry) {
        if (!force && routeStack.size <= 1) {
          break
        }
        val last = routeStack.pollLast()
        if (last != null) {
          popped.add(last)
        }
      }
      if (mode == MatchMode.Inclusive && (force || routeStack.size > 1)) {
        val last = routeStack.pollLast()
        if (last != null) {
          popped.add(last)
        }
      }
      val top = routeStack.peekLast()
      // When the stack has been emptied, the top fragment comes from config instead of an entry
      // lookup.
      currentFragment = if (top != null) config.findFragmentOrNull(top) else config.getTopFragment()
      return PopResult(popped, top)
    }
  }

  fun logStacks(s: String) {
    val top = currentFragment
    val stacks = routeStack.joinToString { it.tag }
    // Output appears only when LogFlags.info is set.
    if (LogFlags.info) Log.i("ROUTER", "[$s] current=${top?.tag} HASH=${top?.hashCode()} stacks=$stacks")
  }

  /**
   * Only the first call tears the router down: it clears the stack and queue, cancels posted
   * runnables and runs ResetRouterAction. ModalRouter.onModalChanged is invoked on every call,
   * including later ones.
   */
  fun resetOnError(stackEntry: StackEntry<*>, modal: Fragment, result: Any?) {
    if (!released.get()) {
      released.set(true)
      synchronized(routeStack) { routeStack.clear() }
      synchronized(pendingActions) { pendingActions.clear() }
      synchronized(pendingRunnables) {
        // Removing the callbacks keeps tasks posted before the reset from running afterwards.
        pendingRunnables.forEach { runnable -> mainHandler.removeCallbacks(runnable) }
        pendingRunnables.clear()
      }
      runAfterTransactions(ResetRouterAction(this))
    }
    ModalRouter.onModalChanged?.invoke(stackEntry, modal, result)

  }

  fun dispatchPop(test: (StackEntry<*>) -> Boolean, mode: MatchMode = MatchMode.Inclusive) {
    synchronized(routeStack) {
      // Each interceptor receives a copy of the stack; the first one that returns true takes over
      // and nothing is queued.
      interceptors.forEach { interceptor ->
        if (interceptor.handleRouteList(ArrayList(routeStack), test, this) == true) return
      }
      // dispatch pops the matched entry too; an Exclusive pop keeps it.
      if (mode == MatchMode.Exclusive) return enqueueAction(PopToPredicateAction(test, this, mode))
      // Default Inclusive mode reaches this line and queues PopToPredicateAction without a mode.
      dispatch(test)
    }
  }


  override val current: Fragment?
    get() = synchronized(routeStack) { currentFragment }

  override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
    super.onActivityPostSaveInstanceState(activity, outState)
    // Drops the fragment state saved by the framework and by the saved-state registry, so
    // fragments are not restored automatically when the activity is recreated.
    outState.remove("android:fragments")
    val bundle = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") ?: return
    bundle.remove("android:support:fragments")
  }

  override fun onActivityPreDestroyed(activity: Activity) {
    super.onActivityPreDestroyed(activity)
    // The application reports every activity's end (a permission prompt's too): only the host's own ends the router's.
    if (activity !== hostActivity) return
    activity.application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun hasRoute(path: String): Boolean {
    synchronized(routeStack) {
      // Searches from the bottom, and the first entry with that path counts only if config still
      // finds its fragment.
      val entry = routeStack.firstOrNull { es -> es.path == path } ?: return false
      return config.findFragmentOrNull(entry) != null
    }
  }


  /**
   * Picks the entry class from the route kind; a non-empty request tag replaces the entry's own
   * tag, a FragmentRouteSpec becomes NoRouteFoundStack, and any other route type throws. The
   * transition is copied onto every built entry.
   */
  override fun <T : Fragment> buildStack(request: CreateStackReq<T>): StackEntry<*> {
    val extras = request.routeReq.extras
    val path = request.parseResult.path
    val stack: StackEntry<*>
    val tag = request.routeReq.tag
    when (val route = request.parseResult.route) {
      is PageHostRoute -> {
         stack = PageHostStack(path, route, extras?.toBundle(), request.parseResult.subRoutes)
        if (!tag.isNullOrEmpty()) stack.tag = tag
      }

      is PageRoute -> {
         stack = PageStack(path, route, extras?.toBundle())
        if (!tag.isNullOrEmpty()) stack.tag = tag
      }

      is ModalRoute -> {
         stack = ModalStack(path, route as ModalRoute<DialogFragment>, extras?.toBundle())
        if (!tag.isNullOrEmpty()) stack.tag = tag
      }

      is FragmentRouteSpec -> stack = NoRouteFoundStack(path)
      else -> throw IllegalStateException("unhandled route type: ${RouteDescriptor(route)} of ${route.pageType}")
    }
    stack.transition = request.routeReq.transition
    return stack
  }

  /**
   * Used by isBusy and reset when the current fragment is not a NavigationHandler.
   */
  private val fallbackDelegate = NavigationBackHandler(this)

  override fun isBusy() = (current as? NavigationHandler ?: fallbackDelegate).canGoBack()

  override fun reset() {
    (current as? NavigationHandler ?: fallbackDelegate).clearHistory()
  }

  fun <T : Fragment> resolveRoute(request: CreateStackReq<T>): StackEntry<*> {
    interceptors.forEach {
      // The return leaves resolveRoute with the first non-null entry; a null answer moves on to
      // the next interceptor, and buildStack runs only when every one returns null.
      return it.createStack(request,this) ?: return@forEach
    }
    return buildStack(request)
  }

  override fun isRouteActive(path: String): Boolean {
    // A null from canHandle means no answer, so the next interceptor or hasRoute decides.
    interceptors.forEach { interceptor->
      return interceptor.canHandle(path,this) ?: return@forEach
    }
    return hasRoute(path)
  }

  override fun dispatch(test: (StackEntry<*>) -> Boolean) {
    synchronized(routeStack) {
      if (LogFlags.verbose) Log.v("ROUTER", "enqueue pop to")
      enqueueAction(PopToPredicateAction(test, this))
    }
  }

  override fun removeIf(
    test: (StackEntry<*>) -> Boolean
  ) {
    dispatchPop(test)
  }

  override fun popTo(path: String, type: MatchMode) {
    dispatchPop(PathMatcher(path), type)
  }

  /**
   * Runs the block under the routeStack lock; the listeners list is not touched.
   */
  override fun addListener(block: () -> Unit) {
    synchronized(routeStack) {
      block()
    }
  }

  override fun setProperty(item: Any?, type: Class<*>) {
    synchronized(routeStack) {
      enqueueAction(PopToTypeAction(item, this, type))
    }
  }

  override fun resolveArgs(path: String, params: Map<String, String>): Map<String, Any> {
    interceptors.forEach {
      return it.resolveRoute(path, params, this) ?: return@forEach
    }
    return resolveRouteParams(path, params)
  }

  /**
   * Argument types come from the last parse result's route. Example: params count=3 with an Int
   * argument gives 3; a key with no declared type or a String type keeps the text. Other types
   * need a converter in ModalRouter.pendingArgs, or an IllegalArgumentException is thrown; bad
   * numbers throw NumberFormatException. If parsing yields nothing, the input map is returned
   * unchanged.
   */
  override fun resolveRouteParams(s: String, mutableMap: Map<String, String>): Map<String, Any> {
    val routeSpec = parse(s)
    if (routeSpec.isEmpty()) return mutableMap
    val route = routeSpec.last().route
    val args = mutableMapOf<String, Any>()
    mutableMap.forEach { (t, u) ->
      var arg = u as Any
      val argType= route.arguments?.getOrNull(t)
      if (argType != null) {
        when (argType) {
          Int::class.javaPrimitiveType, Int::class.javaObjectType -> arg = u.toInt()
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> arg = u.toBoolean()
          Long::class.javaPrimitiveType, Long::class.javaObjectType -> arg = u.toLong()
          Double::class.javaPrimitiveType, Double::class.javaObjectType -> arg = u.toDouble()
          Float::class.javaPrimitiveType, Float::class.javaObjectType -> arg = u.toFloat()
          String::class.java -> {}
          else -> {
            @Suppress("UNCHECKED_CAST")
            val converter = ModalRouter.pendingArgs.value[argType] as? (Any) -> Any
              ?: throw IllegalArgumentException("unknown argument type")
            arg = converter(arg)
          }
        }
      }
      args[t] = arg
    }
    return args
  }

  override fun <T : Fragment> showFragment(page: T, result: Any?) {
    setProperty(result, page.javaClass)
  }

  /**
   * Accepts only a single segment without any slash, and enqueues a ReplaceAction with that one
   * entry, so it is placed over the current stack without any diffing; the callback is bound to
   * the new entry.
   */
  private fun <T> pushRoute(destination: String, args: Map<String, Any>?, tag: String?, transition: Transition?,
                            callback: ResultCallback<T>?) {
    if (destination.contains("/")) throw IllegalArgumentException("can not push a route start with OR contains /")
    val parseResults = parse(destination)
    if (parseResults.isEmpty() || parseResults.size > 1) throw IllegalArgumentException("destination error on push: $destination")
    val route = resolveRoute(CreateStackReq(parseResults.first(), RoutingReq(destination, args, tag, transition)))
    if (LogFlags.verbose) Log.v("ROUTER", "push route $destination")
    @Suppress("UNCHECKED_CAST")
    route.resultCallback = callback as ResultCallback<Any>?
    if (callback!= null && LogFlags.verbose) Log.v("ROUTER", "bind callback:" + callback + "@" + callback.hashCode() + " for " + route.path + "@" + route.hashCode())
    val nexts = listOf(route)
    enqueueAction(ReplaceAction(nexts,this))
  }

  override fun replaceRoute(destination: String, args: Map<String, Any>?, tag: String?, transition: Transition?) {
    pushRouteWithCallback<Any?>(destination, args, tag, transition, null)
  }

  /**
   * Only the last segment receives args, tag and transition. A destination without a leading slash
   * appends every resolved entry; an absolute one is diffed against the current stack.
   */
  override fun pushRoute(destination: String, args: Map<String, Any>?, tag: String?, transition: Transition?) {
    val parseResults = parse(destination)
    val nexts = parseResults.mapIndexed { index, parseResult ->
      if (index != parseResults.size - 1) {
        resolveRoute(CreateStackReq(parseResult, RoutingReq(destination, null, null, null)))
      } else {
        val req = RoutingReq(destination, args, tag, transition)
        resolveRoute(CreateStackReq(parseResult, req))
      }
    }.toList()
    val currentStacks = synchronized(routeStack) { ArrayList(routeStack) }
    val currentList = currentStacks.toList()
    if (!destination.startsWith("/")) {
      enqueueAction(ReplaceAction(nexts, this))
      if (LogFlags.verbose) {
        Log.v("ROUTER", "Route to $destination, /" + (currentStacks + nexts).joinToString("/") { it.path })
      }
      return
    }
    // Index of the last entry shared by the current stack and the new one, or -1.
    val lastIndex = Math.min(currentList.size, nexts.size) - 1
    var commonIndex = -1
    if (lastIndex >= 0) {
      var previous = -1
      commonIndex = 0
      // Example: current a, b, c and new a, b, d give lastIndex 2; indices 0 and 1 match and 2
      // does not, so commonIndex becomes 1. Identical a, b lists stop at lastIndex with
      // commonIndex 1; a mismatch at index 0 leaves -1.
      while (true) {
        val old = currentList[commonIndex]
        val next = nexts[commonIndex]
        if (next.path == old.path && next.route.pageType == old.route.pageType) {
          if (commonIndex != lastIndex) {
            previous = commonIndex
            commonIndex++
            continue
          }
          break
        }
        commonIndex = previous
        break
      }
    }
    // With no shared prefix, everything current is popped and everything new pushed. Otherwise,
    // for a, b, c against a, b, d, start is 2, so c is popped and d pushed.
    val start = commonIndex + 1
    val diff = if (start == 0) {
      StackDiff(commonIndex, currentList.toList(), nexts.toList())
    } else {
      var toPush: List<StackEntry<*>> = emptyList()
      val toPop: List<StackEntry<*>> = if (start < currentList.size) {
        listOf(*currentList.subList(start, currentList.size).toTypedArray())
      } else if (start == currentList.size) {
        toPush
      } else {
        listOf(*currentList.toTypedArray())
      }
      if (start < nexts.size) {
        toPush = listOf(*nexts.subList(start, nexts.size).toTypedArray())
      } else if (start != nexts.size) {
        toPush = listOf(*nexts.toTypedArray())
      }
      StackDiff(commonIndex, toPop, toPush)
    }
    val lastCommon = diff.sameIndex
    val toPop = diff.diffLeft
    val toPush = diff.diffRight
    // Pops only when something must go and the case is not that of removing the whole stack with
    // nothing to push. With a shared prefix, the first entry to drop is matched by identity and
    // popped inclusively, which removes everything above it; without one, PopAllAction clears the
    // stack.
    if ((toPop.size < currentStacks.size || toPush.isNotEmpty()) && toPop.isNotEmpty()) {
      if (lastCommon >= 0) {
        val first = toPop.first()
        dispatchPop({ it == first })
      } else {
        synchronized(routeStack) {
          if (LogFlags.info) Log.i("ROUTER", "enqueue pop all route")
          enqueueAction(PopAllAction(this))
        }
      }
    }
    // When nothing differs, for example a, b against a, b, the newly resolved last entry is passed
    // to RefreshAction.
    if (toPush.isNotEmpty()) {
      enqueueAction(ReplaceAction(toPush, this))
    } else {
      val last = nexts.last()
      enqueueAction(RefreshAction(destination, last, this))
    }
  }

  override fun <T> pushRouteWithCallback(
    destination: String, args: Map<String, Any>?, tag: String?,
    transition: Transition?,
    callback: ((T) -> Unit)?
  ) {
    // A null callback stays null, so replaceRoute binds no result callback.
    pushRoute(destination, args, tag, transition, if (callback == null) null else ValueCallback(callback))
  }

  override fun createTransition(fragment: Fragment,
    childFragmentManager: FragmentManager,
    containerViewId: Int,
    broadcastRegistry: BroadcastRegistry.Listener
  ): SubRouter {
    val navigator = SubFragmentNavigator(
      childFragmentManager,
      containerViewId,
      tagManager, config.classLoader
    )
    // requireArguments throws when the fragment has no arguments, and the non-null assertion
    // throws when the arguments lack a string under this key.
    val path = fragment.requireArguments().getString("__path")!!
    return SubRouter(path, navigator, routeParser, broadcastRegistry)
  }

  override fun restoreState(activity: FragmentActivity, bundle: Bundle?) {
    // The bundle is only logged; registering here is what makes the lifecycle callbacks above run.
    activity.application.registerActivityLifecycleCallbacks(this)
    if (LogFlags.debug) Log.d("ROUTER", "on Host create: $bundle")
  }

  override fun <T : DialogFragment> showModalFragment(modal: T, result: Any?) {
    if (LogFlags.verbose) Log.v("ROUTER", "onModalCancel $modal with result:$result")

    synchronized(routeStack) {
      val currentStack = routeStack.peekLast()
      if (currentStack == null) return
      else if (currentStack.route.pageType.isInstance(modal)) {
        routeStack.removeLast()
        val lastLast = routeStack.peekLast()
        forEachListener { listener -> listener.onRouteClosed() }
        if (lastLast != null) {
          forEachListener { listener -> listener.onRouteOpened() }
          currentFragment = config.findFragmentOrNull(lastLast)
          val callback = currentStack.resultCallback
          // The callback of the removed entry gets the result only when an entry remains under it;
          // if it throws, it is called again with null and the router is reset.
          if (callback != null) {
            try {
              callback.onResult(result)
            } catch (e: Exception) {
              if (LogFlags.warn) {
                Log.w(
                  "ROUTER",
                  "notify result [$result] to ${currentStack.path} failed. ${e.localizedMessage}"
                )
              }
              callback.onResult(null)
              resetOnError(currentStack, modal, result)
            }
          }
        } else {
          // With the stack emptied, no result callback runs.
          currentFragment = config.getTopFragment()
        }
        if (LogFlags.verbose) Log.v("ROUTER", "after modal pop, currentFragment=$currentFragment")
        logStacks("CANCEL")
        return
      } else {
        if (LogFlags.error) {
          Log.e(
            "ROUTER",
            "try pop modal ${modal.javaClass.simpleName} with result $result failed, because last stack is ${currentStack.path}",
            null
          )
        }
        resetOnError(currentStack,modal,result)
      }
    }
  }

  override fun containsRoute(path: String): Boolean {
    // The first interceptor's non-null answer is final; with none, only the top entry's path is
    // checked.
    val isValid = interceptors.firstNotNullOfOrNull {
      it.isRouteValid(path,this)
    }
    if (isValid != null){
      return isValid
    }
    return isAvailable(path)
  }

  override fun peekRoute(): StackEntry<*>?{
    synchronized(routeStack){
      return routeStack.peekLast()
    }
  }

  override fun test(path: String): Boolean {
    // Every interceptor is told about the path and its answers are ignored; the router's parser
    // alone decides the result.
    interceptors.forEach {
      it.registerRoute(path,this)
    }
    return routeParser.test(path)
  }

  override fun parse(routePath: String): List<ParseResult<*>> {
    return routeParser.parse(routePath)
  }

  /**
   * Suspends until CallbackResult resumes the continuation with the result. A null argsBuilder
   * means null args, and the private pushRoute rules hold, so a destination containing a slash
   * throws.
   */
  override suspend fun <T> awaitRoute(destination: String, tag: String?, transition: Transition?,
    argsBuilder: ((MutableMap<String, Any>) -> Unit)?): T {
    return coroutineScope {
      suspendCancellableCoroutine { continuation ->
          val args = argsBuilder?.let { mutableMapOf<String,Any>().apply(it) }
          if (LogFlags.verbose) {
            Log.v("ROUTER", "push [$destination] async for result, coroutine:${this@coroutineScope.coroutineContext} continuation: ${continuation.hashCode()}")
          }
          pushRoute(destination, args, tag, transition, CallbackResult(continuation))
      }
    }
  }

  /**
   * Pops back to the entry of the given page type; the popped page's result goes to its caller
   * (what showFragment does for a page instance).
   */
  fun pop(result: Any?, type: Class<*>) {
    setProperty(result, type)
  }

  companion object {
    /** Drains the next queued action of router (the queued-action step of ScheduleDrain). */
    @JvmStatic
    fun drainPending(router: FragmentRouter) {
      router.drainPending()
    }

    /** Pops router's stack down to entry (mode and inclusive as the pop action carries them). */
    @JvmStatic
    fun popUntil(router: FragmentRouter, entry: StackEntry<*>, mode: MatchMode, inclusive: Boolean): PopResult {
      return router.pop(entry, mode, inclusive)
    }
  }
}
