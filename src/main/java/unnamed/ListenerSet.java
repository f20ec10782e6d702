/*
 * Keeps listeners each paired with the Handler that should deliver their events. invoke posts the
 * event to every holder's handler. Removal marks a holder released, so events already posted but
 * not yet run are dropped. The copy-on-write list lets invoke iterate while other threads add or
 * remove listeners.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public final CopyOnWriteArrayList<ListenerHolder<T>> listeners = new CopyOnWriteArrayList<>();

    public interface Listener<T> {
        void onEvent(T listener);
    }

    public static final class ListenerHolder<T> {
        public final T listener;
        public final Handler handler;
        public volatile boolean released;

        public ListenerHolder(Handler handler, T listener) {
            this.handler = handler;
            this.listener = listener;
        }

        /**
         * The released flag is read on the handler thread when the message runs, not when it is
         * posted.
         */
        public void post(Listener<T> listener) {
            handler.post(() -> {
                if (!ListenerHolder.this.released)
                    listener.onEvent(ListenerHolder.this.listener);
            });
        }

        public void release() {
            released = true;
        }
    }

    public void invoke(Listener<T> listener) {
        for (ListenerHolder<T> holder : this.listeners)
            holder.post(listener);
    }

    public void addListener(Handler handler, T listener) {
        boolean valid = false;
        if (handler != null && listener != null) {
            valid = true;
        }
        Assertions.checkArgument(valid);
        // Removing first means adding the same listener twice leaves one holder, bound to the
        // newest handler.
        removeListener(listener);
        this.listeners.add(new ListenerHolder(handler, listener));
    }

    public void removeListener(T listener) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListenerHolder holder = (ListenerHolder) iterator.next();
            // Matches by reference, not by equals.
            if (holder.listener != listener)
                continue;
            holder.release();
            // Removing inside the loop is allowed because the copy-on-write iterator walks a
            // snapshot taken before the change.
            this.listeners.remove(holder);
        }
    }
}
