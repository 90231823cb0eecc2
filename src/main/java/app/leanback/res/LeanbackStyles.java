/*
 * Holds integer constants grouped by name prefix, TextAppearance, Theme and Widget, each group
 * within its own value range: 2131951898 to 2131951939, then 2131951991 to 2131952001, then
 * 2131952112 to 2131952233. Every field is a static final int set from a literal, so the compiler
 * copies its number into each class that uses it. Callers built against older values keep them
 * until recompiled. No code here reads or combines the values; they are only declared.
 */
package app.leanback.res;

/**
 * The final modifier stops subclassing, and the class holds only static fields, so nothing here is
 * per instance.
 */
public final class LeanbackStyles {
    /**
     * These ten Notification names take consecutive values 2131951898 through 2131951907 in the
     * order shown. The next constant jumps to 2131951916, so the sequence has gaps.
     */
    public static final int TextAppearance_Compat_Notification = 2131951898;
    public static final int TextAppearance_Compat_Notification_Info = 2131951899;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951900;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131951901;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951902;
    public static final int TextAppearance_Compat_Notification_Media = 2131951903;
    public static final int TextAppearance_Compat_Notification_Time = 2131951904;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131951905;
    public static final int TextAppearance_Compat_Notification_Title = 2131951906;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131951907;
    public static final int TextAppearance_Leanback = 2131951916;
    /**
     * Declarations follow ASCII order of the names, where 'B' sorts before '_', but values follow
     * another order. For example, TextAppearance_LeanbackBase is declared before
     * TextAppearance_Leanback_DetailsActionButton yet holds 2131951939, above that constant's
     * 2131951917. The 22 constants after it run from 2131951917 to 2131951938, so this one is the
     * highest in its group. Order of lines is therefore no guide to relative value.
     */
    public static final int TextAppearance_LeanbackBase = 2131951939;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131951917;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131951918;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131951919;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131951920;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131951921;
    public static final int TextAppearance_Leanback_Header = 2131951922;
    public static final int TextAppearance_Leanback_Header_Section = 2131951923;
    public static final int TextAppearance_Leanback_ImageCardView = 2131951924;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131951925;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131951926;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131951927;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131951928;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131951929;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131951930;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131951931;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131951932;
    public static final int TextAppearance_Leanback_Row_Header = 2131951933;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131951934;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131951935;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131951936;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131951937;
    public static final int TextAppearance_Leanback_Title = 2131951938;
    public static final int Theme_Leanback = 2131951991;
    /**
     * Theme_LeanbackBase holds 2131952001, the largest Theme value, although it is declared
     * second. The constants after it resume at 2131951992, one above Theme_Leanback's 2131951991.
     */
    public static final int Theme_LeanbackBase = 2131952001;
    public static final int Theme_Leanback_Browse = 2131951992;
    public static final int Theme_Leanback_Details = 2131951993;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131951994;
    public static final int Theme_Leanback_GuidedStep = 2131951995;
    /**
     * Here the same ordering shows again: Theme_Leanback_GuidedStepBase is 2131951998, while the
     * two GuidedStep_Half names below it are 2131951996 and 2131951997. Onboarding at 2131951999
     * and VerticalGrid at 2131952000 then close the Theme range.
     */
    public static final int Theme_Leanback_GuidedStepBase = 2131951998;
    public static final int Theme_Leanback_GuidedStep_Half = 2131951996;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131951997;
    public static final int Theme_Leanback_Onboarding = 2131951999;
    public static final int Theme_Leanback_VerticalGrid = 2131952000;
    /**
     * The values jump from 2131952001 to 2131952112 here, so the Widget group does not continue
     * the Theme sequence.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952112;
    public static final int Widget_Compat_NotificationActionText = 2131952113;
    public static final int Widget_Leanback = 2131952124;
    /**
     * Widget_LeanbackBase is 2131952199, above the 2131952125 through 2131952198 span filled by
     * the Widget_Leanback names that follow. Only Widget_Support_CoordinatorLayout at the end is
     * higher.
     */
    public static final int Widget_LeanbackBase = 2131952199;
    public static final int Widget_Leanback_BaseCardViewStyle = 2131952125;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131952126;
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131952127;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131952128;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131952129;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131952130;
    public static final int Widget_Leanback_ErrorMessageStyle = 2131952131;
    public static final int Widget_Leanback_GridItems = 2131952132;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131952133;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131952134;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131952135;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131952136;
    public static final int Widget_Leanback_GuidanceIconStyle = 2131952137;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131952138;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131952139;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131952140;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131952141;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131952142;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131952143;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131952144;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131952145;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131952146;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131952147;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131952148;
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131952149;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131952150;
    public static final int Widget_Leanback_Header = 2131952151;
    public static final int Widget_Leanback_Header_Section = 2131952152;
    public static final int Widget_Leanback_Headers = 2131952153;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131952154;
    public static final int Widget_Leanback_ImageCardView = 2131952155;
    /**
     * Widget_Leanback_ImageCardViewStyle is 2131952161, while the five ImageCardView_ names
     * declared after it take 2131952156 through 2131952160. The constants after those resume at
     * 2131952162.
     */
    public static final int Widget_Leanback_ImageCardViewStyle = 2131952161;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131952156;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131952157;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131952158;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131952159;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131952160;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131952162;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131952163;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131952164;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131952165;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131952166;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131952167;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131952168;
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131952169;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131952170;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131952171;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131952172;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131952173;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131952174;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131952175;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131952176;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131952177;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131952178;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131952179;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131952180;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131952181;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131952182;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131952183;
    public static final int Widget_Leanback_PlaybackRow = 2131952184;
    public static final int Widget_Leanback_Row = 2131952185;
    public static final int Widget_Leanback_Row_Header = 2131952186;
    /**
     * Row_HeaderDock (2131952188) sorts before Row_Header_Description (2131952187) because 'D'
     * precedes '_' in ASCII, so the two values appear swapped.
     */
    public static final int Widget_Leanback_Row_HeaderDock = 2131952188;
    public static final int Widget_Leanback_Row_Header_Description = 2131952187;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131952189;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131952190;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131952191;
    public static final int Widget_Leanback_Rows = 2131952192;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131952193;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131952194;
    public static final int Widget_Leanback_Title = 2131952195;
    /**
     * Widget_Leanback_TitleView is 2131952198, and the Title_Icon and Title_Text lines below it
     * hold 2131952196 and 2131952197. The same name-sorting rule puts 'V' ahead of '_'.
     */
    public static final int Widget_Leanback_TitleView = 2131952198;
    public static final int Widget_Leanback_Title_Icon = 2131952196;
    public static final int Widget_Leanback_Title_Text = 2131952197;
    /**
     * The final constant is 2131952233, a gap of 34 above the highest Widget_Leanback value,
     * 2131952199, and the largest number declared here.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952233;
}
