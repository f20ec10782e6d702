/*
 * Factory and constructor for Record that take an id, a name and a size but store none of them.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class Record {
    @RecentlyNonNull
    public static Record create(int id, @RecentlyNonNull String name, long size) {
        return new Record(id, name, size);
    }

    public Record(int id, String name, long size) {
    }
}
