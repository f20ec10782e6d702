// Stand-in for the ads SDK's component factory behind RewardedAdLoader (ServiceFactory's first component).
package unnamed;

public class AdComponentFactory {
    public final AdOptions options = new AdOptions();

    public AdOptions getOptions() {
        return options;
    }

    public AdRequestComponentBuilder newRequestComponentBuilder() {
        return new AdRequestComponentBuilder();
    }
}
