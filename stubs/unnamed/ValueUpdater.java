// Stand-in for Leonids' ParticleModifier: updates a particle's value at a time.
package unnamed;

public interface ValueUpdater {
    void updateValue(AnimationTarget target, long time);
}
