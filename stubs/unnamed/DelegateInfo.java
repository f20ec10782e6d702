// Stand-in for a value type of the ads SDK's native ad mapper (SecondaryDelegate).
package unnamed;

public class DelegateInfo {
}
