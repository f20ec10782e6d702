// Stand-in for a library's progress callback (EmptyCallback).
package unnamed;

public abstract class Callback {
    public abstract void onProgress(int progress);

    public abstract void onComplete();
}
