// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (ShlokItemAnimator / jw in the
// shrunk build): the RecyclerView stand-in shows row changes at once, without animation.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
