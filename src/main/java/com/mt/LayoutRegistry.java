/*
 * Builds one shared lookup table that maps keys to R.layout resource IDs, with no methods of its
 * own: callers read layoutByKey directly. The table is filled in a static initializer that runs
 * once, when the class is first initialized, so every reader sees all of its entries. Each key is
 * whatever com.google.firebase.OooO0O0_2.OooOOO0 returns for its two byte arrays. Each value is
 * the int ID of the layout paired with that key, boxed to Integer.
 */
package com.mt;

import java.util.HashMap;

/**
 * Abstract and made only of static members, so it carries no instance state, and every caller
 * shares the single map below.
 */
public abstract class LayoutRegistry {
    /**
     * The map is raw-typed, so get returns an Object that callers must cast to Integer, and get
     * returns null for a key that has no entry. A capacity of 45 gives a table of 64 buckets with
     * a resize threshold of 48 at the default load factor of 0.75, so the 45 puts below never
     * trigger a resize. The map is public and mutable, so a change made by any other code is seen
     * by every reader.
     */
    public static final HashMap layoutByKey = new HashMap<>(45);

    static {
        // Each put calls OooOOO0 once during class initialization. If two calls return equal keys,
        // the later put replaces the earlier value and the map ends up with fewer than 45 entries.
        // If any call throws, class initialization fails and the class cannot be used afterwards.
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_access_control);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_boot);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_change_pwd);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_invite);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_main);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_node);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_notice);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_notice_detail);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_order_detail);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_order_list);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_plan_choose);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_plan_config);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_profile);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_reset_pwd);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_settings);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_sign_in);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_sign_up);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket_msg);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket_new);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_traffic_log);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_transfer);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_welcome);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_withdraw);
        // The 24 entries above pair keys with activity_ layouts. From here the entries cover
        // dialog_, fragment_, item_, sheet_ and view_ layouts, in that order. A HashMap keeps no
        // insertion order, so this grouping exists only in the source.
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_loading);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_mt_notice);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_tips);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.fragment_node);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.fragment_welcome);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_apps);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_good_web);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_invite_code);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_invite_record);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_node);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_notice);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_order);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_pay_cycle);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_pay_method);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_plan_choose);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_plan_detail);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_ticket);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_ticket_msg);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_traffic_log);
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.sheet_plan_detail);
        // This is the last of the 45 entries. Adding a layout means adding another put here. Past
        // 48 entries the map resizes once, unless the initial capacity of 45 is raised to match.
        layoutByKey.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.view_empty);
    }
}
