/*
 * Declares a final ImageItem subtype that adds no members of its own.
 */
package app.feed;

public final class EmptyFeedModel extends ImageItem {
}
