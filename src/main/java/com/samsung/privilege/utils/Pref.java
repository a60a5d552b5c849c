/*
 * Gives typed access to settings kept in the Hawk key-value store, through nested get, put, save
 * and restore classes that share string keys. Each reader names its key and a fallback value.
 * Every call catches exceptions, so readers return the fallback and writers skip the write when
 * Hawk fails, without telling the caller. clear removes only a fixed list of keys, so settings
 * outside that list survive it.
 */
package com.samsung.privilege.utils;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class Pref {

    public static void clear() {
        // Flags such as isSamSungSGGEnabled, isFirstTimePlay, is_show_blink_point, dashboard_time,
        // imeiDevice, serialDevice, date and the NewGG texts are not in this list, so they keep
        // their values after clear. Adding a new key to put does not add it here.
        Hawk.remove("appId", "sponsorId", "prefix", "categoryIdWinner", "admin", "search_history", "date_resume", "marketDetail", "marketList", "userSamsungAccountId", "userSamsungAccountToken", "dateTimeCallServiceResume");
    }

    /**
     * Each reader passes Hawk.get a fallback that is returned when the key is absent, and the
     * catch returns the same fallback. An unset key and a failed read therefore look the same to
     * the caller.
     */
    public static class get {
        public static String appId() {
            try {
                // Returns "" both when no app id was stored and when reading fails.
                return Hawk.get("appId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        /**
         * Defaults to false, so the flag stays off until put.isSamSungSGGEnabled(true) stores it,
         * and clear does not reset it.
         */
        public static boolean isSamSungSGGEnabled() {
            try {
                return Hawk.get("isSamSungSGGEnabled", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        /**
         * The TH and EN texts live under separate keys, so one language can be set while the other
         * still reads "".
         */
        public static String getNewGGTextBelowTH() {
            try {
                return Hawk.get("NewGGTextBelowTH", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGTextBelowEN() {
            try {
                return Hawk.get("NewGGTextBelowEN", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGPopUpTH() {
            try {
                return Hawk.get("NewGGPopUpTH", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGPopUpEN() {
            try {
                return Hawk.get("NewGGPopUpEN", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGPopUpButtonTH() {
            try {
                return Hawk.get("NewGGPopUpButtonTH", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGPopUpButtonEN() {
            try {
                return Hawk.get("NewGGPopUpButtonEN", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String getNewGGPopUpURL() {
            try {
                // Reads NewGGPopUpURL, the key written by put.setNewGGPopURL.
                return Hawk.get("NewGGPopUpURL", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static boolean isFirstTimePlay() {
            try {
                // Defaults to true, so a fresh install counts as first play until
                // put.isFirstTimePlay(false) is written. The catch also answers true.
                return Hawk.get("isFirstTimePlay", true);
            } catch (Exception ex) {
                ex.printStackTrace();
                return true;
            }
        }

        public static String sponsorId() {
            try {
                // clear removes sponsorId, after which this returns "" again.
                return Hawk.get("sponsorId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String categoryIdWinner() {
            try {
                return Hawk.get("categoryIdWinner", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String prefix() {
            try {
                return Hawk.get("prefix", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static boolean admin() {
            try {
                // Returns false when the flag is unset or unreadable, so admin is off unless
                // put.admin(true) was stored.
                return Hawk.get("admin", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static ArrayList<MarketPlaceListModel> searchHistory() {
            try {
                // The fallback is a new empty list on each call, so an unset history comes back as
                // an empty list, not null.
                return Hawk.get("search_history", new ArrayList<MarketPlaceListModel>());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new ArrayList<>();
            }
        }

        public static boolean isShowBlinkPoint() {
            try {
                return Hawk.get("is_show_blink_point", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static long dashboardTime() {
            try {
                // The 0L default makes Hawk.get work with Long, matching the long that
                // put.dashboardTime stores. A result of 0 means no time was stored or reading
                // failed.
                return Hawk.get("dashboard_time", 0L);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public static long dateResume() {
            try {
                // date_resume and dateTimeCallServiceResume are removed by clear, but
                // dashboard_time is not, so dashboard_time outlives a clear.
                return Hawk.get("date_resume", 0L);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public static long dateTimeCallServiceResume() {
            try {
                return Hawk.get("dateTimeCallServiceResume", 0L);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public static String imei() {
            try {
                // The key is imeiDevice, not the method name, and it must match the key put.imei
                // writes.
                return Hawk.get("imeiDevice", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String serial() {
            try {
                // Stored under serialDevice, the same key put.serial writes. clear does not remove
                // it.
                return Hawk.get("serialDevice", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String userSamsungAccountId() {
            try {
                return Hawk.get("userSamsungAccountId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Each writer stores one value under its key and swallows any exception, so a failed write is
     * only printed, never reported to the caller.
     */
    public static class put {

        public static void date(long date) {
            try {
                // The key "date" is not among the keys clear removes.
                Hawk.put("date", date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void isSamSungSGGEnabled(boolean isSamSungSGGEnabled) {
            try {
                Hawk.put("isSamSungSGGEnabled", isSamSungSGGEnabled);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Each language variant is written on its own key. Updating the TH text leaves the EN text
         * untouched.
         */
        public static void setNewGGTextBelowTH(String NewGGTextBelowTH) {
            try {
                Hawk.put("NewGGTextBelowTH", NewGGTextBelowTH);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void setNewGGTextBelowEN(String NewGGTextBelowEN) {
            try {
                Hawk.put("NewGGTextBelowEN", NewGGTextBelowEN);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void setNewGGPopUpTH(String NewGGPopUpTH) {
            try {
                Hawk.put("NewGGPopUpTH", NewGGPopUpTH);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void setNewGGPopUpEN(String NewGGPopUpEN) {
            try {
                Hawk.put("NewGGPopUpEN", NewGGPopUpEN);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void setNewGGPopUpButtonTH(String NewGGPopUpButtonTH) {
            try {
                Hawk.put("NewGGPopUpButtonTH", NewGGPopUpButtonTH);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void setNewGGPopUpButtonEN(String NewGGPopUpButtonEN) {
            try {
                Hawk.put("NewGGPopUpButtonEN", NewGGPopUpButtonEN);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Writes the NewGGPopUpURL key, which get.getNewGGPopUpURL reads.
         */
        public static void setNewGGPopURL(String NewGGPopUpURL) {
            try {
                Hawk.put("NewGGPopUpURL", NewGGPopUpURL);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Writing false here is what ends the true default of get.isFirstTimePlay.
         */
        public static void isFirstTimePlay(boolean isFirstTimePlay) {
            try {
                Hawk.put("isFirstTimePlay", isFirstTimePlay);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void dashboardTime(long date) {
            try {
                Hawk.put("dashboard_time", date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void dateResume(long date) {
            try {
                Hawk.put("date_resume", date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Written as a long and read back by get.dateTimeCallServiceResume with 0L as the
         * fallback. clear removes it.
         */
        public static void dateTimeCallServiceResume(long date) {
            try {
                Hawk.put("dateTimeCallServiceResume", date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void imei(String imei) {
            try {
                // Uses the imeiDevice key, matching get.imei.
                Hawk.put("imeiDevice", imei);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void serial(String serial) {
            try {
                Hawk.put("serialDevice", serial);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void appId(String appId) {
            try {
                // Paired with get.appId on the appId key. clear removes it.
                Hawk.put("appId", appId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void sponsorId(String sponsorId) {
            try {
                Hawk.put("sponsorId", sponsorId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void prefix(String prefix) {
            try {
                Hawk.put("prefix", prefix);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void admin(boolean isAdmin) {
            try {
                // Read back by get.admin, which answers false when nothing is stored.
                Hawk.put("admin", isAdmin);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void searchHistory(ArrayList<MarketPlaceListModel> modelArrayList) {
            try {
                // Written under the same search_history key that get.searchHistory reads and clear
                // removes.
                Hawk.put("search_history", modelArrayList);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void isShowBlinkPoint(boolean isFirst) {
            try {
                // Stored as is_show_blink_point and read by get.isShowBlinkPoint with false as the
                // fallback. clear does not remove it.
                Hawk.put("is_show_blink_point", isFirst);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void userSamsungAccountId(String userSamsungAccountId) {
            try {
                Hawk.put("userSamsungAccountId", userSamsungAccountId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void userSamsungAccountToken(String userSamsungAccountToken) {
            try {
                // The token is written here and removed by clear, and no reader in this class
                // returns it.
                Hawk.put("userSamsungAccountToken", userSamsungAccountToken);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * save and restore pair up on the marketDetail and marketList keys, which are separate from
     * the search_history list used by get and put.
     */
    public static class save {
        public static void market_detail(MarketPlaceDetailModel model) {
            try {
                Hawk.put("marketDetail", model);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void market_list(ArrayList<MarketPlaceListModel> model) {
            try {
                Hawk.put("marketList", model);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public static class restore {
        public static MarketPlaceDetailModel market_detail() {
            try {
                // A new empty model is the fallback, so callers get an object rather than null
                // even before anything was saved or after clear.
                return Hawk.get("marketDetail", new MarketPlaceDetailModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new MarketPlaceDetailModel();
            }
        }

        public static ArrayList<MarketPlaceListModel> market_list() {
            try {
                // Like the detail reader, this returns a fresh empty list when nothing is stored
                // under marketList or reading fails.
                return Hawk.get("marketList", new ArrayList<MarketPlaceListModel>());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new ArrayList<>();
            }
        }

    }
}
