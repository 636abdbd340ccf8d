/*
 * Device stand-in for tests: plays the phone for the game. It starts MainActivity under
 * Robolectric, hands libGDX a landscape surface, renders frames 16 ms apart on the main thread, and
 * passes on taps and keys through the game's view. It computes no game result.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import interactive.ideaplain.losthaunt.MainActivity;
import interactive.ideaplain.losthaunt.main.MyGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Phone {
    public static final int WIDTH = 1280, HEIGHT = 720;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    /**
     * Every GL10 call but glGetString does nothing and returns null, unlike a device's GL.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null);

    public Phone() {
        // Robolectric's media player needs to be told what a data source holds: an hour-long track
        // (a short looping one keeps its clock busy).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    public MyGame game() {
        return (MyGame) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    /** Renders n frames, 16 ms of the phone's clock apart, running what the main thread has posted. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            graphics.onDrawFrame(gl);
        }
    }

    public void seconds(float seconds) {
        frames(Math.round(seconds / 0.016f));
    }

    /** Renders until the current screen is of the given class, for at most the given seconds. */
    public boolean reach(Class<? extends Screen> screen, float seconds) {
        for (int i = 0; i < seconds / 0.016f; i++) {
            if (screen.isInstance(screen())) return true;
            frames(1);
        }
        return screen.isInstance(screen());
    }

    /** Touches the screen pixel (x from the left, y from the top), or lifts it. */
    public void touch(boolean down, float x, float y) {
        touch(down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, y);
    }

    /** Moves a held touch to the screen pixel. */
    public void drag(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    public void tap(float x, float y) {
        touch(true, x, y);
        touch(false, x, y);
    }

    /** The screen pixel where the UI viewport shows the centre of a UI rectangle. */
    public Vector2 pixelOf(Rectangle r) {
        Vector2 v = game().uiViewport.project(r.getCenter(new Vector2()));
        return v.set(v.x, HEIGHT - v.y);
    }

    public void tap(Rectangle uiRect) {
        Vector2 p = pixelOf(uiRect);
        tap(p.x, p.y);
    }

    public void key(boolean down, int keyCode) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    public void press(int keyCode) {
        key(true, keyCode);
        key(false, keyCode);
    }

    /** Sends the app to the background, as the home key does, and brings it back. */
    public void pauseApp() throws InterruptedException {
        whileRendering(controller::pause);
    }

    public void resumeApp() {
        controller.resume();
        frames(1);
    }

    /** Finishes the activity as the phone would, which ends the game (its dispose). */
    public void finish() throws InterruptedException {
        activity.finish();
        whileRendering(() -> controller.pause().stop().destroy());
    }

    /**
     * libGDX waits in pause and destroy until its render thread has drawn a frame, so frames are
     * rendered from a second thread while the main thread does the step.
     */
    private void whileRendering(Runnable step) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        Thread renderer = new Thread(() -> {
            while (!done.get()) graphics.onDrawFrame(gl);
        });
        renderer.start();
        step.run();
        done.set(true);
        renderer.join();
    }
}
