/*
 * Opening screen that shows the menu background behind a ten-second fade-in. Once the fade-in
 * ends, it shortens the duration to one second and fades out to the screen named "main".
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;

public class IntroScreen extends GameScreen {
	
	private ViewGroup viewGroup;
	private boolean switching;

	public IntroScreen(MainGame game) {
		super(game);
		initNew();
		// Ten seconds at the fixed 0.016 step is 625 frames, an alpha step of 0.0016.
		setTransitionDuration(10f);
	}

	public void initNew() {
		viewGroup = new ViewGroup();
		viewGroup.setViewport(mainGame.uiViewport);
		//gui dimension
		float uiWidth = mainGame.size.uiWidth;
        float uiHeight = mainGame.size.uiHeight;
        //gui for menu background
        TextureRegion bgTR  = Assets.getTextureRegion("menu_bg");
        Rectangle region1 = new Rectangle(0f, 0f, uiWidth, uiHeight); //screen frame
        Rectangle region2 = new Rectangle(0f, 0f, 
        		bgTR.getRegionWidth(), bgTR.getRegionHeight()); //image frame
        // Covers the screen with the image, keeping its ratio and cropping the overflow equally on
        // both sides.
        region2.fitOutside(region1); //fit the image frame to the screen frame
        View bg = new View();
        bg.setImage(bgTR);
        bg.set(region2);
        viewGroup.addView(bg);
	}
	
	public void renderContent(float delta) {
		// The first frame after the fade-in ends triggers the switch. switching is never cleared,
		// so this happens once per instance.
		if(!transitioning && !switching) {
			// Set before switchScreen so the fade-out takes one second; the shorter duration also
			// stays for any later show.
			setTransitionDuration(1f);
			switchScreen("main");
			switching = true;
		}
		viewGroup.update(delta);
		glClear(0, 0, 0, 1);
		renderUi();
		batch().begin();
		viewGroup.draw(batch(), delta);
		batch().end();
	}
	
	@Override
	public void show() {
		setInputProcessor(
				viewGroup.getViewInputProcessor()
		);
		super.show();
	}

}
