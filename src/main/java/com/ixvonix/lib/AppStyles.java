/*
 * A holder of named int values, one per public static field, with no methods of its own. The
 * fields are not final, so they are not compile-time constants: every read fetches the field at
 * run time, and an assignment made anywhere in the program changes the value that every later
 * reader sees.
 */
package com.ixvonix.lib;

/**
 * Declared abstract, so it can't be created with new; all use goes through the static fields.
 */
public abstract class AppStyles {
    /**
     * Values rise strictly from each field to the next, in the same order as the names sorted by
     * ASCII, so no two fields share a value and upper-case names come before lower-case ones.
     */
    public static int AddOneHintStyle = 2132017152;
    public static int AdmobAdTheme = 2132017153;
    public static int AppTheme = 2132017166;
    public static int AppTheme_ToolBarStyle = 2132017167;
    public static int BonusRewardColorBtnStyle = 2132017447;
    public static int BottomSheetDialog = 2132017448;
    public static int ChristmasEventTextStyle = 2132017454;
    public static int CommonActivityAnimation = 2132017455;
    public static int DailyBadgeDateTextStyle = 2132017456;
    public static int DailyBadgePropsCountTextStyle = 2132017457;
    public static int DailyBadgeTitleTextStyle = 2132017458;
    public static int DailyTaskBannerTextStyle = 2132017459;
    public static int DailyTodayDateStyle = 2132017460;
    public static int DailyTodayDescStyle = 2132017461;
    public static int DeveloperItemStyle = 2132017462;
    public static int DialogAnimation = 2132017464;
    public static int EventLockTipsTextStyle = 2132017466;
    public static int FinishTaskDescStyle = 2132017499;
    public static int FinishedButtonTextStyle = 2132017500;
    public static int HalloweenPromotionActivityStyles = 2132017502;
    public static int HalloweenPromotionStoreActivityStyles = 2132017503;
    public static int LocalHeaderTextStyle = 2132017507;
    public static int LongPressGuideDialogButton = 2132017508;
    public static int MineTabDefaultStyle = 2132017560;
    public static int NormalDescTextStyle = 2132017562;
    public static int NormalTextStyle = 2132017563;
    public static int NormalTitleTextStyle = 2132017564;
    public static int PaintingBaseTheme = 2132017565;
    public static int PaintingCompleteTheme = 2132017566;
    public static int PaintingListContainerTheme = 2132017567;
    public static int PaintingTaskTheme = 2132017568;
    public static int PaintingTaskThemeTranslucent = 2132017569;
    public static int RateUsBtnStyle = 2132017616;
    public static int RateUsCloseBtnHitAreaStyle = 2132017617;
    public static int RateUsStartStyle = 2132017618;
    public static int RateUsTipTextStyle = 2132017619;
    public static int RewardBreakDialogStyle = 2132017620;
    public static int SearchTitleTextStyle = 2132017638;
    public static int SelectThemeTextStyle = 2132017639;
    public static int SettingsDialogItemStyle = 2132017640;
    public static int SettingsItemStyle = 2132017641;
    public static int ShapeAppearance_TopRoundedCorner16dp = 2132017685;
    public static int ShareGreetDateStyle = 2132017705;
    public static int ShareGreetStyle = 2132017706;
    public static int ShareGreetWeekStyle = 2132017707;
    public static int SplashTheme = 2132017711;
    public static int TabLayoutTextStyle = 2132017712;
    public static int TextViewDialogButton = 2132017838;
    public static int TextViewStyle = 2132017839;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132017861;
    public static int TitleTextStyle = 2132018063;
    public static int TransparentTheme = 2132018065;
    public static int UnlockAllEventButtonText = 2132018066;
    public static int UnlockAllEventPriceText = 2132018067;
    public static int UnlockAllEventTipsText = 2132018068;
    public static int UnlockAllEventTitleText = 2132018069;
    public static int UrlAskTextStyle = 2132018070;
    /**
     * The lower-case names sort after every upper-case name above, which is why they close the
     * list while the values keep rising.
     */
    public static int bottomSheetStyleWrapper = 2132018457;
    public static int feedbackButtonStyle = 2132018494;
    public static int popupDialogCardStyle = 2132018518;
    public static int showFullScreenTheme = 2132018519;
}
