// Stand-in for a library's global state object (GlobalInstanceHolder).
package unnamed;

public class GlobalState {
}
