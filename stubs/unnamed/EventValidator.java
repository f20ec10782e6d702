// Stand-in for Firebase's analytics connector event check: a name is valid when it is not empty.
package unnamed;

public final class EventValidator {
    public static boolean isValid(String name) {
        return name != null && !name.isEmpty();
    }
}
