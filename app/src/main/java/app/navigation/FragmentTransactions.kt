package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Puts the transaction on the back stack under [tag] when [onStack] (see FragmentUtils). */
fun FragmentTransaction.setAddToBackStack(onStack: Boolean, tag: String?) =
    FragmentUtils.setAddToBackStack(this, onStack, tag)

/** Shows [modal] as a dialog through this transaction, on the back stack (see FragmentUtils). */
fun FragmentTransaction.showModal(modal: DialogFragment, tag: String?, transition: Transition?) =
    FragmentUtils.showModal(this, modal, tag, transition)

/** Hands [routes] to the fragment as its pending sub-routes (see FragmentUtils). */
fun Fragment.setRoutes(routes: List<String>?) = FragmentUtils.setRoutes(this, routes)
