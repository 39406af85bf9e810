package app.startup;

/**
 * Unchecked, so initializer failures propagate through startup code without throws clauses.
 */
public class InitializationException extends RuntimeException {
	public InitializationException() {
	}

	/**
	 * Constructs a new InitializationException
	 *
	 * @param message describing the error while initializing a component
	 */
	public InitializationException(String message, int ignored) {
		// The int argument is ignored; only the message is kept.
		super(message);
	}

	/**
	 * Constructs a new InitializationException
	 *
	 * @param throwable an exception that happened while initializing a component
	 */
	public InitializationException(Throwable throwable) {
		super(throwable);
	}

	public InitializationException(String message, Exception cause) {
		super(message, cause);
	}
}
