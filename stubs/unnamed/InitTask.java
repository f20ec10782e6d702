// Stand-in for the ads SDK's initialization task that InitCallable builds and starts.
package unnamed;

public class InitTask {
    public final InitCallable source;

    public InitTask(InitCallable source) {
        this.source = source;
    }

    public void start() {
    }
}
