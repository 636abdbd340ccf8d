/*
 * About screen: a background image scaled to cover the UI area, with a centered block of about
 * text on top. Releasing a touch on the text switches to the screen named "setting" through the
 * usual fade-out. The views are built once in the constructor and redrawn each frame by the view
 * group.
 */
package interactive.ideaplain.losthaunt.main;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.lifecycle.GameScreen;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class AboutScreen extends GameScreen {
	
	private ViewGroup viewGroup;

	public AboutScreen(MainGame pGame) {
		super(pGame);
		initNew();
	}

	public void initNew() {
		viewGroup = new ViewGroup();
		viewGroup.setViewport(mainGame.uiViewport);
		//gui dimension
		float uiSize = mainGame.size.uiSize;
		float uiWidth = mainGame.size.uiWidth;
        float uiHeight = mainGame.size.uiHeight;
        //gui for menu background
        TextureRegion bgTR  = Assets.getTextureRegion("menu_bg");
        Rectangle region1 = new Rectangle(0f, 0f, uiWidth, uiHeight); //screen frame
        Rectangle region2 = new Rectangle(0f, 0f, 
        		bgTR.getRegionWidth(), bgTR.getRegionHeight()); //image frame
        // fitOutside scales the image frame, keeping its ratio, until it covers the screen frame,
        // then centers it. A 400 by 400 image on an 800 by 480 screen becomes 800 by 800 at y
        // -160, so the overflow is cropped evenly top and bottom.
        region2.fitOutside(region1); //fit the image frame to the screen frame
        View bg = new View();
        bg.setImage(bgTR);
        bg.set(region2);
        viewGroup.addView(bg);
		//gui for about text, tap to go back
        TextView aboutGame = new TextView();
        aboutGame.setFontHeight(uiSize / 50);
        aboutGame.setText(Text.aboutGame);
        // Subtracting half the view's width and height puts the text's center on the screen's
        // center.
        aboutGame.setPosition(uiWidth / 2 - aboutGame.width / 2, 
        		uiHeight / 2 - aboutGame.height / 2);
        // Only the release acts; a press is ignored.
        TouchListener listener = new TouchListener() {
			@Override public void onTouchDown() {}
			@Override public void onTouchUp() {
				AboutScreen.this.switchScreen("setting");
			}
        	
        };
        aboutGame.setTouchListener(listener);
        viewGroup.addView(aboutGame);
	}

	@Override
	public void renderContent(float delta) {
		viewGroup.update(delta);
		glClear(0, 0, 0, 1);
		renderUi();
		batch().begin();
		// Drawn with the UI projection set just before, inside one begin and end pair.
		viewGroup.draw(batch(), delta);
		batch().end();
	}
	
	@Override
	public void show() {
		// Input is routed to the views before super.show starts the fade-in.
		setInputProcessor(
				viewGroup.getViewInputProcessor()
		);
		super.show();
	}

}
