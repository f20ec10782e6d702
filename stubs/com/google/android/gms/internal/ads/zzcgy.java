// Stand-in for the ads SDK's version info (zzcgy) kept by InitCallable.
package com.google.android.gms.internal.ads;

public class zzcgy {
}
