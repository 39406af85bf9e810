/*
 * Loops until its coroutine is cancelled. Every 3 seconds it moves the register page's people
 * count by a random step and rewrites the agreement text with a span over the number. The
 * direction is kept in page.busy, which is set at 5000 or more and cleared at 2000 or less, so the
 * count wanders between those bounds.
 */
package app.login

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import cn.jalvatra.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.random.Random

suspend fun CoroutineScope.randomPeopleCountJob(page: RegisterPage) {
    while (true) {
        ensureActive()
        // Drift the count up or down, turning around at 2000 and 5000
        val randomCount = if (page.randomPeopleCount <= 0) {
            Random.nextInt(2000, 3000)
        } else if (page.randomPeopleCount >= 5000) {
            page.busy = true
            page.randomPeopleCount - Random.nextInt(80)
        } else if (page.randomPeopleCount <= 2000) {
            page.busy = false
            page.randomPeopleCount + Random.nextInt(80)
        } else if(page.busy) {
            page.randomPeopleCount - Random.nextInt(80)
        }else{
            page.randomPeopleCount + Random.nextInt(80)
        }
        page.randomPeopleCount = randomCount
        val agreementText = page.getString(R.string.agree_agreement, randomCount)
        page.findViewByIdCached<TextView?>(page, R.id.tvAgreement)?.let {
            val builder = SpannableStringBuilder(agreementText)
            // Span from the first to the last digit of the text
            builder.setSpan(
                page.AgreementSpan(),
                agreementText.indexOfFirst {
                    it.toString().toIntOrNull() != null
                },
                agreementText.indexOfLast {
                    it.toString().toIntOrNull() != null
                } + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = builder
        }
        // The delay is also a cancellation point, so cancelling the scope ends the loop either
        // here or at ensureActive.
        delay(3000)
    }
}
