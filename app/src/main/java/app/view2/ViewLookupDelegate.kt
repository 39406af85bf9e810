package app.view2

/** The view cache a page delegates its findView to (ViewCache), under the name some pages use. */
typealias ViewLookupDelegate = ViewCache
