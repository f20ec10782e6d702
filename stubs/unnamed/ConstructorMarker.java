// Stand-in for the synthetic constructor marker passed by ConsentDebugSettings.Builder.
package unnamed;

public final class ConstructorMarker {
}
