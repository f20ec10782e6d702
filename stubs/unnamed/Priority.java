// Stand-in for datatransport's Priority (the three values PriorityMapping maps).
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
