// Stand-in for a library's one-method callback (NoOpCallback).
package unnamed;

public interface ActionCallback {
    void invoke();
}
