/*
 * Action callback whose invoke does nothing, for places that require a callback but need no
 * action.
 */
package unnamed;

public final class NoOpCallback implements ActionCallback {
    @Override
    public final void invoke() {
    }
}
