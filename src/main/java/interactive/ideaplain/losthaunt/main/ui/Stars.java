/*
 * Draws a row of star images from the view's position, each size by size, up to three of them.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.ui.View;

/**
 * @Description:星星
 */
public  class Stars extends View {
    protected int stars;
    protected float size;

    public Stars(float size){
        this.size = size;
        setSize(size*3,size);
        setImage(Assets.getTextureRegion("ui_star"));
    }

    @Override
    public void draw(Batch batch, float deltaTime) {
        for(int i=0;i<stars;i++){
            // Star i is drawn i*size to the right, so three stars fill the size*3 width set in the
            // constructor.
            batch.draw(image,x+i*size,y,size,size);
        }
    }

    public void setStars(int stars){
        this.stars = stars;
        // Only the upper bound is capped; zero or a negative count draws nothing.
        if(this.stars>3)this.stars=3;
    }
}
