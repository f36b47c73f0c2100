// Stand-in for the vimedia SDK's native bridge (com.vimedia.core.kinetic.jni.ADNative), written from its caller
// com.vellafen.apiimpl.ad.AdInitializer: it keeps the SDK's debug switch.
package com.vimedia.core.kinetic.jni;

public final class ADNative {

    private static volatile int debug;

    private ADNative() {
    }

    public static void setDebug(int value) {
        debug = value;
    }
}
