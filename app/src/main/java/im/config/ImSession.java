/*
 * Contract for an IM login session: token, user id, validity and closing.
 */
package im.config;

public interface ImSession {

    void close();

    String getToken();

    boolean isLoggedIn();

    Long getUserId();

    boolean isValid();
}
