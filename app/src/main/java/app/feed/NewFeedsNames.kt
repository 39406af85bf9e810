package app.feed

/** The new-moment page, as the upload code names it. */
typealias NewFeedsPage = NewFeedFragment

/** The new-moment page's photo list, as the upload code names it. */
typealias NewFeedsViewModel = PhotoListViewModel
