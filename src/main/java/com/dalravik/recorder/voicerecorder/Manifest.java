/*
 * Declares the custom permission name string in this package's namespace.
 */
package com.dalravik.recorder.voicerecorder;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalravik.recorder.voicerecorder.permission.C2D_MESSAGE";
    }
}
