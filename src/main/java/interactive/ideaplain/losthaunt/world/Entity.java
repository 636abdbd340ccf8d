/*
 * Rectangle-based world object carrying a name, an id, a numeric type code, an expiry flag, a
 * four-float register and a saved origin rectangle. The constructors set the type from the runtime
 * class, name the object "entity" and record its starting bounds as the origin; getEntity returns
 * a plain Entity holding the same values.
 */
package interactive.ideaplain.losthaunt.world;

import com.badlogic.gdx.math.Rectangle;

public class Entity extends Rectangle {

    public Rectangle origin;
    public float[] register;
    protected boolean expired;
    private String name, uid;
    private int type;

    public Entity() {
        initialize();
    }

    public Entity(float x, float y, float width, float height) {
        super(x, y, width, height);
        initialize();
    }

    /**
     * instanceof sees the subclass being constructed, so the codes are Actor 1, Platform 2,
     * MovingPlatform 3, TiledPlatform 4, MovingTiledPlatform 5, Item 6, Bgo 7 and 0 otherwise;
     * each subclass check sits inside its parent's branch because it would also match the parent.
     */
    private void initialize() {
        if (this instanceof Actor) {
            this.setType(1);
        } else if (this instanceof Platform) {
            if (this instanceof TiledPlatform) {
                this.setType(4);
            } else {
                this.setType(2);
            }
        } else if (this instanceof MovingPlatform) {
            if (this instanceof MovingTiledPlatform) {
                this.setType(5);
            } else {
                this.setType(3);
            }
        } else if (this instanceof Item) {
            this.setType(6);
        } else if (this instanceof Bgo) {
            this.setType(7);
        }
        this.setName("entity");
        register = new float[4];
        this.setOrigin();
    }

    public float centerX() {
        return x + (width / 2.0f);
    }

    public float centerY() {
        return y + (height / 2.0f);
    }

    public void dragged(float dragX, float dragY) {
        this.x += dragX;
        this.y += dragY;
    }

    public Entity getEntity() {
        Entity ge = new Entity(x, y, width, height);
        ge.name = name;
        ge.type = type;
        // The copy shares this entity's register array, so writes through either are seen by both,
        // while origin is copied into the copy's own rectangle.
        ge.register = register;
        ge.expired = expired;
        ge.origin.set(this.origin);
        ge.uid = uid;
        return ge;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public boolean hiddenPhysic() {
        return false;
    }

    public boolean isExpired() {
        return expired;
    }

    public float rightX() {
        return x + width;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setName(String newName) {
        name = newName;
    }

    public void setOrigin() {
        // The origin rectangle is created on first use; calling this again later saves the current
        // bounds over the old origin.
        if (origin == null) origin = new Rectangle();
        this.origin.set(this);
    }

    public void setType(int val) {
        type = val;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public float topY() {
        return y + height;
    }
}
