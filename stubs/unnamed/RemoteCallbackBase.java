// Stand-in for the ads SDK's remote-call task base.
package unnamed;

public abstract class RemoteCallbackBase {
    public abstract void execute();
}
