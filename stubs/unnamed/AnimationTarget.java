// Stand-in for Leonids' Particle: the animated value a modifier sets.
package unnamed;

public class AnimationTarget {
    public int value;
}
