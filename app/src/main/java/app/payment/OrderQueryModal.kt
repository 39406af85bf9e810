/*
 * Shows a full-screen modal that polls whether an order has been paid and reports the outcome
 * through publishResult. onViewCreated makes the dialog non-dismissable, wires the buttons and
 * starts the first query. startQuery then drives the UI from each boolean that the order-query
 * flow emits. The field result is the shared state: it becomes true on a paid emission,
 * getResultPayload returns it, and the close, done and card handlers check it. Until payment is
 * confirmed, leaving needs a confirmation dialog that publishes null.
 */
package app.payment

import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseRouterDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kanyun.kace.AndroidExtensionsBase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.task.QueryJob
import scope.task.launch

class OrderQueryModal : BaseRouterDialog(), AndroidExtensionsBase {

    private val themeRes = R.style.Theme_Dialog_Fullscreen
    private val layoutRes = R.layout.modal_order_query
    /**
     * Both arguments must be in the fragment's arguments, because the !! throws on first access if
     * either is missing.
     */
    private val orderId by lazy { requireArguments().getString("orderId")!! }
    private val sid by lazy { requireArguments().getString("sid")!! }
    private val viewFinder = com.kanyun.kace.AndroidExtensionsImpl()
    /**
     * Holds the running poll so that a retry can cancel it before a new one starts.
     */
    private var queryJob: QueryJob? = null
    var queryCount = 0
    /**
     * Stays null until a paid emission arrives, then becomes true. No code here sets it to false.
     */
    private var result: Boolean? = null

    /**
     * Yes and No are disabled while polling, so a retry or close can't start mid-query. They are
     * enabled again only if the flow ends without a paid emission.
     */
    fun startQuery() {
        findViewByIdCached<TextView>(this, com.mobile.auth.R.id.content).setText(R.string.order_query_message)
        findViewByIdCached<TextView>(this, R.id.modalYesButton).setEnabled(false)
        findViewByIdCached<TextView>(this, R.id.modalNoButton).setEnabled(false)
        findViewByIdCached<TextView>(this, R.id.done).setVisibility(View.GONE)
        // Cancelling first keeps at most one poll from this dialog writing to the views.
        queryJob?.cancel()
        queryJob = launch(0L) {
            runOrderQueryFlow(sid, orderId)
                .collect { success ->
                    if (success) {
                        findViewByIdCached<TextView>(this@OrderQueryModal, com.mobile.auth.R.id.content)?.setText(R.string.order_query_success)
                        result = true
                    } else {
                        findViewByIdCached<TextView>(this@OrderQueryModal, com.mobile.auth.R.id.content)?.setText(R.string.order_query_message)
                        // Animate trailing dots while waiting for the next emission
                        for (i in 0 until 4) {
                            // Four 250 ms steps each append one dot, so the text reads message
                            // plus "...." after one second. The next unpaid emission resets it to
                            // the plain message.
                            delay(250)
                            findViewByIdCached<TextView>(this@OrderQueryModal, com.mobile.auth.R.id.content)?.setText("${findViewByIdCached<TextView>(this@OrderQueryModal, com.mobile.auth.R.id.content).text}.")
                        }
                    }
                }
            // Reached once the flow completes, either after a paid emission or after the query
            // limit runs out.
            if (result== true) {
                isCancelable = true
                dialog?.setCanceledOnTouchOutside(true)
                findViewByIdCached<TextView>(this@OrderQueryModal, R.id.modalYesButton)?.visibility=View.GONE
                findViewByIdCached<TextView>(this@OrderQueryModal, R.id.modalNoButton)?.visibility=View.GONE
                findViewByIdCached<TextView>(this@OrderQueryModal, R.id.done)?.visibility=View.VISIBLE
                isCancelable = true
                // The one-second pause lets the done state show before the result is published
                // without a tap.
                delay(1000)
                publishResult(result)
            }else{
                findViewByIdCached<TextView>(this@OrderQueryModal, R.id.modalYesButton)?.setEnabled(true)
                findViewByIdCached<TextView>(this@OrderQueryModal, R.id.modalNoButton)?.setEnabled(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do nothing until a paid result re-enables them in
        // startQuery.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // No and close share this handler. When the order is paid they publish true at once;
        // otherwise they ask for confirmation first.
        listOf(findViewByIdCached<TextView>(this, R.id.modalNoButton), findViewByIdCached<ImageView>(this, R.id.close)).forEach { it?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                if (result == true) {
                    publishResult(true)
                } else {
                    val dialog = MaterialAlertDialogBuilder(it.context)
                    dialog.setCancelable(false)
                    val titleResource = R.string.modal_close_dialog_title
                    dialog.setTitle(titleResource)
                    val messageResource = R.string.modal_close_dialog_message
                    dialog.setMessage(messageResource)
                    dialog.setNegativeButton(R.string.modal_close_dialog_negative_button) { dlg, which -> dlg.dismiss() }
                    dialog.setPositiveButton(R.string.modal_close_dialog_positive_button) { dlg, which ->
                        dlg.dismiss()
                        // Publishing null reports that the user left without a confirmed payment.
                        publishResult(null)
                    }
                    dialog.show()
                }
            }
            // Debounce repeated clicks
            it.postDelayed({ it.isClickable = true }, 500)
        } }
        // Retry button: startQuery cancels any previous job, resets the message and disables the
        // buttons before polling again.
        findViewByIdCached<TextView>(this, R.id.modalYesButton)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                startQuery()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
        findViewByIdCached<TextView>(this, R.id.done)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                publishResult(result)
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
        // A tap on the card closes the dialog only once payment is confirmed; before that the tap
        // has no effect.
        findViewByIdCached<MaterialCardView>(this, com.mobile.auth.R.id.container)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                if (result == true) {
                    publishResult(result)
                }
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
        startQuery()
    }

    /**
     * Every lookup is delegated to the single viewFinder instance held by this dialog.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return viewFinder.findViewByIdCached(owner, id)
    }

    override val themeResId: Int get() = themeRes

    override val layoutResId: Int get() = layoutRes

    /**
     * Returns true after a paid emission and null otherwise.
     */
    override fun getResultPayload(): Any? {
        return result
    }

    /**
     * Polls the order [orderId] of session [sid] once a second (see [OrderQueryFlow]), emitting
     * whether it is paid, until it is or [MAX_QUERIES] queries have gone unpaid.
     */
    fun runOrderQueryFlow(sid: String, orderId: String) = OrderQueryFlow(this, sid, orderId).run(MAX_QUERIES)

    companion object

}
