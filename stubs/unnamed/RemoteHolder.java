// Stand-in for the ads SDK's holder of a remote listener.
package unnamed;

public class RemoteHolder {
    public Object listener;

    public static Object getListener(RemoteHolder holder) {
        return holder.listener;
    }
}
