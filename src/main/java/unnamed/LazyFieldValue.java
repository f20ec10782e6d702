package unnamed;

import com.google.android.gms.internal.measurement.zzkj;

public class LazyFieldValue {
    static {
        ExtensionRegistry.getEmptyRegistry();
    }
    public volatile MessageValue lazyField;
    public volatile LazyValue cachedValue;
    public final int getSerializedSize() {
        if (this.cachedValue != null) {
            return ((ByteArrayValue) this.cachedValue).bytes.length;
        }
        if (this.lazyField != null) {
            return this.lazyField.getSerializedSize();
        }
        return 0;
    }

    public final LazyValue getOrCreateValue() {
        if (this.cachedValue != null) {
            return this.cachedValue;
        }
        synchronized (this) {
            if (this.cachedValue != null) {
                return this.cachedValue;
            }
            this.cachedValue = this.lazyField == null ? LazyValue.EMPTY : this.lazyField.toLazyValue();
            return this.cachedValue;
        }
    }

    public final void setLazyField(MessageValue value) {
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
                this.cachedValue = LazyValue.EMPTY;
            } catch (zzkj e) {
                this.lazyField = value;
                this.cachedValue = LazyValue.EMPTY;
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
        LazyFieldValue listAsRepeatedFieldWrapper = (LazyFieldValue) o;
        MessageValueOrBuilder messageLite = this.lazyField;
        MessageValueOrBuilder messageLite2 = listAsRepeatedFieldWrapper.lazyField;
        if (messageLite == null && messageLite2 == null) {
            return getOrCreateValue().equals(listAsRepeatedFieldWrapper.getOrCreateValue());
        }
        if (messageLite == null || messageLite2 == null) {
            if (messageLite != null) {
                listAsRepeatedFieldWrapper.setLazyField(messageLite.getDefaultInstanceForType());
                return messageLite.equals(listAsRepeatedFieldWrapper.lazyField);
            }
            setLazyField(messageLite2.getDefaultInstanceForType());
            return this.lazyField.equals(messageLite2);
        } else {
            return messageLite.equals(messageLite2);
        }
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
