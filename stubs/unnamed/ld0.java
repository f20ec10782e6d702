// Stand-in for Glide's AppGlideModule (shrunk ld0): the app's Glide configuration hook.
package unnamed;

public abstract class ld0 {
}
