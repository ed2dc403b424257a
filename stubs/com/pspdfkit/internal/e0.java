// Stand-in for the PDF library's internal scheduler holder: r() gives the holder, a() the
// scheduler that document work runs on.
package com.pspdfkit.internal;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class e0 {

    private static final e0 INSTANCE = new e0();

    public static e0 r() {
        return INSTANCE;
    }

    public Scheduler a() {
        return Schedulers.io();
    }
}
