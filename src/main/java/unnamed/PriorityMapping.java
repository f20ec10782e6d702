/*
 * Keeps a fixed two-way mapping between Priority constants and small integers, filled once in the
 * static initializer. A lookup in either direction throws instead of returning null when the value
 * or priority has no entry.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for (Priority priority : priorityToValue.keySet()) {
            // The reverse table is built from the forward map, so the two always agree; for
            // example, HIGHEST maps to 2 and 2 maps back to HIGHEST.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int getValue(Priority priority) {
        Integer value = PriorityMapping.priorityToValue.get(priority);
        if (value == null) {
            // Reached for null or for any Priority other than the three registered ones.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority getPriority(int value) {
        Priority priority = PriorityMapping.valueToPriority.get(value);
        if (priority == null) {
            // Any int other than 0, 1 or 2 lands here.
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
