/*
 * Mutable holder of text plus an expiry value that nothing here enforces.
 */
package app.model;

public final class Token {
    public long expiry;
    public String text;
}
