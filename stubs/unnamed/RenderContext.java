// Stand-in for the ads SDK's render context.
package unnamed;

public class RenderContext {
}
