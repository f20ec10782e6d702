// Stand-in for the ads SDK's visibility state.
package unnamed;

public class VisibilityState {
    public final boolean isVisible;

    public VisibilityState(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
