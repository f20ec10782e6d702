// Stand-in for the ads SDK's request component builder.
package unnamed;

public class AdRequestComponentBuilder {
    public RequestConfigBuilder requestConfig;
    public EventConfigBuilder eventConfig;

    public void setRequestConfig(RequestConfigBuilder requestConfig) {
        this.requestConfig = requestConfig;
    }

    public void setEventConfig(EventConfigBuilder eventConfig) {
        this.eventConfig = eventConfig;
    }
}
