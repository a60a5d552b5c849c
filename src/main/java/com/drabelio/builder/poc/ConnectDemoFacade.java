/*
 * Runs the connect flow for the enroll and verify entry points and hands its outcome to a
 * DrabelioPocCallBack. A background thread sends the init request with device meta info, token and
 * user id. Back on the UI thread, a reply carrying a connectId starts the connect SDK, and the
 * SDK's completion triggers a background result check. When that check names both image URLs, two
 * parallel getImage threads write the fetched images into the shared static checkResultResponse
 * under the class lock. A waiter thread blocks on a two-count latch and then delivers that map on
 * the UI thread, so network calls stay off the UI thread while every callback fires on it.
 */
package com.drabelio.builder.poc;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ap.drabelio.hummer.api.EkycFacade;
import com.ap.drabelio.hummer.connect.api.ConnectFacade;
import com.ap.drabelio.hummer.connect.api.ConnectRequest;
import com.ap.drabelio.hummer.connect.api.ConnectResponse;
import com.ap.drabelio.hummer.connect.api.IConnectCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ConnectDemoFacade {

    /**
     * Created lazily by getInstance; instances hold no fields of their own, so every run shares
     * the static checkResultResponse.
     */
    private static ConnectDemoFacade sInstance;

    /**
     * The first null check skips the lock once the instance exists; the second, made under the
     * class lock, keeps two first callers from each creating one.
     */
    public static ConnectDemoFacade getInstance() {
        if (null == sInstance) {
            synchronized (ConnectDemoFacade.class) {
                if (null == sInstance) {
                    sInstance = new ConnectDemoFacade();
                }
            }
        }
        return sInstance;
    }

    /**
     * type is sent as initType both here and again in checkResult, so the two requests of one run
     * carry the same mode.
     */
    private void startConnectByNative(final Activity activity,final String userid, final String token, final String type ,final DrabelioPocCallBack drabelioPocCallBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("solution", DrabelioInitPara.SOLUTION_CONNECT);
                jsonObject.put("initType",type);
                jsonObject.put("metaInfo", EkycFacade.getInstance().getMetaInfo(activity.getApplicationContext()));
                jsonObject.put("token", token);
                jsonObject.put("userId", userid);
                // Blocking network call, which is why this method runs it on its own thread;
                // Android does not allow network access on the main thread.
                final String initResultStr = EncryptTool.sendEncryptRequest("/zdemo/initialize", jsonObject);
                final JSONObject initResult = JSON.parseObject(initResultStr);
                // The callback and the SDK start both work with the Activity, so the reply is
                // handed back to the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or unparseable reply, or one without connectId, ends the run
                        // here, and the callback gets the parsed object, which may be null.
                        if (initResult == null || TextUtils.isEmpty(initResult.getString("connectId"))) {
                            drabelioPocCallBack.onPocResult(initResult);
                        } else {
                            // The raw string is passed on and parsed again inside startConnect.
                            startConnect(initResultStr, activity, type,drabelioPocCallBack);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Called on the UI thread; builds a ConnectRequest from the init reply's connectId and
     * clientCfg, with the Activity and locale in bizConfig, and starts the connect SDK.
     */
    private void startConnect(String initResultStr, final Activity activity, final String type ,final DrabelioPocCallBack drabelioPocCallBack) {
        JSONObject initResultJson = JSON.parseObject(initResultStr);
        ConnectFacade connectScene = ConnectFacade.getInstance();
        final String connectId = initResultJson.getString("connectId");
        ConnectRequest request = new ConnectRequest();

        request.connectId = connectId;
        request.bizConfig.put("hummerContext", activity);
        request.connectConfig = initResultJson.getString("clientCfg");
        String languageLowerCase = activity.getResources().getConfiguration().locale.getLanguage();
        String countryUpperCase = activity.getResources().getConfiguration().locale.getCountry();
        // The tag is language, hyphen, country: English in the United States gives en-US, and a
        // locale with no country gives en- with a trailing hyphen.
        String hummerLocale = languageLowerCase + "-" + countryUpperCase;
        request.bizConfig.put("hummerLocale", hummerLocale);
        // Whatever the SDK reports, the result shown to the caller comes from the server check
        // keyed by the connectId captured above, not from connectResponse.
        connectScene.startConnect(request, new IConnectCallback() {
            @Override
            public void onCompletion(ConnectResponse connectResponse) {
                //结果转成json格式
                JSONObject result = new JSONObject();
                result.put("code", Integer.valueOf(connectResponse.code));
                result.put("subCode", connectResponse.subCode);
                result.put("result", connectResponse.result);
                if (connectResponse.extInfo != null) {
                    result.put("extInfo", connectResponse.extInfo);
                }
                //请求Zoloz进行结果查询
                checkResult(connectId, activity,type,drabelioPocCallBack);
            }
        });
    }

    /**
     * Holds the latest check reply; checkResult replaces it, and getImage threads add image
     * content into its extInfo under the class lock.
     */
    private static Map<String, Object> checkResultResponse = new HashMap<>();

    /**
     * Posts connectId and type to the check endpoint on a background thread. When extInfo has both
     * image URLs, the images are fetched before the callback fires; otherwise the reply is
     * delivered as is.
     */
    public void checkResult(final String connectid, final Activity activity,final String type ,final DrabelioPocCallBack drabelioPocCallBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("solution", DrabelioInitPara.SOLUTION_CONNECT);
                jsonObject.put("initType",type);
                jsonObject.put("connectId", connectid);
                String response = EncryptTool.sendEncryptRequest("/zdemo/checkResult", jsonObject);
                JSONObject jsonObject1 = JSON.parseObject(response);
                // Stored before the image fetches start, because getImage writes into this same
                // object.
                checkResultResponse = jsonObject1;
                // Read here on the worker thread and captured for the UI-thread branch below; it
                // stays null when the reply did not parse.
                final JSONObject extInfo = jsonObject1 == null ? null : jsonObject1.getJSONObject("extInfo");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty URL sends the reply without images, and the callback
                        // receives null if the reply did not parse.
                        if (extInfo == null || TextUtils.isEmpty(extInfo.getString("aliveImgUrl"))
                                || TextUtils.isEmpty(extInfo.getString("refImageUrl"))) {
                            drabelioPocCallBack.onPocResult(checkResultResponse);
                        } else {
                            /**
                             * aliveImgUrl URL连接，获取活体人脸Base64编码后的图片
                             */
                            String aliveImgUrl = extInfo.getString("aliveImgUrl");
                            /**
                             * refImageUrl URL连接，获取录入人脸Base64编码后的图片
                             */
                            String refImageUrl = extInfo.getString("refImageUrl");
                            //去掉首尾各一个字符
                            refImageUrl = refImageUrl.substring(1, refImageUrl.length() - 1);
                            // Count of 2, one per getImage call below; each fetch counts down
                            // once, whether or not it succeeds.
                            final CountDownLatch latch = new CountDownLatch(2);
                            //活体人脸
                            getImage(connectid, "aliveImg", aliveImgUrl, activity, latch);
                            //录入人脸
                            getImage(connectid, "refImage", refImageUrl, activity, latch);
                            // The wait runs on a separate thread so that latch.await does not
                            // block the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Returns once both fetches have finished, so the map
                                        // delivered next already holds whatever images arrived.
                                        latch.await();
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                drabelioPocCallBack.onPocResult(checkResultResponse);
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        // An interrupted wait only prints the trace, and the
                                        // callback is then not called.
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                });

            }
        }).start();
    }


    /**
     * Fetches one image by URL for this connectId and stores its imageContent in the extInfo of
     * checkResultResponse under imageKey, either aliveImg or refImage.
     */
    private void getImage(final String connectId, final String imageKey, final String imageUrl, final Activity activity, final CountDownLatch countDownLatch) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("solution", DrabelioInitPara.SOLUTION_CONNECT);
                jsonObject.put("connectId", connectId);
                jsonObject.put("imageUrl", imageUrl);
                try {
                    String response = EncryptTool.sendEncryptRequest("/zdemo/getImage", jsonObject);
                    JSONObject jsonObject1 = JSON.parseObject(response);

                    // A null reply leaves extInfo untouched, so that image key is absent from the
                    // delivered map.
                    if (jsonObject1 != null) {
                        String image = jsonObject1.getString("imageContent");
                        // Both fetch threads modify the same extInfo object, so the class lock
                        // serializes their updates.
                        synchronized (ConnectDemoFacade.class) {
                            JSONObject ext = (JSONObject) checkResultResponse.get("extInfo");
                            ext.put(imageKey, image);
                            checkResultResponse.put("extInfo", ext);
                        }
                    }
                } finally {
                    // Placed in finally so the latch still reaches zero when the request throws;
                    // otherwise the waiter thread would block indefinitely.
                    countDownLatch.countDown();
                }
            }
        }).start();
    }

    /**
     * Same flow as enroll, except initType is verify.
     */
    public void startPOCConnectVerfiy(String userid,String token,Activity activity, DrabelioPocCallBack back) {
        startConnectByNative(activity,userid, token,"verify", back);
    }

    public void startPOCConnectEnroll(String userid,String token,Activity activity, DrabelioPocCallBack back) {
        startConnectByNative(activity,userid, token,"enroll", back);
    }
}
