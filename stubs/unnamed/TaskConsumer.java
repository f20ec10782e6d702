// Stand-in for a library type passed to a no-op shell's constructor.
package unnamed;

public class TaskConsumer {
}
