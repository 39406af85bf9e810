/*
 * Stand-in for fragment-ktx's view-model lazies (androidx.fragment.app.FragmentViewModelLazyKt) as the screens
 * were built against them (fragment 1.5). Fragment 1.3.6 is the newest that fits the core library Debian's aapt
 * reads here, and its fragment-ktx lacks the creation-extras form of createViewModelLazy and the owner accessor
 * the Java screens call. This file comes before android-deps on the app's class path, so it replaces 1.3.6's class
 * of the same name: it keeps that class's members (viewModels, activityViewModels, the store/factory form) and
 * adds those two.
 */
@file:JvmName("FragmentViewModelLazyKt")

package androidx.fragment.app

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A view model kept in the store of [ownerProducer]'s owner (this fragment unless told otherwise). */
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)

/** A view model kept in the host activity's store, shared by the fragments of that activity. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(
    VM::class, { requireActivity().viewModelStore }, factoryProducer ?: { requireActivity().defaultViewModelProviderFactory }
)

/** The view model of [viewModelClass] from [storeProducer]'s store, made by [factoryProducer] or this fragment's default factory. */
@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory })

/** The same with the creation extras the factory is handed (the SavedStateHandle's arguments and owner among them). */
@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)

/** The owner a viewModels lazy resolves to; the screens' store, extras and factory producers read it (`a` once R8 named it). */
@JvmName("a")
fun resolveOwner(ownerLazy: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = ownerLazy.value
