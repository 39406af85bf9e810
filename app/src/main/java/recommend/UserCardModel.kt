package recommend

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import cn.jalvatra.android.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

/** The views of a user card (item_local_user_card). */
class UserCardHolder : EpoxyHolder() {
    lateinit var avatar: ImageView
    lateinit var online: View
    lateinit var action: ImageView
    lateinit var nickname: TextView
    lateinit var age: TextView
    lateinit var info: TextView
    lateinit var signature: TextView
    lateinit var root: View

    override fun bindView(itemView: View) {
        root = itemView
        avatar = itemView.findViewById(R.id.user_card_avatar)
        online = itemView.findViewById(R.id.user_card_online)
        action = itemView.findViewById(R.id.user_card_action)
        nickname = itemView.findViewById(R.id.user_card_nickname)
        age = itemView.findViewById(R.id.user_card_age)
        info = itemView.findViewById(R.id.user_card_info)
        signature = itemView.findViewById(R.id.user_card_signature)
    }
}

/**
 * A user of the Local tab's grids: avatar, nickname, age, online dot, a line of details and the
 * signature; a tap on the card and on its action button go to [onItemClick] and [onActionClick].
 * The model's id is the user's id.
 */
abstract class UserCardModel<M : UserCardModel<M>> : EpoxyModelWithHolder<UserCardHolder>() {
    var userId: Long = 0L
    var nickname: String? = null
    var avatar: String? = null
    var signature: String? = null
    var tags: List<String>? = null
    var online: Boolean = false
    var age: String? = null
    var distance: String? = null
    var onItemClick: (() -> Any?)? = null
    var onActionClick: (() -> Any?)? = null

    @Suppress("UNCHECKED_CAST")
    private fun self(): M = this as M

    fun userId(userId: Long): M { this.userId = userId; id(userId); return self() }
    fun nickname(nickname: String?): M { this.nickname = nickname; return self() }
    fun avatar(avatar: String?): M { this.avatar = avatar; return self() }
    fun signature(signature: String?): M { this.signature = signature; return self() }
    fun tags(tags: List<String>?): M { this.tags = tags; return self() }
    fun online(online: Boolean): M { this.online = online; return self() }
    fun age(age: String?): M { this.age = age; return self() }
    fun distance(distance: String?): M { this.distance = distance; return self() }
    fun onItemClick(onItemClick: (() -> Any?)?): M { this.onItemClick = onItemClick; return self() }
    fun onActionClick(onActionClick: (() -> Any?)?): M { this.onActionClick = onActionClick; return self() }

    override fun getDefaultLayout(): Int = R.layout.item_local_user_card

    override fun createNewHolder(parent: ViewParent): UserCardHolder = UserCardHolder()

    /** The details line under the name: what the card adds (city or price), distance and tags. */
    protected abstract fun details(context: Context): List<String?>

    override fun bind(holder: UserCardHolder) {
        Glide.with(holder.avatar).load(avatar).into(holder.avatar)
        holder.nickname.text = nickname.orEmpty()
        holder.age.text = age.orEmpty()
        holder.online.visibility = if (online) View.VISIBLE else View.GONE
        holder.info.text = (details(holder.root.context) + distance + tags.orEmpty())
            .filterNot { it.isNullOrBlank() }
            .joinToString(" · ")
        holder.signature.text = signature.orEmpty()
        holder.root.setOnClickListener { onItemClick?.invoke() }
        holder.action.setOnClickListener { onActionClick?.invoke() }
    }

    /**
     * Epoxy rebinds a kept row (same id: the user's) only when its new model is not equal to the old one, so every
     * field bind shows counts, as in the generated models; a subclass adds what [details] reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCardModel<*> || other.javaClass != javaClass || !super.equals(other)) return false
        return userId == other.userId && nickname == other.nickname && avatar == other.avatar &&
            signature == other.signature && tags == other.tags && online == other.online && age == other.age &&
            distance == other.distance && onItemClick == other.onItemClick && onActionClick == other.onActionClick
    }

    override fun hashCode(): Int = java.util.Objects.hash(super.hashCode(), userId, nickname, avatar, signature, tags,
        online, age, distance, onItemClick, onActionClick)

    override fun unbind(holder: UserCardHolder) {
        holder.root.setOnClickListener(null)
        holder.action.setOnClickListener(null)
    }
}

/** A user of the recommended users grid (UsersRecommendController): the card shows the city. */
class RecommendUserModel : UserCardModel<RecommendUserModel>() {
    var city: String? = null

    fun city(city: String?): RecommendUserModel { this.city = city; return this }

    override fun equals(other: Any?): Boolean = super.equals(other) && city == (other as RecommendUserModel).city

    override fun hashCode(): Int = 31 * super.hashCode() + (city?.hashCode() ?: 0)

    override fun details(context: Context): List<String?> = listOf(city)
}
