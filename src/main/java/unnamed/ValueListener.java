package unnamed;

/**
 * Receives int and boolean value changes.
 */
public interface ValueListener {
    /**
     * Called with the new int value.
     */
    void onIntChanged(int changedValue);

    /**
     * Called with the new boolean value.
     */
    void onBooleanChanged(boolean changedValue);

}
