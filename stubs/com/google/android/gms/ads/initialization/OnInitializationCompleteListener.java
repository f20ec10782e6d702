// Stand-in for OnInitializationCompleteListener (shrunk et0: a = onInitializationComplete).
package unnamed;

public interface et0 {

    void a(AdapterRegistry.InitializationStatus status);
}
