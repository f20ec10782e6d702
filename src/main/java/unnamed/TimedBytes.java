/*
 * Its constructor keeps neither argument, so instances hold no fields.
 */
package unnamed;

public class TimedBytes {
    public TimedBytes(long timestampMs, byte[] bytes) {
    }
}
