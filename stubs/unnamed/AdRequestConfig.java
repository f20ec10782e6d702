// Stand-in for the ads SDK's request config; formatInfo.type names the ad format.
package unnamed;

public class AdRequestConfig {
    public final FormatInfo formatInfo;

    public AdRequestConfig(int formatType) {
        this.formatInfo = new FormatInfo(formatType);
    }

    public static class FormatInfo {
        public final int type;

        public FormatInfo(int type) {
            this.type = type;
        }
    }
}
