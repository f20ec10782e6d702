// Stand-in for the ads SDK's overlay launch info (zzc), as AdOverlayInfoCreator builds it.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.IBinder;

public final class zzc {
    public final String field2, field3, field4, field5, field6, field7, field8;
    public final Intent intent;
    public final IBinder binder;
    public final boolean flag;

    public zzc(String field2, String field3, String field4, String field5, String field6, String field7,
               String field8, Intent intent, IBinder binder, boolean flag) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.intent = intent;
        this.binder = binder;
        this.flag = flag;
    }
}
