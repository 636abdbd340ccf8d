/*
 * Shows the chain of feedback dialogs that ask players to like, rate or email about the game, and
 * records their answers on the shared MyGame instance. showLikeDialog is the entry point: a yes
 * leads to showRateDialog and a no leads to showEmailFeedbackDialog, and either answer marks the
 * like prompt as shown. The rate dialog stores whether to remind the player later, and only its
 * Rate button leaves the app, through open. Every builder takes the stored Context, so these
 * methods need an Activity context and must run on the UI thread, which MainActivity arranges with
 * runOnUiThread.
 */
package interactive.ideaplain.losthaunt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import interactive.ideaplain.losthaunt.main.MyGame;
import interactive.ideaplain.losthaunt.main.Text;

/**
 * Holds the context used to build dialogs and start intents, and the game whose flags record the
 * player's answers.
 */
public class FeedbackPrompt {

    private Context context;
    private MyGame game;

    public FeedbackPrompt(Context context, MyGame game) {
        this.context = context;
        this.game = game;
    }

    /**
     * Wraps the URI in an ACTION_VIEW intent and starts it from the stored context, so the system
     * picks the app that handles that URI.
     */
    private void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Prepares a mail intent with one fixed recipient and an empty subject and body for the player
     * to fill in.
     */
    public void sendEmailFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        // The message/rfc822 type limits the handlers offered to apps that send mail.
        intent.setType("message/rfc822");

        // Wrapping the intent in createChooser always shows the picker, titled with
        // Text.chooseEmailClient, instead of opening a default app.
        context.startActivity(Intent.createChooser(intent, Text.chooseEmailClient));
    }

    /**
     * Asks whether to send feedback by mail. Yes calls sendEmailFeedback, and No has an empty
     * listener, so it only closes the dialog.
     */
    public void showEmailFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // With cancelable off, back or an outside tap cannot close the dialog, so the player must
        // answer with a button.
        builder.setCancelable(false);
        builder.setTitle(Text.emailFeedbackDialogTitle);
        builder.setMessage(Text.emailFeedbackDialogMsg);
        builder.setPositiveButton(Text.emailFeedbackDialogBtnYes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                sendEmailFeedback();
            }

        });
        builder.setNegativeButton(Text.emailFeedbackDialogBtnNo, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }

        });
        builder.show();
    }

    /**
     * Both buttons set hasShowDialogLike to true, so MainActivity.onLevelCompleted does not show
     * this dialog again. Yes moves on to the rate dialog and No moves on to the email feedback
     * dialog.
     */
    public void showLikeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_heart);
        builder.setTitle(Text.likeDialogTitle);
        builder.setPositiveButton(Text.likeDialogBtnYes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                showRateDialog();
                game.setHasShowDialogLike(true);
            }

        });

        builder.setNegativeButton(Text.likeDialogBtnNo, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                showEmailFeedbackDialog();
                game.setHasShowDialogLike(true);
            }

        });

        builder.show();
    }

    /**
     * Stores the player's choice in remindToRate, which onLevelCompleted reads to decide whether
     * to show this dialog again. Rate and No set it to false, and Remind sets it to true.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_star);
        builder.setTitle(Text.rateDialogTitle);
        builder.setMessage(Text.rateDialogMsg);
        builder.setPositiveButton(Text.rateDialogBtnRate, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                game.setRemindToRate(false);
                // The reminder is cleared before the store page is opened, so the player is not
                // asked again after choosing to rate.
                open("https://play.google.com/store/apps/details?id=");
            }

        });
        builder.setNeutralButton(Text.rateDialogBtnNo, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                game.setRemindToRate(false);
            }

        });
        builder.setNegativeButton(Text.rateDialogBtnRemind, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                game.setRemindToRate(true);
            }

        });

        builder.show();
    }

}
