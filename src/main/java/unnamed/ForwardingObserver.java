/*
 * Bridges a result callback to a settable task: each onResult call passes its value to set.
 */
package unnamed;

public final class ForwardingObserver<T> extends SettableTask<T> implements ResultCallback<T> {
    public ForwardingObserver(RequestSource source) {
    }

    @Override
    public final void onResult(T t) {
        super.set(t);
    }
}
