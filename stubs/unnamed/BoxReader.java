// Stand-in for isoparser's BoxParser: reads the box at the source's position, leaving it after the box.
package unnamed;

import java.io.IOException;

public interface BoxReader {
    ParsedBox parseBox(SeekableSource source, BoxHolder parent) throws IOException;
}
