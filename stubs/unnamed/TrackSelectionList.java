// Stand-in for ExoPlayer's trackselection.TrackSelectionArray: selections by renderer index.
package unnamed;

public final class TrackSelectionList {
    private final Object[] selections;

    public TrackSelectionList(Object... selections) {
        this.selections = selections;
    }

    public Object get(int index) {
        return selections[index];
    }
}
