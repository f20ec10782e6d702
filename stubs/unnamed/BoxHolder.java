// Stand-in for isoparser's Container: something that holds boxes.
package unnamed;

public interface BoxHolder {
}
