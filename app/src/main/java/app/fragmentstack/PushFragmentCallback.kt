package app.fragmentstack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.navigation.StackEntry

/**
 * Told about each page of a push as it joins the transaction, before the commit (so it may still
 * change the transaction): the router records the stack entry there.
 */
fun interface PushFragmentCallback : (FragmentTransaction, Fragment, StackEntry<Fragment>) -> Unit
