/*
 * Turns an Android layout id plus the tag on an inflated root view into that layout's binding
 * object, and turns such a tag back into the layout id. A static SparseIntArray maps each R.layout
 * id to a local number from 1 to 109. getDataBinder reads the view's tag, picks one of three
 * switch methods by the block of 50 that holds that number, and builds the binding whose expected
 * tag equals the tag, or throws if none does. getLayoutId uses a separate, lazily built map for
 * the reverse lookup, and all tables are filled once at class initialization, so the methods need
 * no call order.
 */
package com.samsung.privilege;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.databinding.ActivityAboutusBindingImpl;
import com.samsung.privilege.databinding.ActivityAboutusItemBindingImpl;
import com.samsung.privilege.databinding.ActivityCardListBindingImpl;
import com.samsung.privilege.databinding.ActivityDashboardBindingImpl;
import com.samsung.privilege.databinding.ActivityDashboardSubBindingImpl;
import com.samsung.privilege.databinding.ActivityDeepLinkBindingImpl;
import com.samsung.privilege.databinding.ActivityHistoryBindingImpl;
import com.samsung.privilege.databinding.ActivityLoginBindingImpl;
import com.samsung.privilege.databinding.ActivityLoginScsBindingImpl;
import com.samsung.privilege.databinding.ActivityMainBindingImpl;
import com.samsung.privilege.databinding.ActivityMarketDetailBindingImpl;
import com.samsung.privilege.databinding.ActivityMarketListBindingImpl;
import com.samsung.privilege.databinding.ActivityMarketListSearchBindingImpl;
import com.samsung.privilege.databinding.ActivityMarketListTextItemBindingImpl;
import com.samsung.privilege.databinding.ActivityNotificationBindingImpl;
import com.samsung.privilege.databinding.ActivityPhotoViewBindingImpl;
import com.samsung.privilege.databinding.ActivityPhotoViewItemBindingImpl;
import com.samsung.privilege.databinding.ActivityProfileBindingImpl;
import com.samsung.privilege.databinding.ActivityRegisterBindingImpl;
import com.samsung.privilege.databinding.ActivityRegisterInterestItemBindingImpl;
import com.samsung.privilege.databinding.ActivityReplyBindingImpl;
import com.samsung.privilege.databinding.ActivityRequestHelpBindingImpl;
import com.samsung.privilege.databinding.ActivityScanBarcodeBindingImpl;
import com.samsung.privilege.databinding.ActivityScanBarcodeTopupBindingImpl;
import com.samsung.privilege.databinding.ActivityScancodeV1BindingImpl;
import com.samsung.privilege.databinding.ActivitySplashBindingImpl;
import com.samsung.privilege.databinding.ActivityStampBindingImpl;
import com.samsung.privilege.databinding.ActivityStampListBindingImpl;
import com.samsung.privilege.databinding.ActivityStampLocationBindingImpl;
import com.samsung.privilege.databinding.ActivityStampRewardsInfoItemBindingImpl;
import com.samsung.privilege.databinding.ActivityStampRewardsItemBindingImpl;
import com.samsung.privilege.databinding.ActivityTopupRowCardBindingImpl;
import com.samsung.privilege.databinding.ActivityWebViewBindingImpl;
import com.samsung.privilege.databinding.ActivityWebViewTermConditionBindingImpl;
import com.samsung.privilege.databinding.CustomBottomSheetCategoryBindingImpl;
import com.samsung.privilege.databinding.CustomContentResultBindingImpl;
import com.samsung.privilege.databinding.CustomDialogAddressBindingImpl;
import com.samsung.privilege.databinding.CustomDialogAlertBindingImpl;
import com.samsung.privilege.databinding.CustomDialogAlertPaymentBindingImpl;
import com.samsung.privilege.databinding.CustomDialogBadgeUnlockBindingImpl;
import com.samsung.privilege.databinding.CustomDialogBlinkBindingImpl;
import com.samsung.privilege.databinding.CustomDialogCashCardBindingImpl;
import com.samsung.privilege.databinding.CustomDialogChangeMobileNumberBindingImpl;
import com.samsung.privilege.databinding.CustomDialogCodeCardBindingImpl;
import com.samsung.privilege.databinding.CustomDialogConditionBindingImpl;
import com.samsung.privilege.databinding.CustomDialogDeliveryOrDrawBindingImpl;
import com.samsung.privilege.databinding.CustomDialogMobileBindingImpl;
import com.samsung.privilege.databinding.CustomDialogOtpBindingImpl;
import com.samsung.privilege.databinding.CustomDialogShippingAddressBindingImpl;
import com.samsung.privilege.databinding.CustomDialogShowCodeBindingImpl;
import com.samsung.privilege.databinding.CustomDialogShowCodeStampBindingImpl;
import com.samsung.privilege.databinding.CustomDialogStampPhoneOtpBindingImpl;
import com.samsung.privilege.databinding.CustomDialogTermAndConditionBindingImpl;
import com.samsung.privilege.databinding.CustomDialogTopupBindingImpl;
import com.samsung.privilege.databinding.CustomDialogTopupItemBindingImpl;
import com.samsung.privilege.databinding.CustomDialogWebBindingImpl;
import com.samsung.privilege.databinding.CustomDialogWinnerBindingImpl;
import com.samsung.privilege.databinding.CustomNavigationMainItemBindingImpl;
import com.samsung.privilege.databinding.CustomNavigationMarketItemBindingImpl;
import com.samsung.privilege.databinding.CustomPopupwindowCategoryBindingImpl;
import com.samsung.privilege.databinding.DrawerMenuBindingImpl;
import com.samsung.privilege.databinding.FragmentCardListBackgroundItemBindingImpl;
import com.samsung.privilege.databinding.FragmentCardListBindingImpl;
import com.samsung.privilege.databinding.FragmentCardListItemBindingImpl;
import com.samsung.privilege.databinding.FragmentCardListItemBindingLargeImpl;
import com.samsung.privilege.databinding.FragmentCardListItemBindingXlargeImpl;
import com.samsung.privilege.databinding.FragmentDashboardCategoryListBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardCategoryListItemBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardHeaderItemBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardHeaderListBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardItemBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardItemCardBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardRotateBindingImpl;
import com.samsung.privilege.databinding.FragmentDashboardRotateItemBindingImpl;
import com.samsung.privilege.databinding.FragmentEwalletHistoryRowBindingImpl;
import com.samsung.privilege.databinding.FragmentHistoryBindingImpl;
import com.samsung.privilege.databinding.FragmentHistoryPurchaseBindingImpl;
import com.samsung.privilege.databinding.FragmentHistoryPurchaseItemBindingImpl;
import com.samsung.privilege.databinding.FragmentIntroBindingImpl;
import com.samsung.privilege.databinding.FragmentMainLoginBindingImpl;
import com.samsung.privilege.databinding.FragmentMainLoginBindingLandImpl;
import com.samsung.privilege.databinding.FragmentMarketDetailAdsBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketDetailBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketDetailImageBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketDetailRelatedItemBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListItemBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListItemBzbsBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListItemBzbsSizeSmallBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListItemSizeSmallBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListSearchHistoryItemBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListSearchItemBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketListWinnerItemBindingImpl;
import com.samsung.privilege.databinding.FragmentMarketMenuItemBindingImpl;
import com.samsung.privilege.databinding.FragmentNotificationBindingImpl;
import com.samsung.privilege.databinding.FragmentNotificationItemBindingImpl;
import com.samsung.privilege.databinding.FragmentProfileBindingImpl;
import com.samsung.privilege.databinding.FragmentReplyBindingImpl;
import com.samsung.privilege.databinding.FragmentReplyRowBindingImpl;
import com.samsung.privilege.databinding.FragmentRequestHelpBindingImpl;
import com.samsung.privilege.databinding.FragmentRequestHelpRowBindingImpl;
import com.samsung.privilege.databinding.FragmentReviewRowBindingImpl;
import com.samsung.privilege.databinding.FragmentStampListBindingImpl;
import com.samsung.privilege.databinding.FragmentStampListRowBindingImpl;
import com.samsung.privilege.databinding.FragmentWebViewTermConditionBindingImpl;
import com.samsung.privilege.databinding.IncActivityStampContentBindingImpl;
import com.samsung.privilege.databinding.IncBackcardCodeBindingImpl;
import com.samsung.privilege.databinding.IncChatBindingImpl;
import com.samsung.privilege.databinding.IncMarketDetailColorSizeBindingImpl;
import com.samsung.privilege.databinding.ToolbarDetailBindingImpl;
import com.samsung.privilege.databinding.ToolbarMainBindingImpl;
import com.samsung.privilege.databinding.ViewNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so any number of instances behave the same and
 * share one set of lookups. The overrides answer separate questions: layout id to binding, several
 * root views to binding, tag to layout id, and BR id to name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run consecutively from 1, one per layout, ordered by layout name. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and that is how getDataBinder tells an
   * unknown layout from a known one. The number also picks the switch method through (id - 1) /
   * 50, so this entry, 1, lands in block 0. Inserting a layout in the middle shifts every later
   * number and can move a case across a block boundary, so the three switch methods must be kept
   * in step with these constants.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYABOUTUSITEM = 2;

  private static final int LAYOUT_ACTIVITYCARDLIST = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYDASHBOARDSUB = 5;

  private static final int LAYOUT_ACTIVITYDEEPLINK = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINSCS = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMARKETDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMARKETLIST = 12;

  private static final int LAYOUT_ACTIVITYMARKETLISTSEARCH = 13;

  private static final int LAYOUT_ACTIVITYMARKETLISTTEXTITEM = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 15;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 16;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWITEM = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYREGISTER = 19;

  private static final int LAYOUT_ACTIVITYREGISTERINTERESTITEM = 20;

  private static final int LAYOUT_ACTIVITYREPLY = 21;

  private static final int LAYOUT_ACTIVITYREQUESTHELP = 22;

  private static final int LAYOUT_ACTIVITYSCANBARCODE = 23;

  private static final int LAYOUT_ACTIVITYSCANBARCODETOPUP = 24;

  private static final int LAYOUT_ACTIVITYSCANCODEV1 = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSTAMP = 27;

  private static final int LAYOUT_ACTIVITYSTAMPLIST = 28;

  private static final int LAYOUT_ACTIVITYSTAMPLOCATION = 29;

  private static final int LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM = 30;

  private static final int LAYOUT_ACTIVITYSTAMPREWARDSITEM = 31;

  private static final int LAYOUT_ACTIVITYTOPUPROWCARD = 32;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEWTERMCONDITION = 34;

  /**
   * The custom_ layouts continue the numbering from 35 without a gap. Numbers must stay distinct:
   * two layouts given one number land in the same block, hence the same switch, where the
   * duplicate case label is a compile error.
   */
  private static final int LAYOUT_CUSTOMBOTTOMSHEETCATEGORY = 35;

  private static final int LAYOUT_CUSTOMCONTENTRESULT = 36;

  private static final int LAYOUT_CUSTOMDIALOGADDRESS = 37;

  private static final int LAYOUT_CUSTOMDIALOGALERT = 38;

  private static final int LAYOUT_CUSTOMDIALOGALERTPAYMENT = 39;

  private static final int LAYOUT_CUSTOMDIALOGBADGEUNLOCK = 40;

  private static final int LAYOUT_CUSTOMDIALOGBLINK = 41;

  private static final int LAYOUT_CUSTOMDIALOGCASHCARD = 42;

  private static final int LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER = 43;

  private static final int LAYOUT_CUSTOMDIALOGCODECARD = 44;

  private static final int LAYOUT_CUSTOMDIALOGCONDITION = 45;

  private static final int LAYOUT_CUSTOMDIALOGDELIVERYORDRAW = 46;

  private static final int LAYOUT_CUSTOMDIALOGMOBILE = 47;

  private static final int LAYOUT_CUSTOMDIALOGOTP = 48;

  private static final int LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS = 49;

  /**
   * Last number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, while the next constant
   * gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_CUSTOMDIALOGSHOWCODE = 50;

  /**
   * First number routed to internalGetViewDataBinding1, although its layout name sits right after
   * custom_dialog_show_code; blocks follow numbers, not name prefixes.
   */
  private static final int LAYOUT_CUSTOMDIALOGSHOWCODESTAMP = 51;

  private static final int LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP = 52;

  private static final int LAYOUT_CUSTOMDIALOGTERMANDCONDITION = 53;

  private static final int LAYOUT_CUSTOMDIALOGTOPUP = 54;

  private static final int LAYOUT_CUSTOMDIALOGTOPUPITEM = 55;

  private static final int LAYOUT_CUSTOMDIALOGWEB = 56;

  private static final int LAYOUT_CUSTOMDIALOGWINNER = 57;

  private static final int LAYOUT_CUSTOMNAVIGATIONMAINITEM = 58;

  private static final int LAYOUT_CUSTOMNAVIGATIONMARKETITEM = 59;

  private static final int LAYOUT_CUSTOMPOPUPWINDOWCATEGORY = 60;

  private static final int LAYOUT_DRAWERMENU = 61;

  private static final int LAYOUT_FRAGMENTCARDLIST = 62;

  private static final int LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM = 63;

  /**
   * One local id serves all three resource folders of fragment_card_list_item. Which binding class
   * is built is decided later from the tag's folder prefix, not from this number.
   */
  private static final int LAYOUT_FRAGMENTCARDLISTITEM = 64;

  private static final int LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST = 65;

  private static final int LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM = 66;

  private static final int LAYOUT_FRAGMENTDASHBOARDHEADERITEM = 67;

  private static final int LAYOUT_FRAGMENTDASHBOARDHEADERLIST = 68;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEM = 69;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMCARD = 70;

  private static final int LAYOUT_FRAGMENTDASHBOARDROTATE = 71;

  private static final int LAYOUT_FRAGMENTDASHBOARDROTATEITEM = 72;

  private static final int LAYOUT_FRAGMENTEWALLETHISTORYROW = 73;

  private static final int LAYOUT_FRAGMENTHISTORY = 74;

  private static final int LAYOUT_FRAGMENTHISTORYPURCHASE = 75;

  private static final int LAYOUT_FRAGMENTHISTORYPURCHASEITEM = 76;

  private static final int LAYOUT_FRAGMENTINTRO = 77;

  /**
   * Shared by the default and the landscape version of fragment_main_login; only the tag tells
   * them apart.
   */
  private static final int LAYOUT_FRAGMENTMAINLOGIN = 78;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 79;

  private static final int LAYOUT_FRAGMENTMARKETDETAILADS = 80;

  private static final int LAYOUT_FRAGMENTMARKETDETAILIMAGE = 81;

  private static final int LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM = 82;

  private static final int LAYOUT_FRAGMENTMARKETLIST = 83;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEM = 84;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMBZBS = 85;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL = 86;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL = 87;

  private static final int LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM = 88;

  private static final int LAYOUT_FRAGMENTMARKETLISTSEARCHITEM = 89;

  private static final int LAYOUT_FRAGMENTMARKETLISTWINNERITEM = 90;

  private static final int LAYOUT_FRAGMENTMARKETMENUITEM = 91;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 92;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONITEM = 93;

  private static final int LAYOUT_FRAGMENTPROFILE = 94;

  private static final int LAYOUT_FRAGMENTREPLY = 95;

  private static final int LAYOUT_FRAGMENTREPLYROW = 96;

  private static final int LAYOUT_FRAGMENTREQUESTHELP = 97;

  private static final int LAYOUT_FRAGMENTREQUESTHELPROW = 98;

  private static final int LAYOUT_FRAGMENTREVIEWROW = 99;

  /**
   * Last number of block 1: (100 - 1) / 50 = 99 / 50, which integer division truncates to 1.
   */
  private static final int LAYOUT_FRAGMENTSTAMPLIST = 100;

  /**
   * First number of block 2: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSTAMPLISTROW = 101;

  private static final int LAYOUT_FRAGMENTWEBVIEWTERMCONDITION = 102;

  private static final int LAYOUT_INCACTIVITYSTAMPCONTENT = 103;

  private static final int LAYOUT_INCBACKCARDCODE = 104;

  /**
   * This layout and the next are the only ones whose bindings are built from a View array, and the
   * only ones the View[] overload of getDataBinder accepts.
   */
  private static final int LAYOUT_INCCHAT = 105;

  private static final int LAYOUT_INCMARKETDETAILCOLORSIZE = 106;

  private static final int LAYOUT_TOOLBARDETAIL = 107;

  private static final int LAYOUT_TOOLBARMAIN = 108;

  /**
   * Highest local id: (109 - 1) / 50 = 2, so block 2 holds 101 to 109, nine layouts. The count of
   * 109 matches the initial capacity of the table below.
   */
  private static final int LAYOUT_VIEWNOTIFICATION = 109;

  /**
   * Keys are R.layout resource ids and values are the local ids above. SparseIntArray keeps its
   * keys sorted and binary searches them, so lookup needs no boxing. The capacity of 109 fits
   * every put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(109);

  static {
    // The static block runs once, when the class is initialized and before any method can read the
    // table, so a lookup never sees it half filled. Each R.layout id is a distinct resource id, so
    // no put overwrites another. Insertion order does not matter because the array places each key
    // in sorted position as it arrives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_aboutus_item, LAYOUT_ACTIVITYABOUTUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_dashboard_sub, LAYOUT_ACTIVITYDASHBOARDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_deep_link, LAYOUT_ACTIVITYDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_login_scs, LAYOUT_ACTIVITYLOGINSCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_market_detail, LAYOUT_ACTIVITYMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_market_list, LAYOUT_ACTIVITYMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_market_list_search, LAYOUT_ACTIVITYMARKETLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_market_list_text_item, LAYOUT_ACTIVITYMARKETLISTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_photo_view_item, LAYOUT_ACTIVITYPHOTOVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_register_interest_item, LAYOUT_ACTIVITYREGISTERINTERESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_reply, LAYOUT_ACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_request_help, LAYOUT_ACTIVITYREQUESTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_scan_barcode, LAYOUT_ACTIVITYSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_scan_barcode_topup, LAYOUT_ACTIVITYSCANBARCODETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_scancode_v1, LAYOUT_ACTIVITYSCANCODEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_stamp, LAYOUT_ACTIVITYSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_stamp_list, LAYOUT_ACTIVITYSTAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_stamp_location, LAYOUT_ACTIVITYSTAMPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_stamp_rewards_info_item, LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_stamp_rewards_item, LAYOUT_ACTIVITYSTAMPREWARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_topup_row_card, LAYOUT_ACTIVITYTOPUPROWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.activity_web_view_term_condition, LAYOUT_ACTIVITYWEBVIEWTERMCONDITION);
    // From here the custom_ layouts take local ids 35 to 60, in name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_bottom_sheet_category, LAYOUT_CUSTOMBOTTOMSHEETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_content_result, LAYOUT_CUSTOMCONTENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_address, LAYOUT_CUSTOMDIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_alert, LAYOUT_CUSTOMDIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_alert_payment, LAYOUT_CUSTOMDIALOGALERTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_badge_unlock, LAYOUT_CUSTOMDIALOGBADGEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_blink, LAYOUT_CUSTOMDIALOGBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_cash_card, LAYOUT_CUSTOMDIALOGCASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_change_mobile_number, LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_code_card, LAYOUT_CUSTOMDIALOGCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_condition, LAYOUT_CUSTOMDIALOGCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_delivery_or_draw, LAYOUT_CUSTOMDIALOGDELIVERYORDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_mobile, LAYOUT_CUSTOMDIALOGMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_otp, LAYOUT_CUSTOMDIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_shipping_address, LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_show_code, LAYOUT_CUSTOMDIALOGSHOWCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_show_code_stamp, LAYOUT_CUSTOMDIALOGSHOWCODESTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_stamp_phone_otp, LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_term_and_condition, LAYOUT_CUSTOMDIALOGTERMANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_topup, LAYOUT_CUSTOMDIALOGTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_topup_item, LAYOUT_CUSTOMDIALOGTOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_web, LAYOUT_CUSTOMDIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_dialog_winner, LAYOUT_CUSTOMDIALOGWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_navigation_main_item, LAYOUT_CUSTOMNAVIGATIONMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_navigation_market_item, LAYOUT_CUSTOMNAVIGATIONMARKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.custom_popupwindow_category, LAYOUT_CUSTOMPOPUPWINDOWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.drawer_menu, LAYOUT_DRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_card_list, LAYOUT_FRAGMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_card_list_background_item, LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM);
    // fragment_card_list_item is put once even though three folder variants exist: they share one
    // resource id, and the tag string later chooses between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_card_list_item, LAYOUT_FRAGMENTCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_category_list, LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_category_list_item, LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_header_item, LAYOUT_FRAGMENTDASHBOARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_header_list, LAYOUT_FRAGMENTDASHBOARDHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_item, LAYOUT_FRAGMENTDASHBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_item_card, LAYOUT_FRAGMENTDASHBOARDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_rotate, LAYOUT_FRAGMENTDASHBOARDROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_dashboard_rotate_item, LAYOUT_FRAGMENTDASHBOARDROTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_ewallet_history_row, LAYOUT_FRAGMENTEWALLETHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_history_purchase, LAYOUT_FRAGMENTHISTORYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_history_purchase_item, LAYOUT_FRAGMENTHISTORYPURCHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    // fragment_main_login likewise has one entry covering both the default and the layout-land
    // file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_main_login, LAYOUT_FRAGMENTMAINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_detail_ads, LAYOUT_FRAGMENTMARKETDETAILADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_detail_image, LAYOUT_FRAGMENTMARKETDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_detail_related_item, LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list, LAYOUT_FRAGMENTMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_item, LAYOUT_FRAGMENTMARKETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_item_bzbs, LAYOUT_FRAGMENTMARKETLISTITEMBZBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_item_bzbs_size_small, LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_item_size_small, LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_search_history_item, LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_search_item, LAYOUT_FRAGMENTMARKETLISTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_list_winner_item, LAYOUT_FRAGMENTMARKETLISTWINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_market_menu_item, LAYOUT_FRAGMENTMARKETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_notification_item, LAYOUT_FRAGMENTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_reply, LAYOUT_FRAGMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_reply_row, LAYOUT_FRAGMENTREPLYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_request_help, LAYOUT_FRAGMENTREQUESTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_request_help_row, LAYOUT_FRAGMENTREQUESTHELPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_review_row, LAYOUT_FRAGMENTREVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_stamp_list, LAYOUT_FRAGMENTSTAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_stamp_list_row, LAYOUT_FRAGMENTSTAMPLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.fragment_web_view_term_condition, LAYOUT_FRAGMENTWEBVIEWTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.inc_activity_stamp_content, LAYOUT_INCACTIVITYSTAMPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.inc_backcard_code, LAYOUT_INCBACKCARDCODE);
    // inc_chat and the next entry are registered like every other layout, so the single-View
    // overload of getDataBinder can build them too, by wrapping the view in a one-element array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.inc_chat, LAYOUT_INCCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.inc_market_detail_color_size, LAYOUT_INCMARKETDETAILCOLORSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    // Last put. A layout with no put here gets 0 from the lookup, and every getDataBinder call for
    // it returns null rather than throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.samsung.privilege.R.layout.view_notification, LAYOUT_VIEWNOTIFICATION);
  }

  /**
   * Handles local ids 1 to 50: the activity_ layouts and the custom_ layouts up to
   * custom_dialog_show_code. Each case compares the tag with the one string allowed for its
   * layout, then either constructs the binding from the component and root view or throws. An id
   * outside this range matches no case and falls through to return null. Holding 50 cases per
   * method keeps each method's bytecode small; the JVM caps a single method at 64 KB.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch has no default. The caller passes only ids whose block is 0, so the final return
    // null is reached only if that caller and this method disagree about the ranges.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Calling equals on the string literal means a tag of another type, such as an Integer set
        // by app code, just fails the test instead of throwing a ClassCastException. getDataBinder
        // has already rejected a null tag. The match is exact, including case and the "layout/"
        // folder prefix.
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag names something else, for example a view
        // inflated from a different layout and handed in with this id. The message embeds the tag
        // through string concatenation, which calls its toString.
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      // Every case body ends in a return or a throw, so no case can fall through into the next one
      // despite there being no break statements.
      case  LAYOUT_ACTIVITYABOUTUSITEM: {
        if ("layout/activity_aboutus_item_0".equals(tag)) {
          return new ActivityAboutusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDLIST: {
        if ("layout/activity_card_list_0".equals(tag)) {
          return new ActivityCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
      }
      // The tag check is exact, so a view tagged "layout/activity_dashboard_sub_0" but passed with
      // activity_dashboard's id throws here rather than being bound with the shorter name's class.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      // activity_dashboard_sub, local id 5, has its own case and its own binding class, separate
      // from activity_dashboard's.
      case  LAYOUT_ACTIVITYDASHBOARDSUB: {
        if ("layout/activity_dashboard_sub_0".equals(tag)) {
          return new ActivityDashboardSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPLINK: {
        if ("layout/activity_deep_link_0".equals(tag)) {
          return new ActivityDeepLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_login_scs, local id 9, is a separate layout from activity_login, with its own tag
      // string and binding class.
      case  LAYOUT_ACTIVITYLOGINSCS: {
        if ("layout/activity_login_scs_0".equals(tag)) {
          return new ActivityLoginScsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_scs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETDETAIL: {
        if ("layout/activity_market_detail_0".equals(tag)) {
          return new ActivityMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETLIST: {
        if ("layout/activity_market_list_0".equals(tag)) {
          return new ActivityMarketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_list is invalid. Received: " + tag);
      }
      // Local id 13: (13 - 1) / 50 = 0, so it is served here. Its tag differs from
      // activity_market_list's only by the "_search" part.
      case  LAYOUT_ACTIVITYMARKETLISTSEARCH: {
        if ("layout/activity_market_list_search_0".equals(tag)) {
          return new ActivityMarketListSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_list_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETLISTTEXTITEM: {
        if ("layout/activity_market_list_text_item_0".equals(tag)) {
          return new ActivityMarketListTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_list_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEW: {
        if ("layout/activity_photo_view_0".equals(tag)) {
          return new ActivityPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEWITEM: {
        if ("layout/activity_photo_view_item_0".equals(tag)) {
          return new ActivityPhotoViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERINTERESTITEM: {
        if ("layout/activity_register_interest_item_0".equals(tag)) {
          return new ActivityRegisterInterestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_interest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLY: {
        if ("layout/activity_reply_0".equals(tag)) {
          return new ActivityReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTHELP: {
        if ("layout/activity_request_help_0".equals(tag)) {
          return new ActivityRequestHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANBARCODE: {
        if ("layout/activity_scan_barcode_0".equals(tag)) {
          return new ActivityScanBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
      }
      // activity_scan_barcode_topup, 24, and activity_scan_barcode, 23, are distinct layouts, and
      // each accepts only its own tag.
      case  LAYOUT_ACTIVITYSCANBARCODETOPUP: {
        if ("layout/activity_scan_barcode_topup_0".equals(tag)) {
          return new ActivityScanBarcodeTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_barcode_topup is invalid. Received: " + tag);
      }
      // The binding class name keeps the "V1" taken from the layout name activity_scancode_v1; the
      // tag must contain the lower-case "scancode_v1".
      case  LAYOUT_ACTIVITYSCANCODEV1: {
        if ("layout/activity_scancode_v1_0".equals(tag)) {
          return new ActivityScancodeV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scancode_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAMP: {
        if ("layout/activity_stamp_0".equals(tag)) {
          return new ActivityStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stamp is invalid. Received: " + tag);
      }
      // activity_stamp_list, 28, is one of several stamp layouts numbered 27 to 31, all handled in
      // this block.
      case  LAYOUT_ACTIVITYSTAMPLIST: {
        if ("layout/activity_stamp_list_0".equals(tag)) {
          return new ActivityStampListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stamp_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAMPLOCATION: {
        if ("layout/activity_stamp_location_0".equals(tag)) {
          return new ActivityStampLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stamp_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM: {
        if ("layout/activity_stamp_rewards_info_item_0".equals(tag)) {
          return new ActivityStampRewardsInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stamp_rewards_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAMPREWARDSITEM: {
        if ("layout/activity_stamp_rewards_item_0".equals(tag)) {
          return new ActivityStampRewardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stamp_rewards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPROWCARD: {
        if ("layout/activity_topup_row_card_0".equals(tag)) {
          return new ActivityTopupRowCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup_row_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // activity_web_view_term_condition, 34, is the last activity_ layout; custom_ layouts follow
      // from 35.
      case  LAYOUT_ACTIVITYWEBVIEWTERMCONDITION: {
        if ("layout/activity_web_view_term_condition_0".equals(tag)) {
          return new ActivityWebViewTermConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_term_condition is invalid. Received: " + tag);
      }
      // First non-activity case in this block. The custom_dialog_ layouts are split between
      // methods 0 and 1 because the split follows the numbers.
      case  LAYOUT_CUSTOMBOTTOMSHEETCATEGORY: {
        if ("layout/custom_bottom_sheet_category_0".equals(tag)) {
          return new CustomBottomSheetCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_bottom_sheet_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCONTENTRESULT: {
        if ("layout/custom_content_result_0".equals(tag)) {
          return new CustomContentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_content_result is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGADDRESS: {
        if ("layout/custom_dialog_address_0".equals(tag)) {
          return new CustomDialogAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_address is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGALERT: {
        if ("layout/custom_dialog_alert_0".equals(tag)) {
          return new CustomDialogAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGALERTPAYMENT: {
        if ("layout/custom_dialog_alert_payment_0".equals(tag)) {
          return new CustomDialogAlertPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_alert_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGBADGEUNLOCK: {
        if ("layout/custom_dialog_badge_unlock_0".equals(tag)) {
          return new CustomDialogBadgeUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_badge_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGBLINK: {
        if ("layout/custom_dialog_blink_0".equals(tag)) {
          return new CustomDialogBlinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_blink is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGCASHCARD: {
        if ("layout/custom_dialog_cash_card_0".equals(tag)) {
          return new CustomDialogCashCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_cash_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER: {
        if ("layout/custom_dialog_change_mobile_number_0".equals(tag)) {
          return new CustomDialogChangeMobileNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_change_mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGCODECARD: {
        if ("layout/custom_dialog_code_card_0".equals(tag)) {
          return new CustomDialogCodeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_code_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGCONDITION: {
        if ("layout/custom_dialog_condition_0".equals(tag)) {
          return new CustomDialogConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_condition is invalid. Received: " + tag);
      }
      // custom_dialog_delivery_or_draw, 46, is handled here; its tag spells the name exactly as
      // the layout file does.
      case  LAYOUT_CUSTOMDIALOGDELIVERYORDRAW: {
        if ("layout/custom_dialog_delivery_or_draw_0".equals(tag)) {
          return new CustomDialogDeliveryOrDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_delivery_or_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGMOBILE: {
        if ("layout/custom_dialog_mobile_0".equals(tag)) {
          return new CustomDialogMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGOTP: {
        if ("layout/custom_dialog_otp_0".equals(tag)) {
          return new CustomDialogOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS: {
        if ("layout/custom_dialog_shipping_address_0".equals(tag)) {
          return new CustomDialogShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_shipping_address is invalid. Received: " + tag);
      }
      // Local id 50, the last case in this method; custom_dialog_show_code_stamp, 51, is in
      // internalGetViewDataBinding1 even though the names are adjacent.
      case  LAYOUT_CUSTOMDIALOGSHOWCODE: {
        if ("layout/custom_dialog_show_code_0".equals(tag)) {
          return new CustomDialogShowCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_show_code is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1 to 50. getDataBinder never passes such an
    // id here, so in practice every call returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 51 to 100, from custom_dialog_show_code_stamp through fragment_stamp_list,
   * with the same compare-then-construct-or-throw shape as internalGetViewDataBinding0. Two cases
   * here accept more than one tag and pick the binding class by the tag's resource folder prefix.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 - 1 = 50, and 50 / 50 = 1, making this the first id routed to this method.
      case  LAYOUT_CUSTOMDIALOGSHOWCODESTAMP: {
        if ("layout/custom_dialog_show_code_stamp_0".equals(tag)) {
          return new CustomDialogShowCodeStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_show_code_stamp is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP: {
        if ("layout/custom_dialog_stamp_phone_otp_0".equals(tag)) {
          return new CustomDialogStampPhoneOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_stamp_phone_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGTERMANDCONDITION: {
        if ("layout/custom_dialog_term_and_condition_0".equals(tag)) {
          return new CustomDialogTermAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_term_and_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGTOPUP: {
        if ("layout/custom_dialog_topup_0".equals(tag)) {
          return new CustomDialogTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGTOPUPITEM: {
        if ("layout/custom_dialog_topup_item_0".equals(tag)) {
          return new CustomDialogTopupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_topup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGWEB: {
        if ("layout/custom_dialog_web_0".equals(tag)) {
          return new CustomDialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_web is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGWINNER: {
        if ("layout/custom_dialog_winner_0".equals(tag)) {
          return new CustomDialogWinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_winner is invalid. Received: " + tag);
      }
      // custom_navigation_main_item, 58, and custom_navigation_market_item, 59, are separate
      // layouts with separate tags.
      case  LAYOUT_CUSTOMNAVIGATIONMAINITEM: {
        if ("layout/custom_navigation_main_item_0".equals(tag)) {
          return new CustomNavigationMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_navigation_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNAVIGATIONMARKETITEM: {
        if ("layout/custom_navigation_market_item_0".equals(tag)) {
          return new CustomNavigationMarketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_navigation_market_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPOPUPWINDOWCATEGORY: {
        if ("layout/custom_popupwindow_category_0".equals(tag)) {
          return new CustomPopupwindowCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_popupwindow_category is invalid. Received: " + tag);
      }
      // drawer_menu, 61, has a name with no activity_, custom_ or fragment_ prefix; the only thing
      // that places it is its number.
      case  LAYOUT_DRAWERMENU: {
        if ("layout/drawer_menu_0".equals(tag)) {
          return new DrawerMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDLIST: {
        if ("layout/fragment_card_list_0".equals(tag)) {
          return new FragmentCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM: {
        if ("layout/fragment_card_list_background_item_0".equals(tag)) {
          return new FragmentCardListBackgroundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_list_background_item is invalid. Received: " + tag);
      }
      // Three tags are accepted for local id 64. With the tag
      // "layout-large/fragment_card_list_item_0", the first compare fails, the second matches and
      // a FragmentCardListItemBindingLargeImpl is returned; "layout-xlarge/..." reaches the third
      // test. Because each compare is exact, the order of the three tests does not change the
      // result.
      case  LAYOUT_FRAGMENTCARDLISTITEM: {
        if ("layout/fragment_card_list_item_0".equals(tag)) {
          return new FragmentCardListItemBindingImpl(component, view);
        }
        // Matched only by the layout-large folder tag; the same resource id thus produces a
        // different binding class depending on which file was inflated.
        if ("layout-large/fragment_card_list_item_0".equals(tag)) {
          return new FragmentCardListItemBindingLargeImpl(component, view);
        }
        if ("layout-xlarge/fragment_card_list_item_0".equals(tag)) {
          return new FragmentCardListItemBindingXlargeImpl(component, view);
        }
        // Thrown only when none of the three folder tags matches, for example a "layout-land/"
        // tag, which has no case for this layout.
        throw new IllegalArgumentException("The tag for fragment_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST: {
        if ("layout/fragment_dashboard_category_list_0".equals(tag)) {
          return new FragmentDashboardCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM: {
        if ("layout/fragment_dashboard_category_list_item_0".equals(tag)) {
          return new FragmentDashboardCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDHEADERITEM: {
        if ("layout/fragment_dashboard_header_item_0".equals(tag)) {
          return new FragmentDashboardHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDHEADERLIST: {
        if ("layout/fragment_dashboard_header_list_0".equals(tag)) {
          return new FragmentDashboardHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_header_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDITEM: {
        if ("layout/fragment_dashboard_item_0".equals(tag)) {
          return new FragmentDashboardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDITEMCARD: {
        if ("layout/fragment_dashboard_item_card_0".equals(tag)) {
          return new FragmentDashboardItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDROTATE: {
        if ("layout/fragment_dashboard_rotate_0".equals(tag)) {
          return new FragmentDashboardRotateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_rotate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDROTATEITEM: {
        if ("layout/fragment_dashboard_rotate_item_0".equals(tag)) {
          return new FragmentDashboardRotateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_rotate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEWALLETHISTORYROW: {
        if ("layout/fragment_ewallet_history_row_0".equals(tag)) {
          return new FragmentEwalletHistoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ewallet_history_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYPURCHASE: {
        if ("layout/fragment_history_purchase_0".equals(tag)) {
          return new FragmentHistoryPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYPURCHASEITEM: {
        if ("layout/fragment_history_purchase_item_0".equals(tag)) {
          return new FragmentHistoryPurchaseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_purchase_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new FragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      // The landscape tag is tested before the default one. The two strings differ in their
      // prefix, so either order gives the same class: a view inflated from layout-land gets
      // FragmentMainLoginBindingLandImpl, and one from the default folder gets
      // FragmentMainLoginBindingImpl.
      case  LAYOUT_FRAGMENTMAINLOGIN: {
        if ("layout-land/fragment_main_login_0".equals(tag)) {
          return new FragmentMainLoginBindingLandImpl(component, view);
        }
        if ("layout/fragment_main_login_0".equals(tag)) {
          return new FragmentMainLoginBindingImpl(component, view);
        }
        // Each layout accepts only its own folders: a "layout-large/" tag is refused here even
        // though fragment_card_list_item accepts that prefix.
        throw new IllegalArgumentException("The tag for fragment_main_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETDETAIL: {
        if ("layout/fragment_market_detail_0".equals(tag)) {
          return new FragmentMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETDETAILADS: {
        if ("layout/fragment_market_detail_ads_0".equals(tag)) {
          return new FragmentMarketDetailAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_detail_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETDETAILIMAGE: {
        if ("layout/fragment_market_detail_image_0".equals(tag)) {
          return new FragmentMarketDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM: {
        if ("layout/fragment_market_detail_related_item_0".equals(tag)) {
          return new FragmentMarketDetailRelatedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_detail_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLIST: {
        if ("layout/fragment_market_list_0".equals(tag)) {
          return new FragmentMarketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTITEM: {
        if ("layout/fragment_market_list_item_0".equals(tag)) {
          return new FragmentMarketListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_item is invalid. Received: " + tag);
      }
      // The market list item layouts, 84 to 87, are close in name but each case accepts only its
      // own exact tag. A size_small view passed under the bzbs item's id therefore throws.
      case  LAYOUT_FRAGMENTMARKETLISTITEMBZBS: {
        if ("layout/fragment_market_list_item_bzbs_0".equals(tag)) {
          return new FragmentMarketListItemBzbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_item_bzbs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL: {
        if ("layout/fragment_market_list_item_bzbs_size_small_0".equals(tag)) {
          return new FragmentMarketListItemBzbsSizeSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_item_bzbs_size_small is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL: {
        if ("layout/fragment_market_list_item_size_small_0".equals(tag)) {
          return new FragmentMarketListItemSizeSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_item_size_small is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM: {
        if ("layout/fragment_market_list_search_history_item_0".equals(tag)) {
          return new FragmentMarketListSearchHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_search_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTSEARCHITEM: {
        if ("layout/fragment_market_list_search_item_0".equals(tag)) {
          return new FragmentMarketListSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETLISTWINNERITEM: {
        if ("layout/fragment_market_list_winner_item_0".equals(tag)) {
          return new FragmentMarketListWinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_list_winner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETMENUITEM: {
        if ("layout/fragment_market_menu_item_0".equals(tag)) {
          return new FragmentMarketMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONITEM: {
        if ("layout/fragment_notification_item_0".equals(tag)) {
          return new FragmentNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // fragment_reply, 95, and fragment_reply_row, 96, are distinct layouts; the same split
      // between a list layout and its row appears for request_help and stamp_list.
      case  LAYOUT_FRAGMENTREPLY: {
        if ("layout/fragment_reply_0".equals(tag)) {
          return new FragmentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLYROW: {
        if ("layout/fragment_reply_row_0".equals(tag)) {
          return new FragmentReplyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reply_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTHELP: {
        if ("layout/fragment_request_help_0".equals(tag)) {
          return new FragmentRequestHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTHELPROW: {
        if ("layout/fragment_request_help_row_0".equals(tag)) {
          return new FragmentRequestHelpRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_help_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWROW: {
        if ("layout/fragment_review_row_0".equals(tag)) {
          return new FragmentReviewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_row is invalid. Received: " + tag);
      }
      // Local id 100, the last case here: (100 - 1) / 50 = 1. fragment_stamp_list_row, 101, is in
      // the next method.
      case  LAYOUT_FRAGMENTSTAMPLIST: {
        if ("layout/fragment_stamp_list_0".equals(tag)) {
          return new FragmentStampListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stamp_list is invalid. Received: " + tag);
      }
    }
    // As in the other blocks, reached only for an id outside 51 to 100, which getDataBinder does
    // not route here.
    return null;
  }

  /**
   * Handles local ids 101 to 109, from fragment_stamp_list_row to view_notification. Two cases
   * here construct their binding from a one-element View array instead of a single view.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (101 - 1) / 50 = 2, making this the first id routed to this method.
      case  LAYOUT_FRAGMENTSTAMPLISTROW: {
        if ("layout/fragment_stamp_list_row_0".equals(tag)) {
          return new FragmentStampListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stamp_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWTERMCONDITION: {
        if ("layout/fragment_web_view_term_condition_0".equals(tag)) {
          return new FragmentWebViewTermConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view_term_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_INCACTIVITYSTAMPCONTENT: {
        if ("layout/inc_activity_stamp_content_0".equals(tag)) {
          return new IncActivityStampContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_activity_stamp_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INCBACKCARDCODE: {
        if ("layout/inc_backcard_code_0".equals(tag)) {
          return new IncBackcardCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_backcard_code is invalid. Received: " + tag);
      }
      // IncChatBindingImpl takes a View array even for one root view, so the single view is
      // wrapped in a new one-element array. The View[] overload of getDataBinder passes the
      // caller's own array to the same constructor.
      case  LAYOUT_INCCHAT: {
        if ("layout/inc_chat_0".equals(tag)) {
          return new IncChatBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for inc_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_INCMARKETDETAILCOLORSIZE: {
        if ("layout/inc_market_detail_color_size_0".equals(tag)) {
          // Wrapped the same way as inc_chat; these two cases are the only ones in the single-view
          // path that build an array.
          return new IncMarketDetailColorSizeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for inc_market_detail_color_size is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDETAIL: {
        if ("layout/toolbar_detail_0".equals(tag)) {
          return new ToolbarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      // view_notification, 109, is the highest local id and the last case.
      case  LAYOUT_VIEWNOTIFICATION: {
        if ("layout/view_notification_0".equals(tag)) {
          return new ViewNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 109.
    return null;
  }

  /**
   * Resolves in three steps: layout id to local id through INTERNAL_LAYOUT_ID_LOOKUP, a null-tag
   * check, then dispatch by block. An unknown layout id yields null, while a known id with a wrong
   * tag throws. So null means the layout is not one of this mapper's, and an exception means the
   * view does not match the layout claimed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout was given local id 0, so the 0 that SparseIntArray.get returns for a missing key
    // reliably means not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values from the table are 1 to 109, so this test separates only known from unknown layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view passed with a foreign
      // layout id returns null instead of throwing. view must be non-null, or getTag throws a
      // NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, an untagged root is treated as an error rather than a miss, and
        // raises a plain RuntimeException, unlike the IllegalArgumentException thrown for a tag
        // mismatch.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the local ids in fifties: 1 and 50 give 0, 51 and 100 give 1, 101
      // and 109 give 2. Subtracting 1 first keeps 50 and 100 in the lower block; without it, 50 /
      // 50 = 1 would send id 50 to a method with no case for it, and the call would return null.
      // An id above 150 would give 3, which has no case here, so it would also fall to return
      // null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Covers unknown layout ids and any block number without a case.
    return null;
  }

  /**
   * Serves layouts whose binding is built from several root views. Only inc_chat and
   * inc_market_detail_color_size are handled; every other known layout id falls past the switch to
   * null, even though the single-view overload would accept it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views go to the constructor without
      // inspection. A null first element throws a NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the local id, with no block split, because only two cases exist.
      switch(localizedLayoutId) {
        case  LAYOUT_INCCHAT: {
          if ("layout/inc_chat_0".equals(tag)) {
            // The caller's whole array goes to the constructor, unlike the single-view path, which
            // wraps one view in a new array.
            return new IncChatBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for inc_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_INCMARKETDETAILCOLORSIZE: {
          if ("layout/inc_market_detail_color_size_0".equals(tag)) {
            return new IncMarketDetailColorSizeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for inc_market_detail_color_size is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids and for known layouts other than the two multi-view ones.
    return null;
  }

  /**
   * Reverse of the tag checks in the switch methods. Given a tag such as
   * "layout-land/fragment_main_login_0", it returns R.layout.fragment_main_login, the same id as
   * for the default-folder tag. A null or unknown tag returns 0, the same not-found value the
   * layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null here returns before InnerLayoutIdLookup is touched; HashMap.get would
    // accept null but find no entry.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 112-entry map is
    // built on the first getLayoutId call rather than when this class loads. JVM class
    // initialization makes that one-time build thread-safe. The result is held as an Integer so
    // that a miss shows up as null before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** No layout of this module declares a variable, so BR holds only _all (0). */
  @Override
  public String convertBrIdToString(int localId) {
    // Any nonzero id, including a negative one, returns null rather than throwing.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a new list and three new mapper instances on every call; none of them is cached here.
   * The capacity of 3 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from a library package. Layouts of that package are resolved by that mapper, since
    // none of them appear in this class's tables.
    result.add(new com.pelleren.bzbslibs.DataBinderMapperImpl());
    // A second library mapper, added last; the list keeps the order of the adds.
    result.add(new com.pelleren.libs.v2.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static class whose initializer runs only on first use, separately from the outer
   * class's static block, which fills INTERNAL_LAYOUT_ID_LOOKUP at class load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 112 keys: 109 layouts, plus two extra folder variants of fragment_card_list_item and one of
     * fragment_main_login.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Each key is exactly the tag string a switch case compares, and each value is the R.layout
      // id, not the local id, so getLayoutId's result can be passed straight to getDataBinder.
      sKeys.put("layout/activity_aboutus_0", com.samsung.privilege.R.layout.activity_aboutus);
      sKeys.put("layout/activity_aboutus_item_0", com.samsung.privilege.R.layout.activity_aboutus_item);
      sKeys.put("layout/activity_card_list_0", com.samsung.privilege.R.layout.activity_card_list);
      sKeys.put("layout/activity_dashboard_0", com.samsung.privilege.R.layout.activity_dashboard);
      sKeys.put("layout/activity_dashboard_sub_0", com.samsung.privilege.R.layout.activity_dashboard_sub);
      sKeys.put("layout/activity_deep_link_0", com.samsung.privilege.R.layout.activity_deep_link);
      sKeys.put("layout/activity_history_0", com.samsung.privilege.R.layout.activity_history);
      sKeys.put("layout/activity_login_0", com.samsung.privilege.R.layout.activity_login);
      sKeys.put("layout/activity_login_scs_0", com.samsung.privilege.R.layout.activity_login_scs);
      sKeys.put("layout/activity_main_0", com.samsung.privilege.R.layout.activity_main);
      sKeys.put("layout/activity_market_detail_0", com.samsung.privilege.R.layout.activity_market_detail);
      sKeys.put("layout/activity_market_list_0", com.samsung.privilege.R.layout.activity_market_list);
      sKeys.put("layout/activity_market_list_search_0", com.samsung.privilege.R.layout.activity_market_list_search);
      sKeys.put("layout/activity_market_list_text_item_0", com.samsung.privilege.R.layout.activity_market_list_text_item);
      sKeys.put("layout/activity_notification_0", com.samsung.privilege.R.layout.activity_notification);
      sKeys.put("layout/activity_photo_view_0", com.samsung.privilege.R.layout.activity_photo_view);
      sKeys.put("layout/activity_photo_view_item_0", com.samsung.privilege.R.layout.activity_photo_view_item);
      sKeys.put("layout/activity_profile_0", com.samsung.privilege.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.samsung.privilege.R.layout.activity_register);
      sKeys.put("layout/activity_register_interest_item_0", com.samsung.privilege.R.layout.activity_register_interest_item);
      sKeys.put("layout/activity_reply_0", com.samsung.privilege.R.layout.activity_reply);
      sKeys.put("layout/activity_request_help_0", com.samsung.privilege.R.layout.activity_request_help);
      sKeys.put("layout/activity_scan_barcode_0", com.samsung.privilege.R.layout.activity_scan_barcode);
      sKeys.put("layout/activity_scan_barcode_topup_0", com.samsung.privilege.R.layout.activity_scan_barcode_topup);
      sKeys.put("layout/activity_scancode_v1_0", com.samsung.privilege.R.layout.activity_scancode_v1);
      sKeys.put("layout/activity_splash_0", com.samsung.privilege.R.layout.activity_splash);
      sKeys.put("layout/activity_stamp_0", com.samsung.privilege.R.layout.activity_stamp);
      sKeys.put("layout/activity_stamp_list_0", com.samsung.privilege.R.layout.activity_stamp_list);
      sKeys.put("layout/activity_stamp_location_0", com.samsung.privilege.R.layout.activity_stamp_location);
      sKeys.put("layout/activity_stamp_rewards_info_item_0", com.samsung.privilege.R.layout.activity_stamp_rewards_info_item);
      sKeys.put("layout/activity_stamp_rewards_item_0", com.samsung.privilege.R.layout.activity_stamp_rewards_item);
      sKeys.put("layout/activity_topup_row_card_0", com.samsung.privilege.R.layout.activity_topup_row_card);
      sKeys.put("layout/activity_web_view_0", com.samsung.privilege.R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_term_condition_0", com.samsung.privilege.R.layout.activity_web_view_term_condition);
      sKeys.put("layout/custom_bottom_sheet_category_0", com.samsung.privilege.R.layout.custom_bottom_sheet_category);
      sKeys.put("layout/custom_content_result_0", com.samsung.privilege.R.layout.custom_content_result);
      sKeys.put("layout/custom_dialog_address_0", com.samsung.privilege.R.layout.custom_dialog_address);
      sKeys.put("layout/custom_dialog_alert_0", com.samsung.privilege.R.layout.custom_dialog_alert);
      sKeys.put("layout/custom_dialog_alert_payment_0", com.samsung.privilege.R.layout.custom_dialog_alert_payment);
      sKeys.put("layout/custom_dialog_badge_unlock_0", com.samsung.privilege.R.layout.custom_dialog_badge_unlock);
      sKeys.put("layout/custom_dialog_blink_0", com.samsung.privilege.R.layout.custom_dialog_blink);
      sKeys.put("layout/custom_dialog_cash_card_0", com.samsung.privilege.R.layout.custom_dialog_cash_card);
      sKeys.put("layout/custom_dialog_change_mobile_number_0", com.samsung.privilege.R.layout.custom_dialog_change_mobile_number);
      sKeys.put("layout/custom_dialog_code_card_0", com.samsung.privilege.R.layout.custom_dialog_code_card);
      sKeys.put("layout/custom_dialog_condition_0", com.samsung.privilege.R.layout.custom_dialog_condition);
      sKeys.put("layout/custom_dialog_delivery_or_draw_0", com.samsung.privilege.R.layout.custom_dialog_delivery_or_draw);
      sKeys.put("layout/custom_dialog_mobile_0", com.samsung.privilege.R.layout.custom_dialog_mobile);
      sKeys.put("layout/custom_dialog_otp_0", com.samsung.privilege.R.layout.custom_dialog_otp);
      sKeys.put("layout/custom_dialog_shipping_address_0", com.samsung.privilege.R.layout.custom_dialog_shipping_address);
      sKeys.put("layout/custom_dialog_show_code_0", com.samsung.privilege.R.layout.custom_dialog_show_code);
      sKeys.put("layout/custom_dialog_show_code_stamp_0", com.samsung.privilege.R.layout.custom_dialog_show_code_stamp);
      sKeys.put("layout/custom_dialog_stamp_phone_otp_0", com.samsung.privilege.R.layout.custom_dialog_stamp_phone_otp);
      sKeys.put("layout/custom_dialog_term_and_condition_0", com.samsung.privilege.R.layout.custom_dialog_term_and_condition);
      sKeys.put("layout/custom_dialog_topup_0", com.samsung.privilege.R.layout.custom_dialog_topup);
      sKeys.put("layout/custom_dialog_topup_item_0", com.samsung.privilege.R.layout.custom_dialog_topup_item);
      sKeys.put("layout/custom_dialog_web_0", com.samsung.privilege.R.layout.custom_dialog_web);
      sKeys.put("layout/custom_dialog_winner_0", com.samsung.privilege.R.layout.custom_dialog_winner);
      sKeys.put("layout/custom_navigation_main_item_0", com.samsung.privilege.R.layout.custom_navigation_main_item);
      sKeys.put("layout/custom_navigation_market_item_0", com.samsung.privilege.R.layout.custom_navigation_market_item);
      sKeys.put("layout/custom_popupwindow_category_0", com.samsung.privilege.R.layout.custom_popupwindow_category);
      sKeys.put("layout/drawer_menu_0", com.samsung.privilege.R.layout.drawer_menu);
      sKeys.put("layout/fragment_card_list_0", com.samsung.privilege.R.layout.fragment_card_list);
      sKeys.put("layout/fragment_card_list_background_item_0", com.samsung.privilege.R.layout.fragment_card_list_background_item);
      // These three keys share one value, so getLayoutId's result does not say which folder a tag
      // came from; only getDataBinder's string compares do.
      sKeys.put("layout/fragment_card_list_item_0", com.samsung.privilege.R.layout.fragment_card_list_item);
      sKeys.put("layout-large/fragment_card_list_item_0", com.samsung.privilege.R.layout.fragment_card_list_item);
      sKeys.put("layout-xlarge/fragment_card_list_item_0", com.samsung.privilege.R.layout.fragment_card_list_item);
      sKeys.put("layout/fragment_dashboard_category_list_0", com.samsung.privilege.R.layout.fragment_dashboard_category_list);
      sKeys.put("layout/fragment_dashboard_category_list_item_0", com.samsung.privilege.R.layout.fragment_dashboard_category_list_item);
      sKeys.put("layout/fragment_dashboard_header_item_0", com.samsung.privilege.R.layout.fragment_dashboard_header_item);
      sKeys.put("layout/fragment_dashboard_header_list_0", com.samsung.privilege.R.layout.fragment_dashboard_header_list);
      sKeys.put("layout/fragment_dashboard_item_0", com.samsung.privilege.R.layout.fragment_dashboard_item);
      sKeys.put("layout/fragment_dashboard_item_card_0", com.samsung.privilege.R.layout.fragment_dashboard_item_card);
      sKeys.put("layout/fragment_dashboard_rotate_0", com.samsung.privilege.R.layout.fragment_dashboard_rotate);
      sKeys.put("layout/fragment_dashboard_rotate_item_0", com.samsung.privilege.R.layout.fragment_dashboard_rotate_item);
      sKeys.put("layout/fragment_ewallet_history_row_0", com.samsung.privilege.R.layout.fragment_ewallet_history_row);
      sKeys.put("layout/fragment_history_0", com.samsung.privilege.R.layout.fragment_history);
      sKeys.put("layout/fragment_history_purchase_0", com.samsung.privilege.R.layout.fragment_history_purchase);
      sKeys.put("layout/fragment_history_purchase_item_0", com.samsung.privilege.R.layout.fragment_history_purchase_item);
      sKeys.put("layout/fragment_intro_0", com.samsung.privilege.R.layout.fragment_intro);
      // The landscape and default tags of fragment_main_login map to the same resource id.
      sKeys.put("layout-land/fragment_main_login_0", com.samsung.privilege.R.layout.fragment_main_login);
      sKeys.put("layout/fragment_main_login_0", com.samsung.privilege.R.layout.fragment_main_login);
      sKeys.put("layout/fragment_market_detail_0", com.samsung.privilege.R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_market_detail_ads_0", com.samsung.privilege.R.layout.fragment_market_detail_ads);
      sKeys.put("layout/fragment_market_detail_image_0", com.samsung.privilege.R.layout.fragment_market_detail_image);
      sKeys.put("layout/fragment_market_detail_related_item_0", com.samsung.privilege.R.layout.fragment_market_detail_related_item);
      sKeys.put("layout/fragment_market_list_0", com.samsung.privilege.R.layout.fragment_market_list);
      sKeys.put("layout/fragment_market_list_item_0", com.samsung.privilege.R.layout.fragment_market_list_item);
      sKeys.put("layout/fragment_market_list_item_bzbs_0", com.samsung.privilege.R.layout.fragment_market_list_item_bzbs);
      sKeys.put("layout/fragment_market_list_item_bzbs_size_small_0", com.samsung.privilege.R.layout.fragment_market_list_item_bzbs_size_small);
      sKeys.put("layout/fragment_market_list_item_size_small_0", com.samsung.privilege.R.layout.fragment_market_list_item_size_small);
      sKeys.put("layout/fragment_market_list_search_history_item_0", com.samsung.privilege.R.layout.fragment_market_list_search_history_item);
      sKeys.put("layout/fragment_market_list_search_item_0", com.samsung.privilege.R.layout.fragment_market_list_search_item);
      sKeys.put("layout/fragment_market_list_winner_item_0", com.samsung.privilege.R.layout.fragment_market_list_winner_item);
      sKeys.put("layout/fragment_market_menu_item_0", com.samsung.privilege.R.layout.fragment_market_menu_item);
      sKeys.put("layout/fragment_notification_0", com.samsung.privilege.R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_item_0", com.samsung.privilege.R.layout.fragment_notification_item);
      sKeys.put("layout/fragment_profile_0", com.samsung.privilege.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reply_0", com.samsung.privilege.R.layout.fragment_reply);
      sKeys.put("layout/fragment_reply_row_0", com.samsung.privilege.R.layout.fragment_reply_row);
      sKeys.put("layout/fragment_request_help_0", com.samsung.privilege.R.layout.fragment_request_help);
      sKeys.put("layout/fragment_request_help_row_0", com.samsung.privilege.R.layout.fragment_request_help_row);
      sKeys.put("layout/fragment_review_row_0", com.samsung.privilege.R.layout.fragment_review_row);
      sKeys.put("layout/fragment_stamp_list_0", com.samsung.privilege.R.layout.fragment_stamp_list);
      sKeys.put("layout/fragment_stamp_list_row_0", com.samsung.privilege.R.layout.fragment_stamp_list_row);
      sKeys.put("layout/fragment_web_view_term_condition_0", com.samsung.privilege.R.layout.fragment_web_view_term_condition);
      sKeys.put("layout/inc_activity_stamp_content_0", com.samsung.privilege.R.layout.inc_activity_stamp_content);
      sKeys.put("layout/inc_backcard_code_0", com.samsung.privilege.R.layout.inc_backcard_code);
      // inc_chat's tag maps to its resource id like any other; the multi-view handling exists only
      // in getDataBinder.
      sKeys.put("layout/inc_chat_0", com.samsung.privilege.R.layout.inc_chat);
      sKeys.put("layout/inc_market_detail_color_size_0", com.samsung.privilege.R.layout.inc_market_detail_color_size);
      sKeys.put("layout/toolbar_detail_0", com.samsung.privilege.R.layout.toolbar_detail);
      sKeys.put("layout/toolbar_main_0", com.samsung.privilege.R.layout.toolbar_main);
      // Last key. A tag accepted by a switch case but missing here would still bind in
      // getDataBinder, while getLayoutId would return 0 for it.
      sKeys.put("layout/view_notification_0", com.samsung.privilege.R.layout.view_notification);
    }
  }
}
