// Stand-in for an operation of Firebase Messaging under this code base's name o_2: a() gives the
// result of the work it is built with, or throws that work's Exception.
package com.google.firebase.messaging;

import java.util.concurrent.Callable;

public class o_2 {
    private final Callable<?> work;

    public o_2 (Callable<?> work) {
        this.work = work;
    }

    public Object a () throws Exception {
        return work.call();
    }
}
