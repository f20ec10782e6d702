// Stand-in for MoPub's PersonalInfoManager: GDPR applicability is unknown (null) until known,
// and consent starts unknown.
package com.mopub.common.privacy;

public final class PersonalInfoManager {

    private boolean consentRevoked;

    public Boolean gdprApplies() {
        return null;
    }

    public void revokeConsent() {
        consentRevoked = true;
    }
}
