package app.list

/** The list spacing decoration under the name the profile editor uses. */
typealias SpaceItemDecoration = GridSpacingItemDecoration
