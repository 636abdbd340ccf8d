/*
 * Holds the settings and working lists of a particle emitter: origin, default velocity, scale
 * factors, wave limits, texture and spawn timing. The constructor allocates the vectors and the
 * four lists and sets the non-zero defaults.
 */
package interactive.ideaplain.losthaunt.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Particle {
    
    public Vector2 origin;
    public Vector2 defaultVelocity;
    
    public List directions;
    private List sprites;
    private List spriteGarbage;
    private List markRemove;
    
    public float particleSize;
    public float particleLifetime;
    public float scaleVelocityX;
    public float scaleVelocityY;
    public float scaleAlpha;
    public float scaleSize;
    
    public float waveCount;
    public boolean infiniteWave; // Default is on (true).
    public float maxWave;
    
    public Texture particleTexture;
    
    public boolean relativeToOrigin;
    public float spawnDelay;
    private boolean firstStart;
    
    final float fps60 = 0.016666666666667f;
    
    public Particle() {
        origin = new Vector2();
        defaultVelocity = new Vector2();
        
        directions = new ArrayList();
        sprites = new ArrayList();
        spriteGarbage = new ArrayList();
        markRemove = new ArrayList();
        
        firstStart = true;
        
        // Lifetime starts at 60 and all four scale factors at 1, with infinite waves, maxWave 1
        // and waveCount 0. particleSize, spawnDelay and relativeToOrigin keep Java's zero or false
        // defaults, and particleTexture stays null.
        particleLifetime = 60f;
        scaleVelocityX = 1f;
        scaleVelocityY = 1f;
        scaleAlpha = 1f;
        scaleSize = 1f;
        
        infiniteWave = true;
        maxWave = 1f;
        waveCount = 0f;
    }
    
}
