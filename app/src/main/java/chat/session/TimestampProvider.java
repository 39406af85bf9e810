package chat.session;

/**
 * Same one-method shape as DurationProvider: getTimestamp returns a long.
 */
public interface TimestampProvider {
    long getTimestamp();
}
