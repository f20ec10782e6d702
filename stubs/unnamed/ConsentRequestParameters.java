// Stand-in for com.google.android.ump.ConsentRequestParameters and its Builder
// (setTagForUnderAgeOfConsent, build).
package unnamed;

public class ConsentRequestParameters {

    public final boolean underAge;

    ConsentRequestParameters(boolean underAge) {
        this.underAge = underAge;
    }

    /**
     * Has no setConsentDebugSettings, unlike the UMP Builder.
     */
    public static class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            underAge = underAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
