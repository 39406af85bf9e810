/*
 * Renders a user profile card in a list: bind fills five rows (info chips, photo thumbnails,
 * location, astrology, hashtags) from the nullable fields and hides any row whose data is null or
 * empty. Views come from UserCardHolder, which looks them up lazily by id. The location and
 * astrology rows show a string-resource prefix followed by the value, tinted with the theme's
 * primary color. Each bind hides the astrology tip and starts a coroutine that reveals it with a
 * bounce three seconds later, cancelling the pending reveal from the previous bind. Tapping the
 * tip calls onTipClick and ignores further taps for 500 ms.
 */
package app.chat.items

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.list.EpoxyViewHolder
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.mobile.auth.R
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location.AppUtilsKt.inflateDetached
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils
import androidx.core.content.ContextCompat

abstract class UserCardItem : TtuiBaseModel<UserCardItem.UserCardHolder>() {

    /**
     * Only the first three entries are shown as chips.
     */
    @JvmField var infoTags: List<String>?= null
    /**
     * Up to five URLs are loaded as 50dp thumbnails.
     */
    @JvmField var imageUrls: List<String>?= null
    @JvmField var location: String?= null
    @JvmField var astrology: String?= null
    /**
     * Shown as one line with each entry prefixed by '#'; for example ["music","travel"] becomes
     * "#music #travel".
     */
    @JvmField var tags: List<String>?= null
    /**
     * Launched on the main dispatcher when the astrology tip is tapped, so it runs after onClick
     * returns rather than inline.
     */
    @JvmField var onTipClick: (()->Unit)?= null
    /**
     * Pending tip reveal from the latest bind, kept so the next bind can cancel it before starting
     * its own.
     */
    private var bindJob: Job?= null

    override fun getDefaultLayout(): Int = R.layout.list_item_user_card

    class TipClickListener(
        private val tipLabel: TextView,
        private val tip: TextView,
        private val card: UserCardItem
    ): View.OnClickListener {
        /**
         * The view stays unclickable until ReEnableClickRunnable runs 500 ms later through the
         * view's message queue, so taps in that window do nothing.
         */
        override fun onClick(view: View?) {
            // Block repeated clicks for a short while
            tipLabel.isClickable = false
            MainScope().launch {
                card.onTipClick?.invoke()
            }
            tipLabel.postDelayed(
                ReEnableClickRunnable(tipLabel),
                500
            )
        }

        class ReEnableClickRunnable(
            private val target: View
        ): Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    /**
     * Prepends '#', so "music" becomes "#music"; passed as the transform to joinToString.
     */
    object TagHashPrefixer: Function1<String, String> {
        override fun invoke(it: String): String = "#$it"
    }

    override fun bind(holder: UserCardHolder) {

        holder.apply {

            infoFlow.apply {
                val tags = infoTags ?: emptyList()
                if (tags.isEmpty()) {
                    infoLine.visibility = View.GONE
                } else {
                    infoLine.visibility = View.VISIBLE
                    // A recycled holder may still hold chips from an earlier bind, so they are
                    // cleared first; without this chips would pile up.
                    removeAllViews()
                    // With five tags, only the first three become chips.
                    tags.take(3).forEach {
                        val inflater = LayoutInflater.from(context)
                        (inflateDetached(
                            R.layout.list_item_user_info_tag,
                            inflater,
                            this
                        ) as TextView).apply {
                            text = it
                            addView(this)
                        }
                    }
                }
            }

            imgFlow.apply {
                val imageUrls = imageUrls ?: emptyList()
                if (imageUrls.isEmpty()) {
                    imgLine.visibility = View.GONE
                } else {
                    imgLine.visibility = View.VISIBLE
                    removeAllViews()
                    // Thumbnails are cropped to fill the square before the 8dp corners are
                    // rounded, in that transform order.
                    imageUrls.take(5).forEach {
                        ImageView(
                            context
                        ).apply {
                            Glide.with(context)
                                .load(it)
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(
                                        SizeUtils.dp2px(8f)
                                    )
                                )
                                .into(this)
                            // Each thumbnail gets a fixed 50dp by 50dp size in the flow.
                            addView(
                                this,
                                ViewGroup.LayoutParams(
                                    SizeUtils.dp2px(50f),
                                    SizeUtils.dp2px(50f)
                                )
                            )
                        }
                    }
                }
            }

            locationTv.apply {
                // The local copy lets the null check below smart-cast the field to a non-null
                // String.
                val location = location
                if (location.isNullOrEmpty()) {
                    locationLine.visibility = View.GONE
                } else {
                    locationLine.visibility = View.VISIBLE
                    text = SpannableStringBuilder().apply {
                        append(context.getString(R.string.user_card_location))
                        // Resolve the theme's primary color for the highlighted part
                        val value = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
                        val resourceId = value.resourceId
                        // The attribute may resolve to a color resource reference (resourceId
                        // above 0) or to a literal color held in data.
                        val color = if (resourceId > 0) {
                            ContextCompat.getColor(context, resourceId)
                        } else {
                            value.data
                        }
                        // Arguments are evaluated left to right, so the start is the prefix length
                        // read before append, and the end is the length after it; a 3-character
                        // prefix and "Paris" give a span of 3 to 8.
                        setSpan(
                            ForegroundColorSpan(color),
                            length,
                            append(location).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        // The builder is copied into an immutable SpannedString before being set
                        // as text.
                        SpannedString(it)
                    }
                }
            }

            astrologyTv.apply {
                val astrology = astrology
                if (astrology.isNullOrEmpty()) {
                    astrologyLine.visibility = View.GONE
                } else {
                    astrologyLine.visibility = View.VISIBLE
                    astrologyTip.apply {
                        // Both label parameters receive the tip view itself; each bind with
                        // astrology text replaces the previous listener.
                        setOnClickListener(
                            TipClickListener(
                                this,
                                this,
                                this@UserCardItem
                            )
                        )
                    }
                    text = SpannableStringBuilder().apply {
                        append(context.getString(R.string.user_card_astrology))
                        // Resolve the theme's primary color for the highlighted part
                        val value = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
                        val resourceId = value.resourceId
                        val color = if (resourceId > 0) {
                            ContextCompat.getColor(context, resourceId)
                        } else {
                            value.data
                        }
                        setSpan(
                            ForegroundColorSpan(color),
                            length,
                            append(astrology).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        SpannedString(it)
                    }
                }
            }

            tagsTv.apply {
                val tags = tags
                if (tags.isNullOrEmpty()) {
                    tagsLine.visibility = View.GONE
                } else {
                    tagsLine.visibility = View.VISIBLE
                    text = tags.joinToString(
                        separator = " ",
                        transform = TagHashPrefixer
                    )
                }
            }

            // Cancelling first keeps a reveal scheduled for earlier content from showing the tip
            // after this bind.
            bindJob?.cancel()
            // The tip starts hidden on every bind, even when the astrology row itself is hidden.
            astrologyTip.visibility = View.GONE
            // Reveal the astrology tip with a bounce after a delay
            bindJob = CoroutineScope(Dispatchers.Main).launch {
                // The delay suspends without blocking the main thread; cancelling bindJob during
                // it stops the reveal.
                delay(3000)
                if (isActive) {
                    astrologyTip.run {
                        visibility = View.VISIBLE
                        // BounceIn plays for 300 ms with an overshoot interpolator of tension 1.
                        YoYo.with(Techniques.BounceIn)
                            .duration(300L)
                            .interpolate(OvershootInterpolator(1f))
                            .playOn(this)
                    }
                }
            }

        }

    }

    /**
     * The "Line" views are the row containers whose visibility bind toggles; the flow and text
     * views receive the content.
     */
    class UserCardHolder : EpoxyViewHolder() {

        val infoLine: LinearLayout by lazyFindView(R.id.info)
        val imgLine: LinearLayout by lazyFindView(R.id.user_card_img_line)
        val locationLine: LinearLayout by lazyFindView(R.id.user_card_location_line)
        val astrologyLine: LinearLayout by lazyFindView(R.id.user_card_astrology_line)
        val tagsLine: LinearLayout by lazyFindView(R.id.user_card_tags_line)

        val infoFlow: FlowLayout by lazyFindView(R.id.user_card_info_flow)
        val imgFlow: FlowLayout by lazyFindView(R.id.user_card_img_flow)
        val locationTv: TextView by lazyFindView(R.id.user_card_location_tv)
        val astrologyTv: TextView by lazyFindView(R.id.user_card_astrology_tv)
        val astrologyTip: TextView by lazyFindView(R.id.user_card_astrology_tip)
        val tagsTv: TextView by lazyFindView(R.id.user_card_tags_tv)

    }

}
