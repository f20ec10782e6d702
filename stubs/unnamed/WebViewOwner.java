// Stand-in for the ads SDK type that creates the callback taking it (its constructor keeps nothing).
package unnamed;

public interface WebViewOwner {
}
