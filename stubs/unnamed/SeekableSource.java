// Stand-in for isoparser's DataSource: a positioned, seekable byte source.
package unnamed;

public interface SeekableSource {
    long position();

    void seek(long position);
}
