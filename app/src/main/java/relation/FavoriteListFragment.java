package relation;

import app.relationship.FriendListFragment2;

/**
 * The "favorite" tab of the relation and relationship hosts (routes rFavorite and favorite): the
 * users the current user likes. It is the like list FriendListFragment2 draws from ILikeViewModel,
 * registered under this route name.
 */
public class FavoriteListFragment extends FriendListFragment2 {
}
