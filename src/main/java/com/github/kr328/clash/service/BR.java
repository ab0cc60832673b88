/*
 * Gives each bindable property name of the service package a fixed int id, with _all at 0 and the
 * named properties numbered 1 to 64 in alphabetical order. Its table matches the core package's BR
 * entry for entry, so an id from either class names the same property; checked, for example, is 6
 * in both.
 */
package com.github.kr328.clash.service;

/**
 * The numbering depends only on sort order: a new name sorting between appName and balance would
 * move balance from 5 to 6 and shift every later id too, so no code should hold these ints as
 * literals.
 */
public class BR {
  /**
   * 0 is reserved for _all, below every named property, which keeps it distinct from all of them.
   */
  public static final int _all = 0;

  public static final int accessControlMode = 1;

  public static final int amount = 2;

  public static final int appId = 3;

  public static final int appName = 4;

  public static final int balance = 5;

  public static final int checked = 6;

  public static final int clashRunning = 7;

  public static final int code = 8;

  public static final int content = 9;

  public static final int currentLanguage = 10;

  public static final int currentYear = 11;

  public static final int data = 12;

  public static final int download = 13;

  public static final int emailSuffix = 14;

  public static final int expireChecked = 15;

  public static final int forceCode = 16;

  public static final int forceInvite = 17;

  public static final int hasAgreement = 18;

  public static final int hasCodes = 19;

  public static final int hasEmailSuffix = 20;

  public static final int hasRecords = 21;

  public static final int index = 22;

  public static final int isAgreed = 23;

  public static final int method = 24;

  public static final int mode = 25;

  public static final int moneyCode = 26;

  public static final int name = 27;

  public static final int negative = 28;

  public static final int nodeName = 29;

  public static final int planName = 30;

  public static final int positive = 31;

  public static final int pwdLook = 32;

  public static final int pwdLookAgain = 33;

  public static final int pwdLookCurrent = 34;

  public static final int reward1 = 35;

  public static final int reward2 = 36;

  public static final int reward3 = 37;

  public static final int reward4 = 38;

  public static final int searchMode = 39;

  public static final int selected = 40;

  public static final int self = 41;

  public static final int showAccessControlPackages = 42;

  public static final int showClose = 43;

  public static final int showNegative = 44;

  public static final int showPositive = 45;

  public static final int showPriceAndAction = 46;

  public static final int showReleaseDate = 47;

  public static final int showReply = 48;

  public static final int showSignal = 49;

  public static final int showTgGroup = 50;

  public static final int showWithdraw = 51;

  public static final int slogan = 52;

  public static final int speedTesting = 53;

  public static final int stackMode = 54;

  /**
   * state is 55 because it is the 56th name in sorted order, counting _all as the first.
   */
  public static final int state = 55;

  public static final int supported = 56;

  public static final int textSend = 57;

  public static final int time = 58;

  public static final int title = 59;

  public static final int total = 60;

  public static final int traffic = 61;

  public static final int trafficChecked = 62;

  public static final int type = 63;

  public static final int upload = 64;
}
