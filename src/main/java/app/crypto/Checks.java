/*
 * Null-safe emptiness tests for character sequences; null counts as empty.
 */
package app.crypto;

/**
 * Null-safe emptiness checks for text.
 */
public final class Checks {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The negation of isEmpty, so null yields false.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    private Checks() {
    }
}
