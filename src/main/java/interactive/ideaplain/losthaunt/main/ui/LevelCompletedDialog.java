/*
 * Builds the end-of-level overlay on a Cells grid over the UI area: a translucent dark backdrop, a
 * centred title, a star row and a Menu/Next pair, all laid out once in the constructor. show()
 * sets the star count from the Gameplay score and hides Next on level 24. Next advances the stored
 * current level and loads it. Menu picks the store or main screen by that stored level.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Cells;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.pref.Pref;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class LevelCompletedDialog extends  SubGroup{
    private MainGame main;
    private Gameplay play;
    private TextView titleView;
    private Stars stars;
    private TextButton menuBtn;
    private TextButton nextBtn;

    public LevelCompletedDialog(ViewGroup groupOwner, MainGame main, Gameplay play) {
        super(groupOwner);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton(){
        Cells cells = new Cells(main.size.uiWidth,main.size.uiHeight,3,15);
        Rectangle bg = new Rectangle(0,0,main.size.uiWidth,main.size.uiHeight);
        View darkBg = new View();
        darkBg.setImage(Assets.getTextureRegion("ui_bg_black_trans"));
        darkBg.set(bg);
        add(darkBg);

        // uiSize/2/4 is uiSize/8, and the title uses half of that, so uiSize 800 gives a font
        // height of 50.
        float titleFontSize = main.size.uiSize /2/4;
        // title
        titleView = new TextView();
        titleView.setFontHeight(titleFontSize*0.5f);
        titleView.setText(Text.titleLevelCompleted);
        // titleView.width is read only after the font height and text are set, so the title is
        // centred on its own width.
        float x = main.size.uiWidth/2f - titleView.width/ 2; // 居中区域
        float y = cells.getCellPosition(1,9).y;
        titleView.setPosition(x,y);
        add(titleView);

        // stars
        Vector2 pos = cells.getCellPosition(1,7);
        // Each star is two cell heights square and Stars draws three, so the row is 3*starsWidth
        // wide and x centres it.
        float starsWidth = cells.getCellHeight()*2;
        x = main.size.uiWidth/2f - (starsWidth*3)/2;
        y = pos.y;
        stars = new Stars(starsWidth);
        stars.setPosition(x,y);
        add(stars);

        // menuBtn nextBtn
        pos = cells.getCellPosition(1,5);
        // The buttons sit space apart around the middle of cell (1,5). With cell width 100, space
        // is 5, Menu starts at pos.x-52.5 and Next at pos.x+52.5, so the pair is centred on
        // pos.x+50.
        float leftX = pos.x-cells.getCellWidth()*0.5f;
        float w = cells.getCellWidth();
        float h = cells.getCellHeight()*1.5f;
        float space = cells.getCellWidth()*0.05f;
        y =pos.y;

        // nextBtn
        nextBtn = new TextButton("");
        nextBtn.setSize(w,h);
        nextBtn.setPosition(leftX-space*0.5f+w+space,y);
        nextBtn.setFontHeight(nextBtn.height * 0.4f);
        nextBtn.setText(Text.btnNext);
        nextBtn.setImage(Assets.getTextureRegion("ui_btn_bg"));
        nextBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Hides the dialog, bumps the saved level, opens the load screen and restores the
                // owner's controls and HUD through a cast to GamePlayUi.
                hide();
                Pref.setCurrentLevel(Pref.getCurrentLevel()+1);
                main.setScreen("load");
                ((GamePlayUi)viewGroup).hideControlAndHud(false);
            }
        });
        add(nextBtn);

        // menuBtn
        menuBtn = new TextButton("");
        menuBtn.setSize(w,h);
        menuBtn.setPosition(leftX-space*0.5f,y);
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("ui_btn_bg"));
        menuBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Below level 24 Menu opens the store screen; otherwise it opens the main screen.
                if(Pref.getCurrentLevel()<24){
                    main.setScreen("store");
                }else{
                    main.setScreen("main");
                }
            }
        });
        add(menuBtn);
    }

    @Override
    public void show() {
        super.show();
        // Nothing in this class makes Next visible again once it is hidden here.
        if(Pref.getCurrentLevel() == 24){
            nextBtn.setHidden(true);
        }
        // Stars caps values above 3, so the raw score is passed as is.
        stars.setStars(play.getScore());
    }
}
