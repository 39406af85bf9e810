package app.input;

import android.os.Bundle;

/**
 * Receives content the input method commits (an image, a GIF, a sticker), as
 * ContentInputConnection hands it over: the content, the IME's flags (1 = read permission on the
 * content URI granted) and its extras. Returns true when the content was taken, so the wrapped
 * connection never sees it.
 */
public interface CommitContentListener {
    boolean handleCommitContent(InputContent inputContent, int flags, Bundle opts);
}
