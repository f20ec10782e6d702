/*
 * Future callback that destroys the AdWebView delivered on success and does nothing on failure.
 * The success value must be an AdWebView or the cast throws ClassCastException, and the owner
 * argument is ignored.
 */
package unnamed;

public final class WebViewDestroyer implements FutureCallback {
    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object object) {
        ((AdWebView) object).destroy();
    }

    public WebViewDestroyer(WebViewOwner owner) {
    }
}
