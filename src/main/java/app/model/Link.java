/*
 * Mutable holder pairing a source and target string with a stamp value.
 */
package app.model;

public final class Link {
    public long stamp;
    public String source;
    public String target;
}
