// Stand-in for isoparser's LazyList: a list that pulls elements from source into underlying on demand.
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LazyBoxList<E> extends AbstractList<E> {
    private final List<E> underlying;
    private final Iterator<E> source;

    public LazyBoxList(List<E> underlying, Iterator<E> source) {
        this.underlying = underlying;
        this.source = source;
    }

    @Override
    public E get(int index) {
        while (underlying.size() <= index) {
            if (!source.hasNext()) throw new NoSuchElementException();
            underlying.add(source.next());
        }
        return underlying.get(index);
    }

    @Override
    public int size() {
        while (source.hasNext()) underlying.add(source.next());
        return underlying.size();
    }
}
