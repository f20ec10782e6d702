// Stand-in for protobuf-lite's InvalidProtocolBufferException, as shaded into GMS measurement (zzkj).
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzkj extends IOException {
    public zzkj(String message) {
        super(message);
    }
}
