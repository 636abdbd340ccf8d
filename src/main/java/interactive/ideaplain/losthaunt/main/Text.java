/*
 * Holds every user-facing string as a mutable public static field. setEN and setID each assign
 * every field for one language and record its code in locale. Until one of them runs, the fields
 * are null. Screens copy these strings into their widgets when they are built, as SettingScreen
 * does with bgm and sfx, so switching language later does not change widgets that already exist.
 */
package interactive.ideaplain.losthaunt.main;

/**
 * Abstract with only static members, so it is used through the class and never instantiated
 * directly.
 */
public abstract class Text {

    /**
     * Code of the language last applied, "en" or "id"; null before either setter runs.
     */
    public static String locale;
    /**
     * Titles of the level choice, pause, failure and completion panels.
     */
    public static String titleChooseLevel;
    public static String titlePause;
    public static String titleLevelFailed;
    public static String titleLevelCompleted;
    /**
     * Labels for in-game buttons; btnRevive says the revive costs watching an ad.
     */
    public static String btnMenu;
    public static String btnResume;
    public static String btnRestart;
    public static String btnNext;
    public static String btnRevive;
    /**
     * Toast shown by the store when no rewarded ad is loaded.
     */
    public static String videoNotReady;
    public static String getFreeCoin;
    public static String moreLevelsInfo;
    /**
     * Text for the like, rating and email-feedback dialogs; each dialog has a title or message
     * plus its button labels.
     */
    public static String likeDialogTitle;
    public static String likeDialogBtnYes;
    public static String likeDialogBtnNo;
    public static String rateDialogTitle;
    public static String rateDialogMsg;
    public static String rateDialogBtnRate;
    public static String rateDialogBtnRemind;
    public static String rateDialogBtnNo;
    public static String emailFeedbackDialogTitle;
    public static String emailFeedbackDialogMsg;
    public static String emailFeedbackDialogBtnYes;
    public static String emailFeedbackDialogBtnNo;
    public static String chooseEmailClient;
    /**
     * Menu, settings and confirmation labels; back, about, resetData, bgm and sfx are read by the
     * settings screen.
     */
    public static String start;
    public static String setting;
    public static String exit;
    public static String back;
    public static String about;
    public static String resetData;
    public static String ok;
    public static String cancel;
    public static String resetDataConfirm;
    public static String bgm;
    public static String sfx;
    public static String rewardedAdFinished;
    public static String tapToContinue;
    public static String useHeadphoneAdvice;
    public static String toBeContinued;
    public static String aboutGame;
    public static String tapToBackToMenu;
    /**
     * Display names for the story characters.
     */
    public static String hunterName;
    public static String mysteriousPersonName;
    public static String villagerName;
    public static String elderName;
    public static String catName;

    /**
     * English strings. Every field is reassigned, so calling this after setID fully replaces the
     * Indonesian values.
     */
    public static void setEN() {
        locale = "en";

        titleChooseLevel = "CHOOSE LEVEL";
        titlePause = "PAUSE";
        titleLevelFailed = "LEVEL FAILED!";
        titleLevelCompleted = "LEVEL COMPLETED!";
        btnMenu = "menu";
        btnResume = "resume";
        btnRestart = "restart";
        btnRevive = "revive (watch ad)";
        btnNext = "next";
        videoNotReady = "Video is not ready, please try again later!";
        rewardedAdFinished = "Video finished, close (x) to continue.";
        getFreeCoin = "Watch video and get free coins!";
        moreLevelsInfo = "More levels are coming soon.";
        likeDialogTitle = "Do you like this Game?";
        likeDialogBtnYes = "yes";
        likeDialogBtnNo = "No";
        rateDialogTitle = "Give your rating";
        rateDialogMsg = "Your Play Store rating & review will help us to make this game even better.";
        rateDialogBtnRate = "Rate this Game";
        rateDialogBtnRemind = "Remind me later";
        rateDialogBtnNo = "No thanks";
        emailFeedbackDialogTitle = "Feedback";
        // The message embeds a contact address directly, so it has to be edited in both languages.
        emailFeedbackDialogMsg = "If you think there is something you need us to improve, please send us your feedback to feedback@studio.example";
        emailFeedbackDialogBtnYes = "Send feedback";
        emailFeedbackDialogBtnNo = "No thanks";
        chooseEmailClient = "Choose an Email Client:";
        start = "Start";
        setting = "Setting";
        exit = "Exit";
        back = "Back";
        about = "About";
        resetData = "Reset data";
        ok = "Ok";
        cancel = "Cancel";
        resetDataConfirm = "Game progress will be deleted, continue?";
        bgm = "BGM";
        sfx = "SFX";
        tapToContinue = "(Tap to continue)";
        useHeadphoneAdvice = "Use headphone for the best experience.";
        toBeContinued = "To be continued";
        // Contains a line break, which splits the title from the credit line.
        aboutGame = "Lost Haunt\nDeveloped by Maple Grove Games.";
        tapToBackToMenu = "(Tap to back to menu)";
        hunterName = "Hunter";
        mysteriousPersonName = "Mysterious Person";
        villagerName = "Villager";
        elderName = "Elder";
        catName = "Cat";
    }

    /**
     * Indonesian strings, with locale set to "id"; the assignments cover the same fields as setEN.
     */
    public static void setID() {
        locale = "id";

        titleChooseLevel = "PILIH LEVEL";
        titlePause = "JEDA";
        titleLevelFailed = "LEVEL GAGAL!";
        titleLevelCompleted = "LEVEL SELESAI!";
        btnMenu = "menu";
        btnResume = "lanjutkan";
        btnRestart = "mulai lagi";
        btnRevive = "lanjut (lihat iklan)";
        btnNext = "berikutnya";
        videoNotReady = "Video belum siap, silahkan coba beberapa saat lagi!";
        rewardedAdFinished = "video selesai, tutup (x) untuk lanjutkan.";
        getFreeCoin = "Tonton video dan dapatkan koin gratis!";
        moreLevelsInfo = "Lebih banyak level akan segera hadir.";
        likeDialogTitle = "Apa kamu suka Game ini?";
        likeDialogBtnYes = "Iya";
        likeDialogBtnNo = "Tidak";
        rateDialogTitle = "Beri rating";
        rateDialogMsg = "Berikan rating bintang 5 di Play Store untuk membantu membuat game ini jadi lebih baik lagi.";
        rateDialogBtnRate = "Beri rating";
        rateDialogBtnRemind = "Ingatkan saya nanti";
        rateDialogBtnNo = "Tidak, terimaksih";
        emailFeedbackDialogTitle = "Saran & Masukan";
        emailFeedbackDialogMsg = "Jika kamu pikir ada sesuatu yang perlu diperbaiki di Game ini, kamu bisa kirim saran & masukan kamu ke feedback@studio.example";
        emailFeedbackDialogBtnYes = "Kirim saran & masukan";
        emailFeedbackDialogBtnNo = "Tidak, terimakasih";
        chooseEmailClient = "Pilih aplikasi Email:";
        start = "Mulai";
        setting = "Pengaturan";
        exit = "Keluar";
        back = "Kembali";
        about = "Tentang";
        resetData = "Reset data";
        ok = "Ok";
        cancel = "Batal";
        resetDataConfirm = "Kemajuan di dalam game akan dihapus, lanjutkan?";
        // Much longer than "BGM"; the settings screen centres each label by its own width, so
        // longer text still sits centred above its slider.
        bgm = "Suara latar belakang";
        sfx = "Suara efek";
        tapToContinue = "(Ketuk untuk melanjutkan)";
        useHeadphoneAdvice = "Gunakan headphone untuk pengalaman terbaik.";
        toBeContinued = "Bersambung";
        // Same two-part layout as the English version, with a line break after the title.
        aboutGame = "Lost Haunt\nDikembangkan oleh Maple Grove Games.";
        tapToBackToMenu = "(Ketuk untuk kembali ke menu)";
        hunterName = "Pemburu";
        mysteriousPersonName = "Orang Misterius";
        villagerName = "Warga Desa";
        elderName = "Sesepuh Desa";
        catName = "Kucing";
    }
}
