package app.dialog

import app.navigation.ModalRoute
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.route.InstallApkPermissionHandler

/**
 * The "confirm" dialog (its views and argument handling are in ConfirmDialogBase). The companion
 * is the form screens call it by: [showAndAwait] pushes the dialog on a router and returns the
 * value of the button pressed: true for confirm/positive, false for cancel/negative, null when it
 * was closed without a choice.
 */
open class ConfirmDialog : ConfirmDialogBase() {

    companion object Factory {

        /** The route entry ("confirm" to its ModalRoute) the route table registers. */
        @JvmStatic
        fun describeArguments(): Pair<String, ModalRoute<*>> = ConfirmDialogBase.Factory.route()

        /**
         * Pushes the dialog without waiting; [callback] gets the result. Same order as the Java
         * form; a null router means the shared ModalRouter. The dialog is cancelable.
         */
        @JvmStatic
        fun show(
            title: String?,
            content: String?,
            contentGravity: Boolean,
            confirmResult: Boolean?,
            cancelResult: Boolean?,
            positiveResult: Boolean?,
            negativeResult: Boolean?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            confirmButtonText: String?,
            router: NavigationHost?,
            callback: InstallApkPermissionHandler?,
        ) {
            val flags = 16 or (if (router == null) 4096 else 0) or (if (callback == null) 8192 else 0)
            ConfirmDialogBase.Factory.show(
                title, content, contentGravity, confirmResult, cancelResult, positiveResult, negativeResult,
                positiveButtonText, negativeButtonText, confirmButtonText, router, callback, flags
            )
        }

        /** The awaiting form under the name some screens use. */
        suspend fun show(
            title: String? = null,
            message: String? = null,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean? = null,
            showConfirm: Boolean? = null,
            showCancel: Boolean? = null,
            highlightConfirm: Boolean? = null,
            highlightCancel: Boolean? = null,
            confirmText: String? = null,
            cancelText: String? = null,
            router: NavigationHost? = null,
        ): Boolean? = showAndAwait(
            title = title, message = message, cancelable = cancelable, showCancel = showCancel,
            confirmText = confirmText, cancelText = cancelText, router = router,
        )

        /**
         * Shows the dialog and suspends until it gives a result.
         *
         * The screens name the same few things in several ways, so each has its synonyms here:
         * the text ([content], [message], [msg], [desc], [textMessage], plus [linkText] on a line
         * below), the confirm label ([confirmText], [positiveText], [positiveBtnStr],
         * [confirmBtnText], [okText]), the cancel label ([cancelText], [negativeText],
         * [negativeBtnStr], [cancelBtnText]) and the router ([router], [requestClient],
         * [navigation]; the shared ModalRouter when none).
         *
         * Two buttons (confirm = true, cancel = false) are shown when a show-cancel flag says so
         * ([showCancel], [showNegative], [showNegativeButton], [hasNegativeButton],
         * [showCancelButton], [isCancel], [cancelVisibility]; [hideCancel] or [singleButton] the
         * other way round), else when a cancel label is given; otherwise one confirm button.
         * [leftButton]/[rightButton] name the two buttons with their own results
         * [leftValue]/[rightValue] (left is the negative side of the layout).
         *
         * The dialog never closes on an outside touch, always closes on a button, shows its close
         * button exactly when [cancelable], and has one style for its buttons: the flags for those
         * ([cancelOnTouchOutside], [dismissOnConfirm], [showClose], [confirmHighlighted], ...)
         * are taken but change nothing.
         */
        suspend fun showAndAwait(
            title: String? = null,
            content: String? = null,
            contentViewId: Int = 0,
            contentGravity: Boolean = false,
            cancelable: Boolean = true,
            message: String? = null,
            msg: String? = null,
            desc: String? = null,
            textMessage: String? = null,
            linkText: String? = null,
            layoutRes: Int = 0,
            showTitle: Boolean = true,
            showContent: Boolean = true,
            showCancel: Boolean? = null,
            showNegative: Boolean? = null,
            showNegativeButton: Boolean? = null,
            hasNegativeButton: Boolean? = null,
            showCancelButton: Boolean? = null,
            isCancel: Boolean? = null,
            cancelVisibility: Boolean? = null,
            hideCancel: Boolean? = null,
            singleButton: Boolean? = null,
            confirmText: String? = null,
            positiveText: String? = null,
            positiveBtnStr: String? = null,
            confirmBtnText: String? = null,
            okText: String? = null,
            cancelText: String? = null,
            negativeText: String? = null,
            negativeBtnStr: String? = null,
            cancelBtnText: String? = null,
            leftButton: String? = null,
            rightButton: String? = null,
            leftValue: Boolean? = null,
            rightValue: Boolean? = null,
            router: NavigationHost? = null,
            requestClient: NavigationHost? = null,
            navigation: NavigationHost? = null,
            cancelOnTouchOutside: Boolean? = null,
            canceledOnTouchOutside: Boolean? = null,
            cancelableOnTouchOutside: Boolean? = null,
            outsideCancelable: Boolean? = null,
            autoDismiss: Boolean? = null,
            dismissOnConfirm: Boolean? = null,
            dismissOnCancel: Boolean? = null,
            showClose: Boolean? = null,
            showCloseButton: Boolean? = null,
            showConfirmButton: Boolean? = null,
            showConfirmBtn: Boolean? = null,
            titleBlod: Boolean? = null,
            isHighlight: Boolean? = null,
            isAnchorverify: Boolean? = null,
            confirmHighlighted: Boolean? = null,
            cancelHighlighted: Boolean? = null,
        ): Boolean? {
            val text = (content ?: message ?: msg ?: desc ?: textMessage)
                .let { if (linkText == null) it else listOfNotNull(it, linkText).joinToString("\n") }
            val yesText = confirmText ?: positiveText ?: positiveBtnStr ?: confirmBtnText ?: okText
            val noText = cancelText ?: negativeText ?: negativeBtnStr ?: cancelBtnText
            val twoButtons = showCancel ?: showNegative ?: showNegativeButton ?: hasNegativeButton
                ?: showCancelButton ?: isCancel ?: cancelVisibility ?: hideCancel?.not()
                ?: singleButton?.not() ?: (noText != null)
            val params = if (leftButton != null || rightButton != null) {
                PushDialogParams(
                    title.takeIf { showTitle }, text.takeIf { showContent }, contentGravity,
                    if (contentViewId != 0) contentViewId else layoutRes, cancelable,
                    null, null, rightValue ?: true, leftValue ?: false, rightButton, leftButton, null
                )
            } else if (twoButtons) {
                PushDialogParams(
                    title.takeIf { showTitle }, text.takeIf { showContent }, contentGravity,
                    if (contentViewId != 0) contentViewId else layoutRes, cancelable,
                    null, null, true, false, yesText, noText, null
                )
            } else {
                PushDialogParams(
                    title.takeIf { showTitle }, text.takeIf { showContent }, contentGravity,
                    if (contentViewId != 0) contentViewId else layoutRes, cancelable,
                    true, null, null, null, null, null, yesText
                )
            }
            val host = router ?: requestClient ?: navigation ?: ModalRouter.getInstance()
            @Suppress("UNCHECKED_CAST")
            val fill = params as (Map<String, Any>) -> Unit
            val result: Any? = host.awaitRoute<Any?>("confirm", null, null, fill)
            return result as? Boolean
        }
    }
}
