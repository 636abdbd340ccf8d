/*
 * Shows a dialogue box with a speaker name, text revealed gradually through TextProgress, a
 * blinking next sign and an optional stack of response buttons. setupDialogue maps the speaker to
 * a display name and sizes the box for the full text; update then advances the reveal every
 * textDelay seconds. A full-screen tap area either finishes the reveal at once or, when there are
 * no options, asks the OnNextClicked listener for the next line. When options exist, choosing a
 * button reports its index and then advances.
 */
package interactive.ideaplain.losthaunt.main.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import interactive.ideaplain.losthaunt.asset.Assets;
import interactive.ideaplain.losthaunt.game.Size;
import interactive.ideaplain.losthaunt.interaction.Message;
import interactive.ideaplain.losthaunt.lifecycle.MainGame;
import interactive.ideaplain.losthaunt.main.AudioPlayer;
import interactive.ideaplain.losthaunt.main.Gameplay;
import interactive.ideaplain.losthaunt.main.GlobalTime;
import interactive.ideaplain.losthaunt.main.Text;
import interactive.ideaplain.losthaunt.ui.SubGroup;
import interactive.ideaplain.losthaunt.ui.TouchListener;
import interactive.ideaplain.losthaunt.ui.UiUtils;
import interactive.ideaplain.losthaunt.ui.View;
import interactive.ideaplain.losthaunt.ui.ViewGroup;
import interactive.ideaplain.losthaunt.ui.widget.TextView;

public class DialogueUi extends SubGroup {

    private final MainGame mainGame;
    private final Gameplay gameplay;

    private UiBorder uiBorder;
    private View bg, tapArea;
    private TextView nameView, textView;
    private NextDialogueSign nextDialogueSign;
    private TextProgress tp;

    /**
     * textDelay is the number of seconds between reveal steps, and textTimeLapse collects frame
     * time toward it; the other values are fractions of the UI size set in initialize.
     */
    private float textTimeLapse, textDelay, size, sw, sh, padding, textVerticalRange, paddingNds;

    private OnNextClicked onNextClicked;
    private StringBuilder sb;

    /**
     * Created with this group's parent rather than added to this group, so this class shows, hides
     * and updates it explicitly.
     */
    private final ButtonList optBtn;

    public DialogueUi(ViewGroup parent, MainGame mainGame, Gameplay gameplay) {
        super(parent);
        this.mainGame = mainGame;
        this.gameplay = gameplay;
        optBtn = new ButtonList(parent, mainGame, gameplay);
        initialize();
    }

    private String alias(String name) {
        // Script speaker keys map to display names; Player gets no name, and an unknown key is
        // shown as given.
        if (name.equalsIgnoreCase("Player")) {
            return "";
        } else if (name.equalsIgnoreCase("Person1")) {
            return Text.hunterName;
        } else if (name.equalsIgnoreCase("HoodedRobe")) {
            return Text.mysteriousPersonName;
        } else if (name.equalsIgnoreCase("Person2") || name.equalsIgnoreCase("Person3")) {
            return Text.villagerName;
        } else if (name.equalsIgnoreCase("Elder")) {
            return Text.elderName;
        } else if (name.equalsIgnoreCase("Cat")) {
            return Text.catName;
        }
        return name;
    }

    private void clearSb() {
        sb.delete(0, sb.length());
    }

    private void hideNds() {
        nextDialogueSign.setHidden(true);
    }

    private void initialize() {
        Size size = mainGame.size;
        this.size = size.uiSize;
        sw = size.uiWidth;
        sh = size.uiHeight;
        textDelay = 0.05f;
        textTimeLapse = 0f;
        padding = this.size * 0.025f;
        textVerticalRange = this.size * 0.023f;
        paddingNds = this.size * 0.01f;

        sb = new StringBuilder();

        tp = new TextProgress();

        bg = new View();
        bg.setImage(Assets.getTextureRegion("bg_dialogue"));

        nameView = new TextView();
        nameView.setFontHeight(this.size * 0.025f);
        nameView.setColor(Color.GOLDENROD);

        textView = new TextView();
        textView.setFontHeight(this.size * 0.025f);
        textView.setColor(Color.GRAY);

        nextDialogueSign = new NextDialogueSign();
        nextDialogueSign.setSize(this.size * 0.03f);

        tapArea = new View();
        tapArea.setImage(Assets.getTextureRegion("transparent"));
        tapArea.set(0, 0, sw, sh);
        tapArea.setTouchListener(new TouchListener() {

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                textTimeLapse = 0;
                // A tap during the reveal shows the whole text. After the reveal, a tap advances
                // only when no options exist, since options advance through setOnOptionSelected.
                if (tp.isCounting()) {
                    tp.skip();
                    textView.setText(tp.current());
                } else if (!hasOption()) {
                    AudioPlayer.smallClickEffect();
                    next();
                }
                refreshTextPos();
            }
        });

        uiBorder = new UiBorder();
        uiBorder.setThickness(this.size * 0.003f);

        add(bg);
        add(uiBorder);
        add(nameView);
        add(textView);
        add(nextDialogueSign);
        add(tapArea);

        refreshOptBtnBasePos();
    }

    private void next() {
        if (onNextClicked != null)
            onNextClicked.onNext();
    }

    private void refreshOptBtnBasePos() {
        optBtn.setBasePos(bg.x + bg.width, bg.y + bg.height + padding);
    }

    private void refreshTextPos() {
        // The text's top sits one gap below the name. Because the y subtracts the text height, the
        // top edge stays fixed as revealed lines make the view taller.
        textView.setPosition(bg.x + padding, bg.y + bg.height - padding - textVerticalRange - nameView.height - textView.height);
    }

    private void setSb(String name) {
        if (sb.length() > 0) {
            clearSb();
        }
        sb.append(name);
    }

    private void setupOption(Message dialogue) {
        if (dialogue.responseSize() > 0) {
            setOptions(dialogue.getResponseSelections().toArray(new String[0]));
        }
    }

    private void showNds() {
        nextDialogueSign.setHidden(false);
    }

    public boolean hasOption() {
        return !optBtn.getViews().isEmpty();
    }

    @Override
    public void hide() {
        optBtn.hide();
        super.hide();
    }

    public void set(String name, String text) {
        setSb(text);
        UiUtils.textWrapper(sb, 60);
        tp.setText(sb.toString());

        nameView.setText(name);
        textView.setText(sb.toString());

        // The box is at least half the screen wide and a fifth of it tall, growing to fit the full
        // wrapped text, so it does not resize during the reveal. For example, on an 800 by 480
        // screen the minimum is 400 by 96, centered 12 units above the bottom.
        float w = sw / 2, h = sh / 5;
        w = Math.max(w, Math.max(nameView.width, textView.width) + padding * 2);
        h = Math.max(h, nameView.height + textView.height + padding * 2 + textVerticalRange + nextDialogueSign.height + paddingNds * 2);
        bg.setSize(w, h);
        bg.setPosition(sw / 2 - w / 2, sh * 0.025f);
        uiBorder.setBounds(bg);

        nameView.setPosition(bg.x + padding, bg.y + bg.height - padding - nameView.height);
        // Cleared after measuring, so the reveal starts from an empty line.
        textView.setText("");
        refreshTextPos();

        // Removing the old options makes hasOption false until setupOption adds new ones.
        optBtn.clear();
        refreshOptBtnBasePos();

        nextDialogueSign.setPosition(bg.x + bg.width - (nextDialogueSign.width + paddingNds), bg.y + paddingNds);
    }

    public void setOnNextClicked(OnNextClicked onNextClicked) {
        this.onNextClicked = onNextClicked;
    }

    public void setOnOptionSelected(DialogueUi.OnOptionSelected onSelected) {
        // onSelected must be non-null; after it reports the choice, next moves the dialogue on.
        optBtn.setOnSelected(which -> {
            onSelected.onClick(which);
            next();
        });
    }

    public void setOptions(String... selections) {
        optBtn.setOptions(selections);
    }

    public void setupDialogue(Message dialogue) {
        set(alias(dialogue.getName()), dialogue.getText());
        setupOption(dialogue);
        show();
        // The sign stays hidden until update sees the reveal finish.
        hideNds();
    }

    @Override
    public void update(float dt) {
        if (!isHidden()) {
            if (tp.isCounting()) {
                // At most one step runs per frame; with the 0.05 second delay that is about twenty
                // steps a second at high frame rates.
                if (textTimeLapse >= textDelay) {
                    textTimeLapse = 0;
                    tp.next();
                    textView.setText(tp.current());
                    refreshTextPos();
                }
                textTimeLapse += dt;
            } else {
                if (!hasOption() && nextDialogueSign.isHidden()) {
                    showNds();
                } else if (hasOption() && optBtn.isHidden()) {
                    tapArea.setHidden(true);
                    optBtn.show();
                }
            }
        }
        // optBtn is not a child of this group, so it is updated here even while the dialogue is
        // hidden.
        optBtn.update(dt);
        super.update(dt);
    }

    private static class NextDialogueSign extends View {

        Animation animation;

        public NextDialogueSign() {
            animation = new Animation(0.5f, new TextureRegion[]{Assets.getTextureRegion("btn_dialogue_next_1"), Assets.getTextureRegion("btn_dialogue_next_2")});
        }

        @Override
        public void draw(Batch batch, float deltaTime) {
            // Two 0.5-second frames looped on the global time give a one-second cycle, independent
            // of when the sign was shown.
            TextureRegion key = (TextureRegion) animation.getKeyFrame(GlobalTime.getTime(), true);
            batch.draw(key, x, y, width, height);
        }
    }

    public interface OnOptionSelected {
        void onClick(int which);
    }

    public interface OnNextClicked {
        void onNext();
    }
}
