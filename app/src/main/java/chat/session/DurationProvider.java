package chat.session;

/**
 * One-method contract whose getTimestamp supplies a long value.
 */
public interface DurationProvider {
    long getTimestamp();
}
