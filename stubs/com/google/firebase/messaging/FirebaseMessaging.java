// Stand-in for Firebase Messaging's FirebaseMessaging (the served library has no a()): a() gives
// the result of the work it is built with, or throws that work's Exception.
package com.google.firebase.messaging;

import java.util.concurrent.Callable;

public class FirebaseMessaging {
    private final Callable<String> work;

    public FirebaseMessaging (Callable<String> work) {
        this.work = work;
    }

    public String a () throws Exception {
        return work.call();
    }
}
