// Stand-in for ExoPlayer's source.TrackGroupArray (also called TrackGroups in this build); nothing reads it.
package unnamed;

public final class TrackGroupArray {
}
