// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks: the link is the launching
// intent's data URI, and there is no pending link when the intent has none.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import unnamed.PendingDynamicLinkData;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        return Task.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }
}
