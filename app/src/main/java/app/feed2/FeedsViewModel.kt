package app.feed2

import app.feed.DiscoverRecommendViewModel

/**
 * The view model of [FeedsFragment], the feed skin of the discover tab: the same feed pages,
 * banners and refresh as the discover feed's [DiscoverRecommendViewModel], held in the fragment's
 * own store.
 */
class FeedsViewModel : DiscoverRecommendViewModel()
