/*
 * Computes world and UI viewport sizes from the screen size. The shorter screen side is held at
 * worldSize or uiSize, and the longer side is scaled by the aspect ratio.
 */
package interactive.ideaplain.losthaunt.game;

public class Size {
    
    public float screenWidth;
    public float screenHeight;
    public float worldSize;
    public float uiSize;
    public float worldWidth;
    public float worldHeight;
    public float uiWidth;
    public float uiHeight;
    
    /**
     * worldSize and uiSize are still zero here, so every derived size is zero until setSize
     * recomputes from the stored screen size.
     */
    public Size(float screenWidth, float screenHeight) {
        update(screenWidth, screenHeight);
    }
    
    public void setSize(float worldSize, float uiSize) {
        this.worldSize = worldSize;
        this.uiSize = uiSize;
        update(screenWidth, screenHeight);
    }
    
    public void update(float screenWidth, float screenHeight) {
        updateNormal(screenWidth, screenHeight);
    }
    
    /**
     * Example: 1920x1080 with worldSize 10 gives a world 17.78 by 10, and 1080x1920 with uiSize
     * 100 gives a UI 100 by 177.78. A screen with equal sides takes the else branch.
     */
    public void updateNormal(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        
        // The shorter screen side gets the fixed size, the longer one is scaled by the aspect ratio.
        if (screenWidth > screenHeight) {
            worldWidth = worldSize * screenWidth / screenHeight;
            worldHeight = worldSize;
            uiWidth = screenWidth * uiSize / screenHeight;
            uiHeight = uiSize;
        } else {
            worldWidth = worldSize;
            worldHeight = worldWidth * screenHeight / screenWidth;
            uiWidth = uiSize;
            uiHeight = uiWidth * screenHeight / screenWidth;
        }
    }
    
}
