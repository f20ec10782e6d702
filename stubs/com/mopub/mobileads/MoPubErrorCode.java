// Stand-in for com.mopub.mobileads.MoPubErrorCode: the stand-in ads never fail, so no code is needed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
