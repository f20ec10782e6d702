// Stand-in for an isoparser AbstractBox with only its four-character type (e.g. the "eof " sentinel).
package unnamed;

public class MarkerBox implements ParsedBox {
    public final String type;

    public MarkerBox(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
