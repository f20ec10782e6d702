/*
 * Pair of boolean flags whose clone copies both fields through Object.clone.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {

    public boolean flagged;

    public boolean shown;

    @Override
    public final CloneableFlags clone() {
        try {
            return (CloneableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
