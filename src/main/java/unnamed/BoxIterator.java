/*
 * Walks the boxes stored in one byte range of a SeekableSource, parsing each on demand with a
 * BoxReader. initialize fixes the range from offset to endOffset and must run before next or
 * hasNext. Each next seeks to offset, parses one box and advances offset to where parsing stopped.
 * hasNext parses ahead into lookahead, and the EOF_BOX sentinel stored there records that the
 * range is exhausted.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class BoxIterator implements Iterator<ParsedBox>, Closeable, BoxHolder {

    /**
     * Compared by identity only. When it sits in lookahead, next does not return it from there.
     */
    public static final ParsedBox EOF_BOX = new MarkerBox("eof ");
    static {
        LogSink.forClass(BoxIterator.class);
    }

    public SeekableSource dataSource;
    public BoxReader boxParser;
    public ParsedBox lookahead = null; // the next box that will be returned on next()
    public long offset = 0;
    public long endOffset = 0;
    public final List<ParsedBox> parsedBoxes = new ArrayList<ParsedBox>();

    /**
     * Once the range is exhausted or no source was set, the list is returned directly. Otherwise a
     * LazyBoxList wraps it together with this iterator.
     */
    public final List<ParsedBox> getBoxes() {
        if(this.dataSource == null || this.lookahead == EOF_BOX)
            return this.parsedBoxes;
        return new LazyBoxList(this.parsedBoxes, this);
    }

    /**
     * Leaves the source positioned at the end of the range. size is measured from the current
     * position, so a source at 100 with size 40 gives offset 100 and endOffset 140.
     */
    public final void initialize(final SeekableSource dataSource, final long size, final BoxReader boxParser) {
        this.dataSource = dataSource;
        this.offset = dataSource.position();
        dataSource.seek(dataSource.position() + size);
        this.endOffset = dataSource.position();
        this.boxParser = boxParser;
    }


    @Override
    public final ParsedBox next() {
        if(this.lookahead != null && this.lookahead != EOF_BOX) {
            ParsedBox returnbox = lookahead;
            this.lookahead = null;

            return returnbox;
        }
        else {
            if(this.dataSource != null && this.offset < this.endOffset) {
                try {
                    // Seek, parse and position read happen under the source's lock, so another
                    // user synchronizing on the same source cannot move it between them. The seek
                    // is needed because initialize or other readers may have moved the position
                    // since the last parse.
                    synchronized(this.dataSource) {
                        this.dataSource.seek(offset);
                        ParsedBox returnbox = this.boxParser.parseBox(dataSource, this);
                        this.offset = this.dataSource.position();

                        return returnbox;
                    }
                } catch (EOFException e) {
                    throw new NoSuchElementException();
                } catch (IOException e) {
                    throw new NoSuchElementException();
                }
            } else {
                this.lookahead = EOF_BOX;
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public final boolean hasNext() {
        if(this.lookahead == EOF_BOX) {
            return false;
        } else if(this.lookahead != null) {
            return true;
        } else {
            try {
                // A successful parse is stashed so the following next returns it instead of
                // parsing again.
                this.lookahead = this.next();
                return true;
            } catch (NoSuchElementException e) {
                this.lookahead = EOF_BOX;
                return false;
            }
        }
    }

    @Override
    public void close()  {
        // nothing to close
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(this.getClass().getSimpleName());
        buffer.append("[");

        for(int i = 0; i < this.parsedBoxes.size(); ++i) {
            if(i > 0) {
                buffer.append(";");
            }

            buffer.append(this.parsedBoxes.get(i).toString());
        }

        buffer.append("]");
        return buffer.toString();
    }
}
