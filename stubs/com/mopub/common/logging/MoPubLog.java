// Stand-in for MoPub's MoPubLog (log levels only).
package com.mopub.common.logging;

public final class MoPubLog {

    public enum LogLevel {
        DEBUG, INFO
    }
}
