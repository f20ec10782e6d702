// Stand-in for the ads SDK's event config builder; build() gives the builder.
package unnamed;

public final class EventConfigBuilder {
    public EventConfigBuilder build() {
        return this;
    }
}
