/*
 * Builds data binding objects for inflated layouts by turning a layout resource id into the
 * matching binding class. A static SparseIntArray maps each R.layout id to a private internal id
 * from 1 to 45. The single-view getDataBinder looks that id up, requires the root view to carry a
 * tag equal to an expected string, and constructs the matching BindingImpl with the view and the
 * component. Layout ids absent from the table yield null. getLayoutId and convertBrIdToString
 * answer lookups from two other static tables, and collectDependencies lists four further mappers.
 * The static block fills the table during class initialization, so every lookup sees the complete
 * table.
 */
package com.mt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.OooO00o_2;

import com.google.firebase.OooO0O0_2;
import com.mt.databinding.ActivityAccessControlBindingImpl;
import com.mt.databinding.ActivityBootBindingImpl;
import com.mt.databinding.ActivityChangePwdBindingImpl;
import com.mt.databinding.ActivityInviteBindingImpl;
import com.mt.databinding.ActivityMainBindingImpl;
import com.mt.databinding.ActivityNodeBindingImpl;
import com.mt.databinding.ActivityNoticeBindingImpl;
import com.mt.databinding.ActivityNoticeDetailBindingImpl;
import com.mt.databinding.ActivityOrderDetailBindingImpl;
import com.mt.databinding.ActivityOrderListBindingImpl;
import com.mt.databinding.ActivityPlanChooseBindingImpl;
import com.mt.databinding.ActivityPlanConfigBindingImpl;
import com.mt.databinding.ActivityProfileBindingImpl;
import com.mt.databinding.ActivityResetPwdBindingImpl;
import com.mt.databinding.ActivitySettingsBindingImpl;
import com.mt.databinding.ActivitySignInBindingImpl;
import com.mt.databinding.ActivitySignUpBindingImpl;
import com.mt.databinding.ActivityTicketBindingImpl;
import com.mt.databinding.ActivityTicketMsgBindingImpl;
import com.mt.databinding.ActivityTicketNewBindingImpl;
import com.mt.databinding.ActivityTrafficLogBindingImpl;
import com.mt.databinding.ActivityTransferBindingImpl;
import com.mt.databinding.ActivityWelcomeBindingImpl;
import com.mt.databinding.ActivityWithdrawBindingImpl;
import com.mt.databinding.DialogLoadingBindingImpl;
import com.mt.databinding.DialogMtNoticeBindingImpl;
import com.mt.databinding.DialogTipsBindingImpl;
import com.mt.databinding.FragmentNodeBindingImpl;
import com.mt.databinding.FragmentWelcomeBindingImpl;
import com.mt.databinding.ItemAppsBindingImpl;
import com.mt.databinding.ItemGoodWebBindingImpl;
import com.mt.databinding.ItemInviteCodeBindingImpl;
import com.mt.databinding.ItemInviteRecordBindingImpl;
import com.mt.databinding.ItemNodeBindingImpl;
import com.mt.databinding.ItemNoticeBindingImpl;
import com.mt.databinding.ItemOrderBindingImpl;
import com.mt.databinding.ItemPayCycleBindingImpl;
import com.mt.databinding.ItemPayMethodBindingImpl;
import com.mt.databinding.ItemPlanChooseBindingImpl;
import com.mt.databinding.ItemPlanDetailBindingImpl;
import com.mt.databinding.ItemTicketBindingImpl;
import com.mt.databinding.ItemTicketMsgBindingImpl;
import com.mt.databinding.ItemTrafficLogBindingImpl;
import com.mt.databinding.SheetPlanDetailBindingImpl;
import com.mt.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Every case in the first getDataBinder must match a key put into layoutIds, and every key must
 * have a case; a key without a case falls out of the switch and returns null, while a case without
 * a key can never be reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal ids of the binding layouts, used as switch keys below
  private static final int ACTIVITY_ACCESS_CONTROL = 1;
  /**
   * The internal ids are consecutive and start at 1 on purpose, because value 0 has a special
   * meaning for the table below.
   */
  private static final int ACTIVITY_BOOT = 2;
  private static final int ACTIVITY_CHANGE_PWD = 3;
  private static final int ACTIVITY_INVITE = 4;
  private static final int ACTIVITY_MAIN = 5;
  private static final int ACTIVITY_NODE = 6;
  private static final int ACTIVITY_NOTICE = 7;
  private static final int ACTIVITY_NOTICE_DETAIL = 8;
  private static final int ACTIVITY_ORDER_DETAIL = 9;
  private static final int ACTIVITY_ORDER_LIST = 10;
  private static final int ACTIVITY_PLAN_CHOOSE = 11;
  private static final int ACTIVITY_PLAN_CONFIG = 12;
  private static final int ACTIVITY_PROFILE = 13;
  private static final int ACTIVITY_RESET_PWD = 14;
  private static final int ACTIVITY_SETTINGS = 15;
  private static final int ACTIVITY_SIGN_IN = 16;
  private static final int ACTIVITY_SIGN_UP = 17;
  private static final int ACTIVITY_TICKET = 18;
  private static final int ACTIVITY_TICKET_MSG = 19;
  private static final int ACTIVITY_TICKET_NEW = 20;
  private static final int ACTIVITY_TRAFFIC_LOG = 21;
  private static final int ACTIVITY_TRANSFER = 22;
  private static final int ACTIVITY_WELCOME = 23;
  private static final int ACTIVITY_WITHDRAW = 24;
  private static final int DIALOG_LOADING = 25;
  private static final int DIALOG_MT_NOTICE = 26;
  private static final int DIALOG_TIPS = 27;
  private static final int FRAGMENT_NODE = 28;
  private static final int FRAGMENT_WELCOME = 29;
  private static final int ITEM_APPS = 30;
  private static final int ITEM_GOOD_WEB = 31;
  private static final int ITEM_INVITE_CODE = 32;
  private static final int ITEM_INVITE_RECORD = 33;
  private static final int ITEM_NODE = 34;
  private static final int ITEM_NOTICE = 35;
  private static final int ITEM_ORDER = 36;
  private static final int ITEM_PAY_CYCLE = 37;
  private static final int ITEM_PAY_METHOD = 38;
  private static final int ITEM_PLAN_CHOOSE = 39;
  private static final int ITEM_PLAN_DETAIL = 40;
  private static final int ITEM_TICKET = 41;
  private static final int ITEM_TICKET_MSG = 42;
  private static final int ITEM_TRAFFIC_LOG = 43;
  private static final int SHEET_PLAN_DETAIL = 44;
  /**
   * This is the highest internal id, so the valid range is 1 to 45. Adding a layout means a new
   * constant (46), a new put in the static block, a new switch case, and raising the initial
   * capacity of layoutIds.
   */
  private static final int VIEW_EMPTY = 45;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, which is why no internal id may be 0.
   * The capacity of 45 equals the number of puts below, so filling the table does not grow it. The
   * field is public, static and mutable, so any code that writes to it changes the lookups of
   * every later getDataBinder call.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(45);

  static {
    // Each put maps one resource id from R.layout to its internal id. If two layouts ever had the
    // same resource id, the later put would silently overwrite the earlier one. The order of the
    // puts does not matter because lookups go by key.
    layoutIds.put(R.layout.activity_access_control, ACTIVITY_ACCESS_CONTROL);
    layoutIds.put(R.layout.activity_boot, ACTIVITY_BOOT);
    layoutIds.put(R.layout.activity_change_pwd, ACTIVITY_CHANGE_PWD);
    layoutIds.put(R.layout.activity_invite, ACTIVITY_INVITE);
    layoutIds.put(R.layout.activity_main, ACTIVITY_MAIN);
    layoutIds.put(R.layout.activity_node, ACTIVITY_NODE);
    layoutIds.put(R.layout.activity_notice, ACTIVITY_NOTICE);
    layoutIds.put(R.layout.activity_notice_detail, ACTIVITY_NOTICE_DETAIL);
    layoutIds.put(R.layout.activity_order_detail, ACTIVITY_ORDER_DETAIL);
    layoutIds.put(R.layout.activity_order_list, ACTIVITY_ORDER_LIST);
    layoutIds.put(R.layout.activity_plan_choose, ACTIVITY_PLAN_CHOOSE);
    layoutIds.put(R.layout.activity_plan_config, ACTIVITY_PLAN_CONFIG);
    layoutIds.put(R.layout.activity_profile, ACTIVITY_PROFILE);
    layoutIds.put(R.layout.activity_reset_pwd, ACTIVITY_RESET_PWD);
    layoutIds.put(R.layout.activity_settings, ACTIVITY_SETTINGS);
    layoutIds.put(R.layout.activity_sign_in, ACTIVITY_SIGN_IN);
    layoutIds.put(R.layout.activity_sign_up, ACTIVITY_SIGN_UP);
    layoutIds.put(R.layout.activity_ticket, ACTIVITY_TICKET);
    layoutIds.put(R.layout.activity_ticket_msg, ACTIVITY_TICKET_MSG);
    layoutIds.put(R.layout.activity_ticket_new, ACTIVITY_TICKET_NEW);
    layoutIds.put(R.layout.activity_traffic_log, ACTIVITY_TRAFFIC_LOG);
    layoutIds.put(R.layout.activity_transfer, ACTIVITY_TRANSFER);
    layoutIds.put(R.layout.activity_welcome, ACTIVITY_WELCOME);
    layoutIds.put(R.layout.activity_withdraw, ACTIVITY_WITHDRAW);
    // From here the entries cover dialog, fragment, list item, sheet and empty-view layouts. They
    // use the same mechanism as the activity entries above.
    layoutIds.put(R.layout.dialog_loading, DIALOG_LOADING);
    layoutIds.put(R.layout.dialog_mt_notice, DIALOG_MT_NOTICE);
    layoutIds.put(R.layout.dialog_tips, DIALOG_TIPS);
    layoutIds.put(R.layout.fragment_node, FRAGMENT_NODE);
    layoutIds.put(R.layout.fragment_welcome, FRAGMENT_WELCOME);
    layoutIds.put(R.layout.item_apps, ITEM_APPS);
    layoutIds.put(R.layout.item_good_web, ITEM_GOOD_WEB);
    layoutIds.put(R.layout.item_invite_code, ITEM_INVITE_CODE);
    layoutIds.put(R.layout.item_invite_record, ITEM_INVITE_RECORD);
    layoutIds.put(R.layout.item_node, ITEM_NODE);
    layoutIds.put(R.layout.item_notice, ITEM_NOTICE);
    layoutIds.put(R.layout.item_order, ITEM_ORDER);
    layoutIds.put(R.layout.item_pay_cycle, ITEM_PAY_CYCLE);
    layoutIds.put(R.layout.item_pay_method, ITEM_PAY_METHOD);
    layoutIds.put(R.layout.item_plan_choose, ITEM_PLAN_CHOOSE);
    layoutIds.put(R.layout.item_plan_detail, ITEM_PLAN_DETAIL);
    layoutIds.put(R.layout.item_ticket, ITEM_TICKET);
    layoutIds.put(R.layout.item_ticket_msg, ITEM_TICKET_MSG);
    layoutIds.put(R.layout.item_traffic_log, ITEM_TRAFFIC_LOG);
    layoutIds.put(R.layout.sheet_plan_detail, SHEET_PLAN_DETAIL);
    layoutIds.put(R.layout.view_empty, VIEW_EMPTY);
  }

  /**
   * Resolves one root view to its binding. For example, a view inflated from
   * R.layout.activity_boot gives layoutIds.get(...) equal to 2, so the ACTIVITY_BOOT case runs. It
   * checks the tag and returns a new ActivityBootBindingImpl. A layout id that is not in the table
   * gives 0, skips the whole block and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup translates the resource id into the internal id that the switch keys on; an
    // unknown resource id gives 0 here, not an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive internal id means the layout belongs to this mapper; 0 takes the code
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused by every case below. Each case then decides
      // whether the view really comes from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this fails
        // with a RuntimeException. It does not return null. The message text comes from
        // OooO0O0_2.OooOOO0 applied to two empty byte arrays.
        throw new RuntimeException(OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}));
      }
      // Each case follows the same pattern. It compares the tag to an expected string and, on a
      // match, constructs that layout's BindingImpl with the view and the component. On a mismatch
      // it throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  ACTIVITY_ACCESS_CONTROL: {
          // The expected tag is whatever OooO0O0_2.OooOOO0 returns for these two byte arrays.
          // Calling equals on that result means a tag of another type, such as an Integer, is
          // treated as a mismatch, not cast.
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            // A fresh binding object is built on every call; nothing here caches or reuses
            // bindings, so calling twice for the same view creates two instances.
            return new ActivityAccessControlBindingImpl(view, component);
          }
          // The exception message is assembled by OooO00o_2.OooOOOO from two byte arrays, a new
          // StringBuilder and the tag that failed to match.
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // Each of the remaining cases is identical except for the binding class it constructs. A
        // change to how tags are checked has to be repeated in every case.
        case  ACTIVITY_BOOT: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityBootBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_CHANGE_PWD: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityChangePwdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_INVITE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityInviteBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_MAIN: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_NODE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_NOTICE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_NOTICE_DETAIL: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_ORDER_DETAIL: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityOrderDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_ORDER_LIST: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityOrderListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_PLAN_CHOOSE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityPlanChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_PLAN_CONFIG: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityPlanConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_PROFILE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_RESET_PWD: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityResetPwdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_SETTINGS: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivitySettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_SIGN_IN: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivitySignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_SIGN_UP: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivitySignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_TICKET: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityTicketBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_TICKET_MSG: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityTicketMsgBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_TICKET_NEW: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityTicketNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_TRAFFIC_LOG: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityTrafficLogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_TRANSFER: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityTransferBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_WELCOME: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ACTIVITY_WITHDRAW: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ActivityWithdrawBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // The dialog layouts are resolved the same way as activities. The root view of the
        // dialog's content must carry the expected tag.
        case  DIALOG_LOADING: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  DIALOG_MT_NOTICE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogMtNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  DIALOG_TIPS: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new DialogTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // Fragment layouts pass through the same tag check before their binding is built.
        case  FRAGMENT_NODE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new FragmentNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  FRAGMENT_WELCOME: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new FragmentWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // List item layouts are checked the same way. Each item view that is bound calls this
        // method and gets its own new binding.
        case  ITEM_APPS: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemAppsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_GOOD_WEB: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemGoodWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_INVITE_CODE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemInviteCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_INVITE_RECORD: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemInviteRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_NODE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_NOTICE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_ORDER: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_PAY_CYCLE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemPayCycleBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_PAY_METHOD: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemPayMethodBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_PLAN_CHOOSE: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemPlanChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_PLAN_DETAIL: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemPlanDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_TICKET: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemTicketBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_TICKET_MSG: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemTicketMsgBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        case  ITEM_TRAFFIC_LOG: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ItemTrafficLogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // The sheet layout follows the same pattern as the others, with its own internal id of 44.
        case  SHEET_PLAN_DETAIL: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new SheetPlanDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
        // VIEW_EMPTY is the last internal id (45). Any id beyond it has no case and would leave
        // the switch without returning.
        case  VIEW_EMPTY: {
          if (OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}).equals(tag)) {
            return new ViewEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(OooO00o_2.OooOOOO(new byte[] {}, new byte[] {}, new StringBuilder(), tag));
        }
      }
    }
    // This point is reached only when the layout id is unknown (internal id 0) or when a positive
    // id has no case in the switch. In both cases the caller gets null, not an exception.
    return null;
  }

  /**
   * The multi-view variant never builds a binding. It returns null for a null or empty array and
   * for unknown layouts. For a known layout it only checks the first view's tag and then also
   * returns null, so in the code shown it either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding here keeps views[0] below from throwing ArrayIndexOutOfBoundsException or
    // NullPointerException on an empty or missing array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view method is used; 0 again means the layout is not
    // handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws the same RuntimeException as the
        // single-view method.
        throw new RuntimeException(OooO0O0_2.OooOOO0(new byte[] {}, new byte[] {}));
      }
    }
    // Even after the tag check passes for a known layout, no binding is created, so callers must
    // not expect a non-null result from this overload.
    return null;
  }

  /**
   * Maps a tag string back to a layout id through LayoutRegistry.layoutByKey, using 0 to mean no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The value from the map is cast to Integer. A tag that is not in the map gives null here,
    // which is turned into 0 on the next line. A stored value of another type would make the cast
    // throw ClassCastException.
    Integer tmpVal = (Integer) LayoutRegistry.layoutByKey.get(tag);
    // Unboxing happens only when tmpVal is not null, so a missing tag never causes a
    // NullPointerException; for example, an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for a numeric id in PayloadTable.ENTRIES. No fallback is applied
   * here, so whatever that lookup yields, including null, is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The cast to String throws ClassCastException if the stored entry is of another type. The
    // method does not check the range of localId; how an id with no entry behaves depends on
    // PayloadTable.ENTRIES.
    String tmpVal = (String) PayloadTable.ENTRIES.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so their layouts can be resolved together with
   * the ones in this table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; the initial capacity of 4 matches the four mappers added
    // below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base-adapters mapper from the androidx data binding library. The list
    // keeps the order of the add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next three entries are mappers from other packages, each created fresh on every call to
    // this method.
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changing it affects only that caller's copy,
    // because the next call builds a new list.
    return result;
  }
}
