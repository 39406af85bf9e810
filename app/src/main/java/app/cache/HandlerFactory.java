package app.cache;

/**
 * Makes the pay scheme (ResponseHandler) registered under one pay type in CacheRegistry; each call
 * gives a new one.
 */
public interface HandlerFactory {
    ResponseHandler create();
}
