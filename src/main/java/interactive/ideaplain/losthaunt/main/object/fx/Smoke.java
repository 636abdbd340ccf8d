/*
 * Builds a smoke particle emitter tied to a character. The particles are 0.5 wide and drift slowly
 * upward, growing 1.1% and fading 5% per scale step, with a spawn delay of 0.5 and a lifetime of
 * 1.
 */
package interactive.ideaplain.losthaunt.main.object.fx;

import com.badlogic.gdx.math.Vector2;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Particle;
import interactive.ideaplain.losthaunt.main.object.Char;

public class Smoke {

    private Particle smoke;
    private Char player;

    public Smoke(Char player) {
        this.player = player;
        init();
    }

    private void init() {
        smoke = new Particle();
        smoke.particleTexture = Assets.getTexture("smoke");
        smoke.particleSize = 0.5f;
        // Centres the particle horizontally on the character at its feet. For example, with
        // centerX 4 the origin x is 4 − 0.25 = 3.75.
        smoke.origin.set(player.centerX() - smoke.particleSize * 0.5f, player.y);
        smoke.defaultVelocity.x = 0f;
        smoke.defaultVelocity.y = 0.0025f;
        smoke.spawnDelay = 0.5f;
        smoke.maxWave = 0f;
        smoke.scaleAlpha = 0.95f;
        smoke.scaleVelocityX = 0f;
        smoke.scaleVelocityY = 0.995f;
        smoke.scaleSize = 1.011f;
        smoke.particleLifetime = 1f;
        smoke.relativeToOrigin = false;
        smoke.directions.add(new Vector2(0, 1));
    }
}
