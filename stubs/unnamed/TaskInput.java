// Stand-in for the ads SDK's task input handed to AdTaskRunner.run.
package unnamed;

public final class TaskInput {
    public final RequestInput input;
    public final Object extra;

    public TaskInput(RequestInput input, Object extra) {
        this.input = input;
        this.extra = extra;
    }
}
