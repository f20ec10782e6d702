/*
 * Callback that ignores progress and completion events, and whose constructor ignores its owner
 * argument.
 */
package unnamed;

public final class EmptyCallback extends Callback {
    @Override
    public final void onProgress(int progress) {
    }

    public EmptyCallback(CallbackOwner callbackOwner) {
    }

    @Override
    public final void onComplete() {
    }
}
