/*
 * Mutable holder of a time, kind and detail; fields are public and unchecked.
 */
package app.model;

public final class Event {
    public long time;
    public String kind;
    public String detail;
}
