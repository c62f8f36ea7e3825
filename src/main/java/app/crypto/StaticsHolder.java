/*
 * Empty holder class that can't be instantiated, because its constructor is private.
 */
package app.crypto;

public final class StaticsHolder {
    private StaticsHolder() {}
}
