// Stand-in for a library's empty default options object (DefaultHolder).
package unnamed;

public class EmptyOptions {
}
