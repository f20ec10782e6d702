// Stand-in for Firebase Performance's FirebasePerfUrlConnection: the connection, uninstrumented.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
