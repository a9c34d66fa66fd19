/*
 * Mutable holder of a position, length and label; nothing checks length is non-negative.
 */
package app.model;

public final class Header {
    public long position;
    public int length;
    public String label;
}
