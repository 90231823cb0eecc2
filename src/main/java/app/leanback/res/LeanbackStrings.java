/*
 * Declares integer constants only, one fixed value per name, with no methods and no state that can
 * change. Each field is static, final and set from a literal, so Java treats it as a compile-time
 * constant: the compiler copies the number into every class that reads it. Changing a value here
 * therefore has no effect on already compiled callers until they are rebuilt too.
 */
package app.leanback.res;

public final class LeanbackStrings {
    /**
     * Values from here to lb_search_bar_hint_with_title_speech run up by one in declaration order,
     * from 2131886422 to 2131886459, which is 38 names for 38 numbers. Since each is a constant
     * expression, any of them may also serve as a switch case label.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2131886422;
    public static final int lb_control_display_rewind_multiplier = 2131886423;
    public static final int lb_guidedaction_continue_title = 2131886424;
    public static final int lb_guidedaction_finish_title = 2131886425;
    public static final int lb_media_player_error = 2131886426;
    public static final int lb_navigation_menu_contentDescription = 2131886427;
    public static final int lb_onboarding_accessibility_next = 2131886428;
    public static final int lb_onboarding_get_started = 2131886429;
    public static final int lb_playback_controls_closed_captioning_disable = 2131886430;
    public static final int lb_playback_controls_closed_captioning_enable = 2131886431;
    public static final int lb_playback_controls_fast_forward = 2131886432;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131886433;
    public static final int lb_playback_controls_hidden = 2131886434;
    public static final int lb_playback_controls_high_quality_disable = 2131886435;
    public static final int lb_playback_controls_high_quality_enable = 2131886436;
    public static final int lb_playback_controls_more_actions = 2131886437;
    public static final int lb_playback_controls_pause = 2131886438;
    public static final int lb_playback_controls_picture_in_picture = 2131886439;
    public static final int lb_playback_controls_play = 2131886440;
    public static final int lb_playback_controls_repeat_all = 2131886441;
    public static final int lb_playback_controls_repeat_none = 2131886442;
    public static final int lb_playback_controls_repeat_one = 2131886443;
    public static final int lb_playback_controls_rewind = 2131886444;
    public static final int lb_playback_controls_rewind_multiplier = 2131886445;
    public static final int lb_playback_controls_shown = 2131886446;
    public static final int lb_playback_controls_shuffle_disable = 2131886447;
    public static final int lb_playback_controls_shuffle_enable = 2131886448;
    public static final int lb_playback_controls_skip_next = 2131886449;
    public static final int lb_playback_controls_skip_previous = 2131886450;
    public static final int lb_playback_controls_thumb_down = 2131886451;
    public static final int lb_playback_controls_thumb_down_outline = 2131886452;
    public static final int lb_playback_controls_thumb_up = 2131886453;
    public static final int lb_playback_controls_thumb_up_outline = 2131886454;
    public static final int lb_playback_time_separator = 2131886455;
    public static final int lb_search_bar_hint = 2131886456;
    public static final int lb_search_bar_hint_speech = 2131886457;
    public static final int lb_search_bar_hint_with_title = 2131886458;
    public static final int lb_search_bar_hint_with_title_speech = 2131886459;
    /**
     * The run breaks here: this value is 2131886530 and the next is 2131886679. So no constant can
     * be found by adding an offset to another, and each must be read by its own name.
     */
    public static final int orb_search_action = 2131886530;
    public static final int status_bar_notification_info_overflow = 2131886679;
}
