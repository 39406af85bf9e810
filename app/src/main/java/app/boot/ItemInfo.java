package app.boot;

/**
 * Read-only item view: a numeric code with a title and subtitle.
 */
public interface ItemInfo {
	int getCode();

	String getSubtitle();

	String getTitle();
}
