/*
 * Draws a three-layer scrolling background that stays centred on the camera. The constructor calls
 * initialize, which loads the textures through initializeTexture, sizes the object to the viewport
 * and builds one SlideObject per layer. Each update turns the camera actor's horizontal speed into
 * a slide velocity for each layer and advances the layers. draw then paints every rectangle of
 * each layer, offset by the object's position.
 */
package interactive.ideaplain.losthaunt.main.object.bgo;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.main.object.GameWorld;
import interactive.ideaplain.losthaunt.main.object.SlideObject;
import interactive.ideaplain.losthaunt.world.Bgo;

public class SceneBackground1 extends Bgo {
    protected float camVel;
    protected SlideObject layer1;
    protected SlideObject layer2;
    protected SlideObject layer3;
    protected TextureRegion layer1Texture;
    protected TextureRegion layer2Texture;
    protected TextureRegion layer3Texture;

    protected float layer1DrawWidth, layer2DrawWidth, layer3DrawWidth;
    /**
     * Each layer's velocity is its camera-driven part plus its static part; the static parts stay
     * zero unless a subclass sets them.
     */
    protected float layer1Vel, layer1StaticVel, layer2Vel, layer2StaticVel, layer3Vel, layer3StaticVel;
    protected OrthographicCamera cam;
    protected GameWorld world;

    public SceneBackground1(GameWorld world) {
        super();
        this.world = world;
        this.cam = world.getCamera();
        initialize();
    }

    @Override
    public void draw(Batch batch, float delta) {
        for (Rectangle rec: layer1.objs) {
            batch.draw(layer1Texture, rec.x+x, y, layer1DrawWidth, rec.height);
        }

        for (Rectangle rec: layer2.objs) {
            // Layers two and three sit lower than layer one, at 0.85 and 0.9 of y; for example, y
            // = 10 gives 8.5 and 9.
            batch.draw(layer2Texture, rec.x+x, y-0.15f*y, layer2DrawWidth, rec.height);
        }

        for (Rectangle rec: layer3.objs) {
            batch.draw(layer3Texture, rec.x +x, y-0.1f*y, layer3DrawWidth, rec.height);
        }
    }

    protected void initialize() {
        setName("SB1");
        initializeTexture();

        setSize(world.getCamera().viewportWidth, world.getCamera().viewportHeight);
        // Scales each texture to the full height while keeping its aspect ratio: a 320x180 region
        // at height 9 becomes 16 wide. Textures and size must already be set when this runs.
        float layer1DW = height * ((float)layer1Texture.getRegionWidth()/layer1Texture.getRegionHeight());
        float layer2DW = (float)layer2Texture.getRegionWidth()/layer2Texture.getRegionHeight() * height;
        float layer3DW = (float)layer3Texture.getRegionWidth()/layer3Texture.getRegionHeight() * height;
        float layer1DH = height;
        float layer2DH = height;
        float layer3DH = height;

        // Each layer is drawn 1% wider than the width given to its SlideObject, so a width of 16
        // is drawn as 16.16.
        layer1DrawWidth = 1.01f*layer1DW;
        layer2DrawWidth = 1.01f*layer2DW;
        layer3DrawWidth = 1.01f*layer3DW;
        layer1 = new SlideObject(width, layer1DH, layer1DW, layer1DH);
        layer2 = new SlideObject(width, height, layer2DW, layer2DH);
        layer3 = new SlideObject(width, height, layer3DW, layer3DH);
    }

    protected void initializeTexture() {
        layer1Texture = Assets.getTextureRegion("bg_layer_1_forest");
        layer2Texture = Assets.getTextureRegion("bg_layer_2_forest");
        layer3Texture = Assets.getTextureRegion("bg_layer_3_forest");
    }


    @Override
    public boolean isAlwaysUpdated() {
        return true;
    }

    @Override
    public void update(float dt) {
        if (world.getCameraActor() != null) {
            // Deeper layers slide faster against the camera: a camera speed of 5 gives -0.5, -1
            // and -1.5. With no camera actor, the last velocities are kept.
            camVel = world.getCameraActor().isStopX() ? 0 : world.getCameraActor().getVelX();
            layer1Vel = -0.1f*camVel+layer1StaticVel;
            layer2Vel = -0.2f*camVel+layer2StaticVel;
            layer3Vel = -0.3f*camVel+layer3StaticVel;
            layer1.setObjVel(layer1Vel);
            layer2.setObjVel(layer2Vel);
            layer3.setObjVel(layer3Vel);
        }
        layer1.update(dt);
        layer2.update(dt);
        layer3.update(dt);
        // Sets x and y to the viewport's lower-left corner, so layer rectangles are offsets from
        // it.
        setPosition(cam.position.x - width/2, cam.position.y - height/2);
    }

}
