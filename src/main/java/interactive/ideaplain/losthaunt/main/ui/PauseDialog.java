/*
 * Builds the pause overlay over the whole UI area: a menu background image, a centred title and
 * two buttons placed on a Cells grid made with the same arguments as the level-completed dialog.
 * Resume hands control back to the owning GamePlayUi, and Menu switches to the intrstl screen.
 * Each button plays a click sound on touch down and acts on touch up.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.math.Rectangle;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Cells;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextButton;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class PauseDialog extends SubGroup {
    private MainGame main;
    private Gameplay play;
    private TextView titleView;
    private TextButton resumeBtn;
    private TextButton menuBtn;

    public PauseDialog(ViewGroup groupOwner,MainGame main,Gameplay play) {
        super(groupOwner);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton(){
        Cells cells = new Cells(main.size.uiWidth,main.size.uiHeight,3,15);
        Rectangle bg = new Rectangle(0,0,main.size.uiWidth,main.size.uiHeight);
        View darkBg = new View();
        darkBg.setImage(Assets.getTextureRegion("bg_menu"));
        darkBg.set(bg);
        add(darkBg);

        // As in the completion dialog, the title height works out to uiSize/16, for example 50
        // when uiSize is 800.
        float titleFontSize = main.size.uiSize /2/4;
        // title
        titleView = new TextView();
        titleView.setFontHeight(titleFontSize*0.5f);
        titleView.setText(Text.titlePause);
        // The title width is read after its font height and text are set, so the centring uses the
        // title's own width.
        float x = main.size.uiWidth/2f - titleView.width/ 2; // 居中区域
        float y = cells.getCellPosition(1,9).y;
        titleView.setPosition(x,y);
        add(titleView);

        // resume button
        resumeBtn = new TextButton("");
        // Resume is at cell (1,7) and Menu at cell (1,5). Both are one cell wide and 1.5 cells
        // tall, with text 0.4 of the button height.
        resumeBtn.setSize(cells.getCellWidth(),cells.getCellHeight()*1.5f);
        resumeBtn.setPosition(cells.getCellPosition(1,7));
        resumeBtn.setFontHeight(resumeBtn.height * 0.4f);
        resumeBtn.setText(Text.btnResume);
        resumeBtn.setImage(Assets.getTextureRegion("btn_bg"));
        // Both buttons are given a separate image for the pressed state.
        resumeBtn.setImagePressed(Assets.getTextureRegion("btn_bg_clicked"));
        resumeBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            // The cast assumes this dialog's owner is a GamePlayUi, and resuming is left to that
            // owner.
            @Override
            public void onTouchUp() {
                ((GamePlayUi)viewGroup).resumeGame();
            }
        });
        add(resumeBtn);

        // menu button
        menuBtn = new TextButton("");
        menuBtn.setSize(cells.getCellWidth(),cells.getCellHeight()*1.5f);
        menuBtn.setPosition(cells.getCellPosition(1,5));
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("btn_bg"));
        menuBtn.setImagePressed(Assets.getTextureRegion("btn_bg_clicked"));
        menuBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }

            @Override
            public void onTouchUp() {
                // Switches straight to the intrstl screen without going through the owner, unlike
                // Resume.
                main.setScreen("intrstl");
            }
        });
        add(menuBtn);
    }
}
