/*
 * Persists the app's login session, tokens, profile, device details and assorted flags in Hawk
 * storage, with static readers in Get and writers in Put, mostly one of each per key. initial must
 * run before any other call, because every read and write goes through the Hawk instance it
 * builds, encrypted with a password taken from the package name. Readers fall back to a fixed
 * default when a key is absent or reading throws. Most writers go through putObservable and report
 * failures only to the shared observer. Put.login and Put.profile spread one server model across
 * several keys, and clear wipes the session keys on logout.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.sticker.StickerListModel;
import com.pelleren.libs.models.sticker.StickerSetModel;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;

import rx.Observer;

public class UserPref {

    /**
     * Shared sink for every putObservable subscription in Put. Completion and values are ignored
     * and a failed write is only printed, so callers are never told that a value was not stored.
     */
    private static Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Boolean aBoolean) {

        }
    };

    /**
     * Must run once, before any Get or Put call. The package name serves as the encryption
     * password, so the same password is derived on every launch. FULL logging makes Hawk log its
     * operations.
     */
    public static void initial(Context context) {
        HawkBuilder hawkBuilder = Hawk.init(context);
        hawkBuilder.setEncryptionMethod(HawkBuilder.EncryptionMethod.HIGHEST);
        hawkBuilder.setPassword(context.getPackageName());
        hawkBuilder.setLogLevel(LogLevel.FULL);
        hawkBuilder.build();
    }

    /**
     * Removes the session keys in one call. Keys not listed here survive it, so device details and
     * first-run flags persist after logout; examples are isDebug, hostname, introPlay, acceptTerm,
     * imei, device, stickerSet, WelcomePageTimeSv and notificationListAppend. Any new per-user key
     * must be added here or it will still be set for the next user.
     */
    public static void clear() {
        Hawk.remove("login", "facebookId", "profile", "tokenBuzz", "tokenFacebook", "tokenWallet", "cardList"
                , "device_account", "cardWallet", "locale", "versionNote", "allowUse", "newVersion"
                , "gcmRegisterId", "point", "registerId", "cart", "userCode", "joinDate", "LoginType");
    }

    /**
     * Returns true after showing a short toast when no tokenBuzz is stored, meaning the caller
     * should not run a feature that needs a logged-in user. Returns false once a token exists. An
     * absent key reads as the empty string, so this also works before any login.
     */
    public static boolean notUserFunction(Context context) {
        if (Get.tokenBuzz().equals("")) {
            Toast.makeText(context, "กรุณาล็อคอินเข้าสู่ระบบ", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Typed readers. Each passes a default to Hawk.get, which is returned when the key was never
     * written, and returns that same default when reading or decryption throws. Callers therefore
     * get a fresh empty model instead of an exception for a missing or unreadable key.
     */
    public static class Get {


        public static boolean isDebug() {
            try {
                return Hawk.get("isDebug", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static String hostname() {
            try {
                // Falls back to this host until Put.hostname has saved another.
                return Hawk.get("hostname", "backend.example");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "backend.example";
            }
        }


        public static LoginFacebookModel login() {
            try {
                return Hawk.get("login", new LoginFacebookModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new LoginFacebookModel();
            }
        }

        public static LoginType loginType() {
            try {
                // Skip is the login type reported before any Put.loginType call or after clear
                // removes the key.
                return Hawk.get("LoginType", LoginType.Skip);
            } catch (Exception ex) {
                ex.printStackTrace();
                return LoginType.Skip;
            }
        }

        public static String facebookId() {
            try {
                return Hawk.get("facebookId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static ProfileModel profile() {
            try {
                return Hawk.get("profile", new ProfileModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new ProfileModel();
            }
        }

        public static String tokenBuzz() {
            try {
                // The empty string means no user is logged in; notUserFunction and
                // tokenBuzzBuyPoint both test for it.
                return Hawk.get("tokenBuzz", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String tokenFacebook() {
            try {
                return Hawk.get("tokenFacebook", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String tokenWallet() {
            try {
                return Hawk.get("tokenWallet", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String locale() {
            try {
                return Hawk.get("locale", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static LoginFacebookModel.VersionEntity versionNote() {
            try {
                return Hawk.get("versionNote", new LoginFacebookModel.VersionEntity());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new LoginFacebookModel.VersionEntity();
            }
        }

        public static String adsId() {
            try {
                return Hawk.get("adsId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static boolean introPlay() {
            try {
                return Hawk.get("introPlay", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static boolean acceptTerm() {
            try {
                return Hawk.get("acceptTerm", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static boolean allowUse() {
            try {
                return Hawk.get("allowUse", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static boolean newVersion() {
            try {
                return Hawk.get("newVersion", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static String gcmRegisterId() {
            try {
                return Hawk.get("gcmRegisterId", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static PointModel point() {
            try {
                return Hawk.get("point", new PointModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new PointModel();
            }
        }

        public static AddCartModel cart() {
            try {
                return Hawk.get("cart", new AddCartModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new AddCartModel();
            }
        }

        public static int notificationUnRead() {
            try {
                return Hawk.get("notificationUnRead", 0);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public static String imei() {
            try {
                return Hawk.get("imei", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String uuid() {
            try {
                return Hawk.get("imei", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String os() {
            try {
                return Hawk.get("os", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String platform() {
            try {
                return Hawk.get("platform", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String carrier() {
            try {
                return Hawk.get("carrier", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String mac_address() {
            try {
                return Hawk.get("mac_address", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        /**
         * Reads the key written by Put.device, which holds the Android ID or an empty string.
         */
        public static String android_id() {
            try {
                return Hawk.get("device", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        /**
         * Rearranges the stored token instead of reading a separate key. A token starting with a
         * dot loses the dot and has its last five characters moved to the front: ".abcdefghij"
         * gives one ".", five "fghij", center "abcde" and the result "fghijabcde". Any other token
         * is returned unchanged, and a missing token gives an empty string. The split needs at
         * least six characters; a shorter token makes substring throw, and that exception reaches
         * the caller.
         */
        public static String tokenBuzzBuyPoint() {
            String senPoint;
            String tokenBuzz = tokenBuzz();
            if (tokenBuzz != null && !tokenBuzz.equals("")) {
                String one = tokenBuzz.substring(0, 1);
                String five = tokenBuzz.substring(tokenBuzz.length() - 5, tokenBuzz.length());
                String center = tokenBuzz.substring(1, tokenBuzz.length() - 5);

                if (one.equals("."))
                    senPoint = five + center;
                else
                    senPoint = tokenBuzz;
            } else {
                senPoint = "";
            }
            return senPoint;
        }

        public static StickerSetModel stickerSet() {
            try {
                return Hawk.get("stickerSet", new StickerSetModel());
            } catch (Exception ex) {
                ex.printStackTrace();
                return new StickerSetModel();
            }
        }

        public static boolean isSSLEnable() {
            try {
                return Hawk.get("isSSLEnable", false);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public static String deviceAccount() {
            try {
                return Hawk.get("device_account", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static String moduleName() {
            try {
                return Hawk.get("module_name", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        /**
         * Server welcome page count last stored by Put.login; it reads 0 until a login has stored
         * one.
         */
        public static int getWelcomePageTimeSv() {
            try {
                return Hawk.get("WelcomePageTimeSv", 0);
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        public static String schemeIntent() {
            try {
                return Hawk.get("schemeIntent", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Writers. Most subscribe putObservable to the shared observer, so a failed write is only
     * printed. schemeIntent and the two welcome-page savers call Hawk.put directly instead.
     */
    public static class Put {

        public static void isDebug(boolean data) {
            try {
                Hawk.putObservable("isDebug", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void hostname(String data) {
            try {
                Hawk.putObservable("hostname", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        /**
         * Stores the full login response, then spreads its parts into separate keys so Get readers
         * need not unpack the model. These are the session token, wallet token, locale, version
         * note (which also sets allowUse and newVersion) and points.
         */
        public static void login(LoginFacebookModel data) {
            try {
                Hawk.putObservable("login", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The wallet token stays empty unless the login carries a detail block.
            // ValidateUtils.value turns a null token into an empty string.
            String tokenWallet = "";
            if (ValidateUtils.notNull(data.getDetail()))
                tokenWallet = ValidateUtils.value(data.getDetail().getEwalletToken());

            // When the server's welcome page count differs from the stored one, the local check
            // timestamp is reset to 0 and the new count is saved. For example, stored 0 and server
            // 3 resets the check and stores 3, while an equal count leaves both alone. These
            // writes use Hawk.put, so the new count is in place before this method returns.
            if (data.getVersion().getWelcome_page_times() != Get.getWelcomePageTimeSv()) {
                Put.saveWelcomePageTimeLocaleCheck(0L);
                Put.saveWelcomePageTimeSv(data.getVersion().getWelcome_page_times());
            }

            tokenBuzz(data.getToken());
            tokenWallet(tokenWallet);
            myLocale(ValidateUtils.value(data.getLocale()));
            versionNote(data.getVersion());
            // updated_points becomes a PointModel by serialising it to JSON with Gson and parsing
            // that JSON back, so only fields whose names match PointModel's carry over. A response
            // without points leaves the stored points unchanged.
            if (data.getUpdated_points() != null)
                point(new Gson().fromJson(new Gson().toJson(data.getUpdated_points()), PointModel.class));
        }

        public static void loginType(LoginType data) {
            try {
                Hawk.putObservable("LoginType", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void facebookId(String data) {
            try {
                Hawk.putObservable("facebookId", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void imei(String data) {
            try {
                Hawk.putObservable("imei", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void os(String data) {
            try {
                Hawk.putObservable("os", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void platform(String data) {
            try {
                Hawk.putObservable("platform", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void carrier(String data) {
            try {
                Hawk.putObservable("carrier", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void mac_address(String data) {
            try {
                Hawk.putObservable("mac_address", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Stores the profile and its updated points. With keepToken true the profile's token also
         * replaces tokenBuzz; false leaves the current session token alone. The locale key is
         * written on every call, as the empty string when the profile has none.
         */
        public static void profile(ProfileModel data, boolean keepToken) {
            try {
                Hawk.putObservable("profile", data).subscribe(observer);
                if (data.getUpdated_points() != null)
                    point(new Gson().fromJson(new Gson().toJson(data.getUpdated_points()), PointModel.class));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (keepToken)
                tokenBuzz(data.getToken());

            myLocale(ValidateUtils.value(data.getLocale()));
        }

        /**
         * Changes the language by editing the stored profile and saving it back with keepToken
         * false. Both the profile's locale and the separate locale key change, while the session
         * token is kept. Before any profile is stored, this saves a fresh ProfileModel carrying
         * only the locale.
         */
        public static void locale(String data) {
            ProfileModel profileModel = Get.profile();
            profileModel.setLocale(data);
            profile(profileModel, false);
        }

        public static void tokenBuzz(String data) {
            try {
                Hawk.putObservable("tokenBuzz", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void tokenFacebook(String data) {
            try {
                Hawk.putObservable("tokenFacebook", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void tokenWallet(String data) {
            try {
                Hawk.putObservable("tokenWallet", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Only login and profile reach this writer, so the locale key changes only together with a
         * stored login or profile.
         */
        private static void myLocale(String data) {
            try {
                Hawk.putObservable("locale", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * A null entity is ignored entirely. Otherwise the entity is stored and its allow_use and
         * has_new_version values are copied into their own keys, which clear removes along with
         * it.
         */
        public static void versionNote(LoginFacebookModel.VersionEntity data) {
            if (data == null)
                return;

            try {
                Hawk.putObservable("versionNote", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            allowUse(data.getAllow_use());
            newVersion(data.getHas_new_version());
        }

        public static void introPlay(boolean data) {
            try {
                Hawk.putObservable("introPlay", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void acceptTerm(boolean data) {
            try {
                Hawk.putObservable("acceptTerm", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void allowUse(boolean data) {
            try {
                Hawk.putObservable("allowUse", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void newVersion(boolean data) {
            try {
                Hawk.putObservable("newVersion", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void gcmRegisterId(String data) {
            try {
                Hawk.putObservable("gcmRegisterId", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void point(PointModel data) {
            try {
                Hawk.putObservable("point", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void cart(AddCartModel data) {
            try {
                Hawk.putObservable("cart", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void notificationUnRead(int data) {
            Hawk.putObservable("notificationUnRead", data).subscribe(observer);
        }

        /**
         * Reads the Android ID through DeviceHelper and stores it under the device key, using an
         * empty string in place of null; Get.android_id reads it back.
         */
        public static void device(Context context) {
            DeviceHelper deviceHelper = new DeviceHelper(context);
            String androidID = deviceHelper.getAndroidID();
            String device = androidID != null ? androidID : "";

            try {
                Hawk.putObservable("device", device).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        /**
         * Builds one growing string instead of a list: each new entry is joined with %7C, the
         * percent-encoded vertical bar, so a stored "a" plus "b" becomes "a%7Cb". A missing or
         * empty stored value is replaced by data alone, so no leading separator appears. clear
         * does not remove this key.
         */
        public static void notificationListAppend(String data) {
            String notificationList = (String) Hawk.get("notificationListAppend");

            if (notificationList != null && !notificationList.equals("")) {
                notificationList += "%7C" + data;
            } else {
                notificationList = data;
            }

            try {
                Hawk.putObservable("notificationListAppend", notificationList).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void stickerSet(StickerSetModel data) {
            try {
                Hawk.putObservable("stickerSet", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void stickerList(ArrayList<StickerListModel> data) {
            try {
                Hawk.putObservable("stickerList", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void isSSLEnable(boolean data) {
            try {
                Hawk.putObservable("isSSLEnable", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void deviceAccount(String data) {
            try {
                Hawk.putObservable("device_account", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void moduleName(String data) {
            try {
                Hawk.putObservable("module_name", data).subscribe(observer);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public static void schemeIntent(String data) {
            try {
                // Hawk.put writes before returning, unlike the putObservable writers.
                Hawk.put("schemeIntent", data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * login compares this against the server count; a differing count resets the check
         * timestamp.
         */
        public static void saveWelcomePageTimeSv(int numberOfTimes) {
            try {
                Hawk.put("WelcomePageTimeSv", numberOfTimes);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * login resets this to 0 whenever the server welcome page count changes.
         */
        public static void saveWelcomePageTimeLocaleCheck(long timestamp) {
            try {
                Hawk.put("WelcomePageTimeLocaleCheck", timestamp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
