/*
 * Mutable key-value holder; size and timestamp are set independently, not derived from value.
 */
package app.model;

public final class Record {
    public long timestamp;
    public long size;
    public String key;
    public String value;
}
