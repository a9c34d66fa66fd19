/*
 * Mutable holder of author, body and stamp; fields start null or zero.
 */
package app.model;

public final class Note {
    public long stamp;
    public String author;
    public String body;
}
