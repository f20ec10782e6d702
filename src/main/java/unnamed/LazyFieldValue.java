/*
 * Holds a field value either as a parsed message or as serialized bytes, producing the bytes on
 * demand and caching them. Both fields are volatile and are written under the object's lock after
 * a double-checked read, so racing callers see one cached value. Equality compares parsed messages
 * when either side has one, and compares the bytes otherwise.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkj;

public class LazyFieldValue {
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }
    public volatile LiteMessage lazyField;
    public volatile ByteString cachedValue;
    /**
     * Prefers the cached byte length, then falls back to the message's own size, and returns 0
     * when neither is set.
     */
    public final int getSerializedSize() {
        if (this.cachedValue != null) {
            return this.cachedValue.bytes.length;
        }
        if (this.lazyField != null) {
            return this.lazyField.getSerializedSize();
        }
        return 0;
    }

    public final ByteString getOrCreateValue() {
        if (this.cachedValue != null) {
            return this.cachedValue;
        }
        synchronized (this) {
            // The second check under the lock stops two racing threads from both converting the
            // message; the volatile write publishes the result.
            if (this.cachedValue != null) {
                return this.cachedValue;
            }
            // With no message the value becomes the empty byte string, so a field that was never
            // set serializes as zero bytes.
            this.cachedValue = this.lazyField == null ? ByteString.EMPTY : this.lazyField.toLazyValue();
            return this.cachedValue;
        }
    }

    /**
     * Installs the message only once; any later call returns without change, which equals relies
     * on when it fills in a missing side.
     */
    public final void setLazyField(LiteMessage value) {
        if (this.lazyField != null) {
            return;
        }
        synchronized (this) {
            if (this.lazyField != null) {
                return;
            }
            try {
                if (false) {
                    throw (zzkj) null;
                }
                this.lazyField = value;
                this.cachedValue = ByteString.EMPTY;
            } catch (zzkj e) {
                this.lazyField = value;
                this.cachedValue = ByteString.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyFieldValue)) {
            return false;
        }
        LazyFieldValue other = (LazyFieldValue) o;
        MessageLiteOrBuilder messageLite = this.lazyField;
        MessageLiteOrBuilder messageLite2 = other.lazyField;
        if (messageLite == null && messageLite2 == null) {
            return getOrCreateValue().equals(other.getOrCreateValue());
        }
        // When only one side has a message, the other side receives that message type's default
        // instance, and the two messages are then compared. This changes the other object as a
        // side effect.
        if (messageLite == null || messageLite2 == null) {
            if (messageLite != null) {
                other.setLazyField(messageLite.getDefaultInstanceForType());
                return messageLite.equals(other.lazyField);
            }
            setLazyField(messageLite2.getDefaultInstanceForType());
            return this.lazyField.equals(messageLite2);
        } else {
            return messageLite.equals(messageLite2);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which may compare either messages or
        // bytes; as a result every instance shares one hash bucket.
        return 1;
    }
}
