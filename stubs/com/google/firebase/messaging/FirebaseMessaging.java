// Stand-in for com.google.firebase.messaging.FirebaseMessaging: there is no messaging backend, so
// the registration token is a fixed local one, handed over in a task that is already complete.
package com.google.firebase.messaging;

import unnamed.CompletedTask;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public CompletedTask<String> getToken() {
        return CompletedTask.forResult("stand-in-token");
    }

    /** Topic subscriptions succeed at once (there is no backend to register with). */
    public CompletedTask<Void> subscribeToTopic(String topic) {
        return CompletedTask.forResult(null);
    }
}
