/*
 * Snapshot of track groups, per-renderer track selections, renderer configurations and an opaque
 * tag, with a check of whether one renderer index matches another snapshot.
 */
package unnamed;

public final class TrackSelectionState {
    public final TrackGroupArray trackGroups;
    public final TrackSelectionList trackSelections;
    public final RendererConfig[] renderers;
    public final Object tag;

    public TrackSelectionState(TrackGroupArray groups, TrackSelectionList selections, Object tag, RendererConfig[] rendererList) {
        this.trackGroups = groups;
        this.trackSelections = selections;
        this.tag = tag;
        this.renderers = rendererList;
    }

    /**
     * Returns true only when both the selection and the renderer config at index i are equal by
     * Util.areEqual; a null other snapshot gives false. The tag and track groups are not compared,
     * and index i must be valid in both snapshots.
     */
    public final boolean isEquivalentAt(TrackSelectionState trackSelectionState, int i) {
        boolean flag = false;

        if (trackSelectionState == null)
            return flag;

        if (Util.areEqual(trackSelections.get(i), trackSelectionState.trackSelections.get(i))) {
            if (Util.areEqual(renderers[i], trackSelectionState.renderers[i])) {
                flag = true;
            }
        }

        return flag;

    }
}
