// Stand-in for Guava's AsyncFunction (shaded into the ads SDK): turns a value into a further task.
package unnamed;

public interface Continuation<I, O> {
    ListenableTask<O> apply(I input);
}
