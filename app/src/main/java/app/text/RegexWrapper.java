package app.text;

import java.util.regex.Pattern;

/**
 * A compiled regular expression; callers match text against {@link #pattern}.
 */
public final class RegexWrapper {
    public final Pattern pattern;

    public RegexWrapper(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
