// Stand-in for ExoPlayer's RendererConfiguration; only compared for equality.
package unnamed;

public final class RendererConfig {
}
