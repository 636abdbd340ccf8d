/*
 * Device stand-in for tests: replaces the framework's EGLContext, whose getEGL() needs the
 * device's native EGL. Its EGL10 reports one matching config, so libGDX takes OpenGL ES 2.0; every
 * other call answers 0, false or null.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglInitialize":
                    case "eglTerminate":
                        return true;
                    default:
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? false : type == int.class ? 0 : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
