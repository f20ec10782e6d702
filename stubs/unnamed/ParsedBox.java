// Stand-in for mp4parser/isoparser's Box: one parsed ISO BMFF box.
package unnamed;

public interface ParsedBox {
}
