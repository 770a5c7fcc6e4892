/*
 * Stores QR-code data in separate private preference files. Unpaid flags, available times and
 * available counts are keyed by a caller-supplied string. Key pairs and QR codes use a fixed
 * prefix followed by an identity, and one time string is kept under a single key. Each setter
 * writes its values and returns nothing. Each getter reads the same file and key and falls back to
 * a default when nothing is stored. A getter reaches a setter's entry only when both use the same
 * key or identity string.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import bus.cydavo.systech.com.gj.Model.Utils.HexUtil;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

/**
 * 码相关存储InfoSP
 * 1、未支付状态
 * 2、可用时间
 * 3、可用次数
 * 4、公私钥
 * 5、二维码
 * 6、本地时钟时间
 */
public class CodeSP {


    /**
     * 存储未支付的状态
     */
    public static void setUnpaidState(Context context, String date, boolean unpaidState) {
        // Nothing is written when StringUtil.isNullEmpty rejects the date.
        if (StringUtil.isNullEmpty(date)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("unpaidState", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(date, unpaidState);
        editor.commit();
    }

    public static boolean getUnpaidState(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("unpaidState", Activity.MODE_PRIVATE);
        // Defaults to true, so a date that was never stored reads as true.
        return sharedPreferences.getBoolean(date, true);
    }

    /**
     * 存储可使用的时间
     */
    public static void setAvailableTime(Context context, String date, String availableTime) {
        if (StringUtil.isNullEmpty(date) || StringUtil.isNullEmpty(availableTime)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("availableTime", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(date, availableTime);
        editor.commit();
    }

    public static String getAvailableTime(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("availableTime", Activity.MODE_PRIVATE);
        // Returns null for a date with no stored time.
        return sharedPreferences.getString(date, null);
    }


    /**
     * 存储二维码可使用的次数
     */
    public static void setAvailableNum(Context context, String date, int availableNum) {
        // Counts outside 0 to 50 inclusive are dropped silently and any earlier value stays. For
        // example, -1 or 51 writes nothing, while 0 and 50 are stored.
        if (availableNum < 0 || availableNum > 50) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("availableNum", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key itself is not checked here. LoginErrService passes a phone number as this key.
        editor.putInt(date, availableNum);
        editor.commit();
    }

    public static int getAvailableNum(Context context, String date) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("availableNum", Activity.MODE_PRIVATE);
        // Returns 0 when nothing is stored, so this cannot be told apart from a stored zero.
        return sharedPreferences.getInt(date, 0);
    }


    /**
     * 存储公钥和私钥
     */
    public static void setPublicPrivatePairs(Context context, byte[] publicKey, byte[] privatekey, String identity) {
        // If either array is empty, the call returns early and any stored pair for this identity
        // stays unchanged.
        if (publicKey.length == 0 || privatekey.length == 0) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyPairs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both arrays are stored as hex text from HexUtil, so the getters return hex strings
        // rather than bytes. The key is the prefix plus identity: identity "A" gives "publicKeyA"
        // and "privateKeyA".
        editor.putString("publicKey" + identity, HexUtil.hexEncode(publicKey));
        editor.putString("privateKey" + identity, HexUtil.hexEncode(privatekey));
        editor.commit();
    }

    /**
     * This string overload stores the values as given, without hex encoding, under the same keys
     * as the byte-array overload. For one identity, the two overloads overwrite each other.
     */
    public static void setPublicPrivatePairs(Context context, String publicKey, String privatekey, String identity) {
        if (publicKey.length() == 0 || privatekey.length() == 0) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyPairs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("publicKey" + identity, publicKey);
        editor.putString("privateKey" + identity, privatekey);
        editor.commit();
    }

    public static String getPublicKey(Context context, String identity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyPairs", Activity.MODE_PRIVATE);
        // A missing entry yields the string "0", not null.
        return sharedPreferences.getString("publicKey" + identity, "0");
    }

    public static String getPrivateKey(Context context, String identity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyPairs", Activity.MODE_PRIVATE);
        return sharedPreferences.getString("privateKey" + identity, "0");
    }

    /**
     * 存储二维码
     */
    public static void setRequestQRCodeResp(Context context, String qrcodeStr, String expireTime, String identity) {
        // Checks with StringUtil.isNull, unlike the isNullEmpty checks in the setters above.
        if (StringUtil.isNull(qrcodeStr) || StringUtil.isNull(expireTime)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("qrData", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("qrcodeStr" + identity, qrcodeStr);
        editor.putString("expireTime" + identity, expireTime);
        editor.commit();
    }

    public static String getQRcodeStr(Context context, String identity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("qrData", Activity.MODE_PRIVATE);
        // Returns "0" when no QR code is stored for this identity.
        return sharedPreferences.getString("qrcodeStr" + identity, "0");
    }

    public static String getExpireTime(Context context, String identity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("qrData", Activity.MODE_PRIVATE);
        // Returns "0" when no expiry is stored for this identity.
        return sharedPreferences.getString("expireTime" + identity, "0");
    }

    // 记录当前时间
    public static void setDate(Context context, String time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("date",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("qrTime",time);
        // apply writes asynchronously, unlike the commit used by the other setters here.
        editor.apply();
    }

    // 获取时间
    public static String getDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("date",Activity.MODE_PRIVATE);
        // Returns an empty string when no time has been stored.
        return sharedPreferences.getString("qrTime","");
    }

}
