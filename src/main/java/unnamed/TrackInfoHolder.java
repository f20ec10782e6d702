/*
 * Holder whose constructor accepts track-selection arrays but keeps none of them.
 */
package unnamed;

public final class TrackInfoHolder {

    public TrackInfoHolder(int[] selectionOverrideHolder, TrackGroupArray[] groups, int[] lastSelectedVariantIndices, int[][][] isUpdateRequiredHolder, TrackGroupArray groupsHolder) {
    }
}
