/*
 * Keeps one device identifier for the process and stores it in two places: private shared
 * preferences and a config.txt file under the public DCIM directory. On construction it loads the
 * stored value, trying preferences first and the file second, and copies a value found only in the
 * file back into preferences. getDfp creates a signed random UUID when nothing was loaded and
 * saves it to both places. It returns the unsigned form. Signing and unsigning use the native
 * Signer. When that library is missing, both directions pass the text through unchanged.
 */
package com.drabelio.dfp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class DfpGenerator {

    private static DfpGenerator dfpGenerator;
    /**
     * Appended to the public DCIM directory name. The same suffix is used for reading here and for
     * writing in StorageUtils, so both must stay in step.
     */
    private String endPath = "/drabelio/temp";
    /**
     * Set only by readDfpFromStorage. It stays null when the instance was built without a context,
     * and writeToSP(String) then saves nothing.
     */
    private SharedPreferences sharedPreferences;
    private boolean isDebug = false;

    /**
     * 缓存在内存中的加密 dfp 值
     */
    private String encDfpValue;

    private DfpGenerator(Context context){
        if(context != null){
            encDfpValue = readDfpFromStorage(context);
        }
    }

    /**
     * Whichever getInstance overload runs first fixes the instance. If this one runs first, a
     * context passed later is ignored and nothing is loaded from storage.
     */
    public static synchronized DfpGenerator getInstance(){
        if(dfpGenerator == null){
            dfpGenerator = new DfpGenerator(null);
        }

        return dfpGenerator;
    }

    public static synchronized DfpGenerator getInstance(Context context){
        if (dfpGenerator == null){
            dfpGenerator = new DfpGenerator(context);
        }

        return dfpGenerator;
    }

    private String readDfpFromStorage(Context context){
        sharedPreferences = context.getSharedPreferences("dp.xx.zzz.dd", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString("dfp.value.save.key", null);

        if(value == null){
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+endPath);
                boolean isExist = file.exists();
                if (isExist) {
                    try {
                        // The file reader adds a newline after every line, so trim removes it. For
                        // example, a file holding "abc" yields "abc\n" and then "abc".
                        String fileValue = StorageUtils.getStringFromFile(new File(file, "config.txt")).trim();
                        if (fileValue != null) {
                            value = fileValue;

                            //update to sp
                            writeToSP(value);
                        }
                    } catch (Exception e) {
                        if (isDebug)
                            e.printStackTrace();
                    }
                }
        }

        return value;
    }

    private void writeToSP(Context context,String encriDfpValue){
        String tempAbDfpValue = encriptData(encriDfpValue);
        context.getSharedPreferences("dp.xx.zzz.dd",Context.MODE_PRIVATE).edit()
                .putString("dfp.value.save.key", tempAbDfpValue)
                .commit();
    }

    private void writeToSP(String encriDfpValue){
        if (sharedPreferences != null)
        sharedPreferences.edit()
                .putString("dfp.value.save.key",encriDfpValue)
                .commit();
    }

    /**
     * Each call makes a new random UUID and signs it. It does not touch the cached value.
     */
    public String generate() {
        UUID uuid = UUID.randomUUID();

        return encriptData(uuid.toString());
    }

    /**
     * 获取 dfp，内存中没有时生成并保存
     * @return
     */
    public String getDfp(){
        // Generation and saving happen at most once per instance. Later calls reuse the cached
        // signed value.
        if(encDfpValue == null){
            encDfpValue = generate();

            if(isDebug) {
                String message = "generate enc " + encDfpValue;
            }

            saveDfp2Storage(encDfpValue);
        }

        // Callers get the unsigned text, while encDfpValue and storage keep the signed form.
        return deEncriDfp(encDfpValue);
    }

    /**
     * 保存
     * @param encriDfpValue
     */
    private void saveDfp2Storage(String encriDfpValue){
        writeToSP(encriDfpValue);
        saveToSDcard(encriDfpValue);
    }

    /**
     * 持久化到本地
     * @param encriDfpValue
     */
    private void saveToSDcard(String encriDfpValue){
        StorageUtils.writeToFile(encriDfpValue, endPath);
    }

    /**
     * 加密
     */
    private String encriptData(String data){
        final byte[] sign;
        String encriValue;
        try {
            sign = Signer.sign(data.getBytes());
            // Converts with the platform default charset, and deEncriDfp reverses it the same way.
            encriValue = new String(sign);

            if(isDebug) {
                String message = "encriptData "+encriValue;
            }

        } catch ( UnsatisfiedLinkError e){
            encriValue = data;
            if(isDebug)
                e.printStackTrace();
        }
        return encriValue;
    }

    private String deEncriDfp(String encriValue){
        String deEncriValue;
        try {
            final byte[] bytes = Signer.unSign(encriValue.getBytes());
            // When unsigning fails, each call returns a different random UUID. The cached value is
            // left unchanged.
            if(bytes == null){
                //解签失败时返回随机值
                return UUID.randomUUID().toString();
            }
            deEncriValue = new String(bytes);

            if(isDebug) {
                String message = "deEncriDfp "+deEncriValue;
            }

        }catch (UnsatisfiedLinkError e) {
            deEncriValue = encriValue;
            if(isDebug)
                e.printStackTrace();
        }

        return deEncriValue;
    }

}
