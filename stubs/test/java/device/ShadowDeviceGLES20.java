/*
 * Device stand-in for tests: Robolectric's GLES20 shadow answers only the int[] forms; libGDX also
 * asks for shader and program status through IntBuffers, for buffer names and for GL strings.
 * Shaders and programs report success; no pixel is drawn.
 */
package device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {
    private static int bufferCount;

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every query but compile status answers 0; real GL reports the actual value.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) buffers[offset + i] = ++bufferCount;
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : name == GLES20.GL_EXTENSIONS ? "" : "stand-in";
    }
}
