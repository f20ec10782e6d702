/*
 * When the future succeeds, posts the stored message name and payload to the AdWebView it
 * produced; failures are ignored.
 */
package unnamed;

public final class WebMessageCallback implements FutureCallback {
    public final String name;
    public final WebMessagePayload payload;
    /**
     * The source argument is not kept.
     */
    public WebMessageCallback(WebMessageSource webMessageSource, String name, WebMessagePayload data) {

        this.name = name;
        this.payload = data;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    /**
     * The result must be an AdWebView, or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).postWebMessage(this.name, this.payload);
    }
}
