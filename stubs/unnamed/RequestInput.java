// Stand-in for the ads SDK's task input marker (RequestTuple).
package unnamed;

public interface RequestInput {
}
