/*
 * Shows a dialog that collects a red packet's total price, count and message, checks them against
 * fixed limits and the user's coinBuy balance, and publishes a RedPacketInfo as the dialog result.
 * The close icon publishes null instead. Each button makes itself unclickable when tapped and
 * clickable again 500 ms later, so taps within that window are ignored. The balance is read once
 * for the text at the top and again when Send is tapped, so the check uses the value at that
 * moment.
 */
package redpacket

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseRouterDialog
import cn.jalvatra.android.R
import cn.jalvatra.android.features.party.RedPacketInfo
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.showResToast
import location.showToast
import app.login.LoginManager

class SendRedPacketModal: BaseRouterDialog(),AndroidExtensionsBase by AndroidExtensionsImpl() {

    override val themeResId = 2131951650
    override val layoutResId = R.layout.modal_red_packet

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        findViewByIdCached<ImageView>(this, R.id.iv_close)?.let {
            it.setOnClickListener { v->
                v.isClickable = false
                MainScope().launch {
                    publishResult(null)
                }
                // Re-enable clicks after a short delay to ignore repeated taps
                v.postDelayed({
                    v.isClickable = true
                }, 500)
            }
        }
        val hintMsg = findViewByIdCached<TextView>(this, R.id.tv_diamonds)
        // A missing userProps or coinBuy is shown as 0.
        hintMsg.text = getString(R.string.uno_red_total,LoginManager.userProps?.coinBuy?: 0)

        findViewByIdCached<MaterialButton>(this, R.id.mbtn_send)?.let { button->
            button.setOnClickListener {

                // The postDelayed below makes the button clickable again whether or not the checks
                // pass.
                button.isClickable = false
                MainScope().launch {
                    val price= findViewByIdCached<EditText>(this@SendRedPacketModal, R.id.et_price)
                        .text.toString().toIntOrNull()

                    val count=findViewByIdCached<EditText>(this@SendRedPacketModal, R.id.et_count)
                        .text.toString().toIntOrNull()
                    // An empty or non-numeric field gives null, so the tap does nothing and shows
                    // no toast.
                    if(price!=null&&count!=null){
                        // Checks run in order (price at least 50, then a count from 2 to 20
                        // inclusive, then the balance), and only the first failure is reported;
                        // for example, price 30 with count 25 shows only the price toast.
                        if(price<50){
                            showToast("红包最低50钻石起步",false)

                        }else if(count<2||count>20){
                            showToast("红包数量不能低于2个不能多于20个",false)

                        }else{
                            // A price equal to the balance passes, while a null balance counts as
                            // 0, so every price that passed the minimum fails here.
                            if(price>(LoginManager.userProps?.coinBuy?:0)){
                                showResToast(R.string.insufficient_balance)
                            }else{
                                var hint=findViewByIdCached<EditText>(this@SendRedPacketModal, R.id.et_message).text.toString()
                                // An empty message falls back to the field's hint text.
                                if (hint.isEmpty()){
                                    hint = findViewByIdCached<EditText>(this@SendRedPacketModal, R.id.et_message).hint.toString()
                                }
                                val packet=RedPacketInfo(
                                    price.toLong(),
                                    0,
                                    count,
                                    hint
                                )
                                publishResult(packet)
                            }
                        }
                    }
                }
                it.postDelayed({
                    button.isClickable = true
                }, 500)
            }
        }

    }
}
