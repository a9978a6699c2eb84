/*
 * Holds int identifiers for string resources, one per field, which callers pass to Android
 * resource lookups instead of literal text. The class carries only constants and cannot be
 * instantiated.
 */
package androidx.appcompat;

/**
 * Every field is a public static final int initialized with a literal, so Java inlines the value
 * into referring code at compile time. Changing a value here does not affect callers that are
 * already compiled.
 */
public final class R$string {

    /**
     * From here through abc_toolbar_collapse_description, values rise by one per field, from
     * 0x7f110021 to 0x7f11003b, so no two identifiers repeat.
     */
    public static final int abc_action_bar_home_description = 0x7f110021;

    public static final int abc_action_bar_up_description = 0x7f110022;

    public static final int abc_action_menu_overflow_description = 0x7f110023;

    public static final int abc_action_mode_done = 0x7f110024;

    public static final int abc_activity_chooser_view_see_all = 0x7f110025;

    public static final int abc_activitychooserview_choose_application = 0x7f110026;

    public static final int abc_capital_off = 0x7f110027;

    public static final int abc_capital_on = 0x7f110028;

    public static final int abc_menu_alt_shortcut_label = 0x7f110029;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f11002a;

    public static final int abc_menu_delete_shortcut_label = 0x7f11002b;

    public static final int abc_menu_enter_shortcut_label = 0x7f11002c;

    public static final int abc_menu_function_shortcut_label = 0x7f11002d;

    public static final int abc_menu_meta_shortcut_label = 0x7f11002e;

    public static final int abc_menu_shift_shortcut_label = 0x7f11002f;

    public static final int abc_menu_space_shortcut_label = 0x7f110030;

    public static final int abc_menu_sym_shortcut_label = 0x7f110031;

    public static final int abc_prepend_shortcut_label = 0x7f110032;

    public static final int abc_search_hint = 0x7f110033;

    public static final int abc_searchview_description_clear = 0x7f110034;

    public static final int abc_searchview_description_query = 0x7f110035;

    public static final int abc_searchview_description_search = 0x7f110036;

    public static final int abc_searchview_description_submit = 0x7f110037;

    public static final int abc_searchview_description_voice = 0x7f110038;

    public static final int abc_shareactionprovider_share_with = 0x7f110039;

    public static final int abc_shareactionprovider_share_with_application = 0x7f11003a;

    public static final int abc_toolbar_collapse_description = 0x7f11003b;

    /**
     * This value, 0x7f1101a2, lies outside the consecutive run above, so a field's position in the
     * class does not mean its identifier is adjacent.
     */
    public static final int search_menu_title = 0x7f1101a2;

    /**
     * The private constructor blocks instantiation, leaving the class as a namespace for the
     * constants.
     */
    private R$string() {}
}
