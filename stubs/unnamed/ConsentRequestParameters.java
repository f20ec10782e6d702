// Stand-in for com.google.android.ump.ConsentRequestParameters and its Builder
// (shrunk: b = setTagForUnderAgeOfConsent, a = build).
package unnamed;

public class ConsentRequestParameters {

    public final boolean underAge;

    ConsentRequestParameters(boolean underAge) {
        this.underAge = underAge;
    }

    public static class Builder {
        private boolean underAge;

        public Builder b(boolean underAgeOfConsent) {
            underAge = underAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters a() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
