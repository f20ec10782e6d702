/*
 * Filters messages by severity and, for warnings, tags them with a source line. logWarningMaybe
 * picks the variant with or without a Throwable, and it marks the message through
 * appendCallerLine, which reads the current thread's stack trace.
 */
package unnamed;

import android.util.Log;

public class AdsLog {

    public static void logDebug(String message) {
        boolean isloggable = isLoggable(Log.DEBUG);
        if (isloggable) {
        }
    }

    public static void logDebugWithThrowable(String message, Throwable throwable) {
        boolean isloggable = isLoggable(Log.DEBUG);
        if (isloggable) {
        }
    }

    public static void logError(String message) {
        boolean isloggable = isLoggable(Log.ERROR);
        if (isloggable) {
        }
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        boolean isloggable = isLoggable(Log.ERROR);
        if (isloggable) {
        }
    }

    public static void logInfo(String message) {
        boolean isloggable = isLoggable(Log.INFO);
        if (isloggable) {
        }
    }

    public static void logWarning(String message) {
        boolean isloggable = isLoggable(Log.WARN);
        if (isloggable) {
        }
    }

    public static void logWarningWithThrowable(String message, Throwable throwable) {
        boolean isloggable = isLoggable(Log.WARN);
        if (isloggable) {
        }
    }

    public static String appendCallerLine(String string) {
        // Append caller's line number
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // With getStackTrace at index 0 and this method at 1, index 3 is two calls above this one;
        // reached through logWarningMaybe, that is its caller.
        if (stack.length >= 4) {
            int lineNumber = stack[3].getLineNumber();
            String msg = string;
            string = new StringBuilder((string.length() + 13)).append(msg).append(" @").append(lineNumber).toString();
        }
        return string;
    }

    // Logs a warning tagged with the caller's line number
    public static void logWarningMaybe(String string, Throwable error) {
        // Checked before appendCallerLine, so a disabled level skips the stack walk.
        boolean isLoggable = isLoggable(Log.WARN);
        if (isLoggable) {
            if (error != null) {
                logWarningWithThrowable(appendCallerLine(string), error);
            } else {
                logWarning(appendCallerLine(string));
            }
        }
    }

    // Warnings and errors are always loggable
    public static boolean isLoggable(int level) {
        // DEBUG and INFO depend on Log.isLoggable with the tag "Ads". ERROR, being numerically
        // above WARN, passes without asking the platform.
        return (level >= Log.WARN) || Log.isLoggable("Ads", level);
    }
}
