// Stand-in for the ads SDK's on/off options (AdSession.getConfig, AdComponentFactory.getOptions).
package unnamed;

public class AdOptions {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
