/*
 * Adds nothing to app.list.EpoxyViewHolder; RecommendForYouEpoxyModel creates one for each view.
 */
package app.home.models;

public final class RecommendForYouHolder extends app.list.EpoxyViewHolder {
}
