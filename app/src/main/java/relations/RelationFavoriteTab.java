package relations;

import app.relationship.FriendListFragment2;

/**
 * The "relationFavorite" tab of the relationshipA host: the users the current user likes, the same
 * list FriendListFragment2 draws from ILikeViewModel, registered under this route name.
 */
public class RelationFavoriteTab extends FriendListFragment2 {
}
