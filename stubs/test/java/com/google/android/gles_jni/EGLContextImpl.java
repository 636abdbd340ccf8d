/*
 * Device stand-in for tests: EGL10's constants build one of these; the framework's own needs the
 * device's native GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        // Returns null, unlike the framework's, which returns its GL.
        return null;
    }
}
