/*
 * Adds no behaviour to AdRenderer; the one-argument constructor passes a null web view.
 */
package unnamed;

public final class ScopedAdRenderer extends AdRenderer {
    public ScopedAdRenderer(RenderContext renderContext, AdWebView adWebView) {
        super(renderContext, adWebView);
    }

    public ScopedAdRenderer(RenderContext renderContext) {
        super(renderContext, null);
    }
}
