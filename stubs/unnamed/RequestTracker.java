// Stand-in for an ads SDK dependency that InitCallable hands to InitTask.
package unnamed;

public class RequestTracker {
}
