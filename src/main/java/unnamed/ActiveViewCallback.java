/*
 * Reports the failure of an asynchronous result to the shared error reporter under a fixed source
 * label, and ignores success.
 */
package unnamed;

public final class ActiveViewCallback implements FutureCallback<Object> {
    public final String source;
    public ActiveViewCallback(String callSite) {
        // The constructor argument is ignored, so every instance uses this same label.
        this.source = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void onFailure(Throwable th) {
        ErrorReporter.getInstance().report(th, this.source);
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
