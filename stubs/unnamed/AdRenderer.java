// Stand-in for the ads SDK's renderer base that ScopedAdRenderer extends.
package unnamed;

public class AdRenderer {
    public final RenderContext renderContext;
    public final AdWebView webView;

    public AdRenderer(RenderContext renderContext, AdWebView webView) {
        this.renderContext = renderContext;
        this.webView = webView;
    }
}
