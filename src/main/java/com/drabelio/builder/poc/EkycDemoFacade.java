/*
 * Runs the eKYC flow and hands its outcome to a DrabelioPocCallBack. A background thread sends the
 * init request built from DrabelioInitPara. On the UI thread, a reply with an ekycId is parsed
 * into EkycInitResponse and starts the eKYC SDK, whose completion triggers a background check
 * keyed by the ekycId the SDK returns. When the check reply's record.extEkycInfo names both face
 * image URLs, two parallel getImage threads add the images into the shared static
 * checkResultResponse under the class lock. A waiter thread blocks on a two-count latch and then
 * delivers the map on the UI thread.
 */
package com.drabelio.builder.poc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ap.drabelio.hummer.api.EkycFacade;
import com.ap.drabelio.hummer.api.EkycRequest;
import com.ap.drabelio.hummer.api.EkycResponse;
import com.ap.drabelio.hummer.api.IEkycCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class EkycDemoFacade {

    private static EkycDemoFacade sInstance;

    /**
     * Same double-checked lazy creation as the connect facade: the lock is taken only while the
     * instance is still null.
     */
    public static EkycDemoFacade getInstance() {
        if (null == sInstance) {
            synchronized (EkycDemoFacade.class) {
                if (null == sInstance) {
                    sInstance = new EkycDemoFacade();
                }
            }
        }
        return sInstance;
    }

    /**
     * token is the only input from the caller; every other init field is fixed in
     * buildEkycInitParam.
     */
    private void startEkycByNative(final Activity activity, final String token, final DrabelioPocCallBack drabelioPocCallBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // JSON.toJSON turns the public fields of the bean into a JSONObject, which the
                // cast relies on; the blocking request stays off the main thread.
                String result = EncryptTool.sendEncryptRequest("/zdemo/initialize", (JSONObject) JSON.toJSON(buildEkycInitParam(activity.getApplicationContext(), token)));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here parsing happens on the UI thread; a null parse or a missing ekycId
                        // ends the run, with that object, possibly null, as the result.
                        JSONObject initResult = JSON.parseObject(result);
                        if (initResult == null || TextUtils.isEmpty(initResult.getString("ekycId"))) {
                            drabelioPocCallBack.onPocResult(initResult);
                        } else {
                            startEkyc(result, activity, drabelioPocCallBack);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Parses the init reply a second time, into EkycInitResponse, so that ekycId and clientCfg
     * arrive through its setters.
     */
    private void startEkyc(String initResultStr, final Activity activity, final DrabelioPocCallBack drabelioPocCallBack) {
        EkycInitResponse initResult = JSON.parseObject(initResultStr, EkycInitResponse.class);
        EkycRequest request = new EkycRequest();
        //设置初始化接口返回的ekycId
        request.eKYCId = initResult.getEkycId();
        // A new map is assigned before the context and locale are put into it.
        request.bizConfig = new HashMap<String, Object>();
        request.bizConfig.put("hummerContext", activity);
        //Hummer统一接收设置的语言信息,构造方式请参考以下代码
        String languageLowerCase = activity.getResources().getConfiguration().locale.getLanguage();
        String countryUpperCase = activity.getResources().getConfiguration().locale.getCountry();
        // Language, hyphen, country: Chinese in China gives zh-CN.
        String hummerLocale = languageLowerCase + "-" + countryUpperCase;
        request.bizConfig.put("hummerLocale", hummerLocale);
        // clientCfg is passed to the SDK exactly as the init reply returned it.
        request.clientCfg = initResult.getClientCfg();
        EkycFacade ekycFacade = EkycFacade.getInstance();
        ekycFacade.startEkyc(request, new IEkycCallback() {
            @Override
            public void onCompletion(EkycResponse ekycResponse) {
                // The check uses the eKYCId reported in the SDK response, not the one from the
                // init reply.
                String ekycId = ekycResponse.eKYCId;
                checkResult(ekycId, activity, drabelioPocCallBack);
            }
        });
    }

    /**
     * Latest check reply, shared by every run; getImage threads add images inside its record under
     * the class lock.
     */
    private static Map<String, Object> checkResultResponse = new HashMap<>();

    /**
     * Posts the ekycId to the check endpoint off the UI thread, then on the UI thread either
     * delivers the reply directly or fetches both face images first.
     */
    public void checkResult(final String ekycId, final Activity activity, final DrabelioPocCallBack drabelioPocCallBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("solution", DrabelioInitPara.SOLUTION_REALID);
                jsonObject.put("ekycId", ekycId);
                String response = EncryptTool.sendEncryptRequest("/zdemo/checkResult", jsonObject);
                JSONObject jsonObject1 = JSON.parseObject(response);
                checkResultResponse = jsonObject1;
                // The image URLs sit one level deeper than in the connect flow, at record then
                // extEkycInfo; each step yields null when its parent is missing.
                JSONObject record = jsonObject1 == null ? null : jsonObject1.getJSONObject("record");
                final JSONObject extInfo = record == null ? null : record.getJSONObject("extEkycInfo");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty URL sends the reply without images; a reply that did
                        // not parse reaches the callback as null.
                        if (extInfo == null || TextUtils.isEmpty(extInfo.getString("FACE_ALIVE_IMG_URL"))
                                || TextUtils.isEmpty(extInfo.getString("DOC_FACE_IMG_URL"))) {
                            drabelioPocCallBack.onPocResult(checkResultResponse);
                        } else {
                            String FACE_ALIVE_IMG_URL = extInfo.getString("FACE_ALIVE_IMG_URL");
                            String DOC_FACE_IMG_URL = extInfo.getString("DOC_FACE_IMG_URL");
                            // Count of 2, matching the two getImage calls below.
                            final CountDownLatch latch = new CountDownLatch(2);
                            // 根据url 获取 BASE64 图片
                            // 活体人脸
                            getImage(ekycId, "FACE_ALIVE_IMG", FACE_ALIVE_IMG_URL, activity, latch);
                            // 证件人脸
                            getImage(ekycId, "DOC_FACE_IMG", DOC_FACE_IMG_URL, activity, latch);
                            // The wait runs on its own thread so that await does not block the UI
                            // thread; the callback then hops back to it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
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
     * Fetches one image for this ekycId and stores its imageContent under imageKey, either
     * FACE_ALIVE_IMG or DOC_FACE_IMG, inside record.extEkycInfo of the shared reply.
     */
    private void getImage(final String ekycId, final String imageKey, final String imageUrl, final Activity activity, final CountDownLatch countDownLatch) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("solution", DrabelioInitPara.SOLUTION_REALID);
                jsonObject.put("ekycId", ekycId);
                jsonObject.put("imageUrl", imageUrl);
                try {
                    String response = EncryptTool.sendEncryptRequest("/zdemo/getImage", jsonObject);
                    JSONObject jsonObject1 = JSON.parseObject(response);
                    if (jsonObject1 != null) {
                        String image = jsonObject1.getString("imageContent");
                        // The class lock serializes the two fetch threads; the puts back store the
                        // same objects just read, since both came from the map.
                        synchronized (EkycDemoFacade.class) {
                            JSONObject record = (JSONObject) checkResultResponse.get("record");
                            JSONObject ext = (JSONObject) record.get("extEkycInfo");
                            ext.put(imageKey, image);
                            record.put("extEkycInfo", ext);
                            checkResultResponse.put("record", record);
                        }
                    }
                } finally {
                    // Placed in finally so that a throwing request still counts down and the
                    // waiter thread is released.
                    countDownLatch.countDown();
                }
            }
        }).start();
    }

    /**
     * Every field except token and metaInfo is fixed; initType is sent as an empty string.
     */
    private DrabelioInitPara buildEkycInitParam(Context context, String token) {
        DrabelioInitPara initPara = new DrabelioInitPara();
        initPara.token = token;
        initPara.solution = DrabelioInitPara.SOLUTION_REALID;
        initPara.userId = "poc";
        initPara.metaInfo = EkycFacade.getInstance().getMetaInfo(context);
        initPara.initType = "";
        initPara.bizProdNode = "flamingo";
        initPara.bizProduct = "eKYC";
        initPara.channel = "antOpen";
        initPara.merchant = "realID";
        return initPara;
    }

    public void startPOCEkyc(String token, Activity activity, DrabelioPocCallBack back) {
        startEkycByNative(activity, token, back);
    }
}
