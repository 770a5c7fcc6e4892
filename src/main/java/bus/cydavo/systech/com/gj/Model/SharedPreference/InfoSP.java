/*
 * Keeps the signed-in user's state in three private preference files. "loginState" holds one login
 * flag, "certState" holds one certification flag per identity string, and "userInfo" holds profile
 * strings, token, QR and face-pay states, a password status int and an encrypted identity record.
 * Getters that read through getAll() and cast to String substitute defaults when a value is empty,
 * such as "游客" for a missing phone or "0" for QR and face-pay states. getIdInfo derives its AES
 * key and IV from the stored token, so the token must be saved before the identity record can be
 * read.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.cydavo.systech.com.gj.Model.Utils.AESUtil;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import com.google.gson.Gson;

import java.util.Map;

public class InfoSP {

    //设置登录状态
    public static void setLoginState(Context context, boolean state) {
        // Saves a single boolean; getLoginState reads false until this is first called.
        SharedPreferences server = context.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putBoolean("loginState", state);
        editor.commit();
    }

    //获取登录状态
    public static boolean getLoginState(Context context) {
        SharedPreferences server = context.getSharedPreferences("loginState", Context.MODE_PRIVATE);
        return server.getBoolean("loginState", false);
    }

    //设置认证状态
    public static void setCertState(Context context, boolean state, String cert) {
        // Flags are keyed by the cert string itself, so each phone number returned by getTel keeps
        // its own entry. An empty cert writes nothing.
        if (StringUtil.isNullEmpty(cert)) {
            return;
        }
        //游客始终存为false
        if ("游客".equals(cert)) {
            // The guest label "游客", which getTel returns when no phone is stored, is forced to
            // false whatever state is passed. getCertState answers false for it without reading
            // the file.
            SharedPreferences server = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = server.edit();
            editor.putBoolean(cert, false);
            editor.commit();
            return;
        }
        SharedPreferences server = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putBoolean(cert, state);
        editor.commit();
    }

    //获取认证状态
    public static boolean getCertState(Context context, String cert) {
        if (StringUtil.isNullEmpty(cert)) {
            return false;
        }
        //游客一直为false
        if ("游客".equals(cert)) {
            return false;
        }
        SharedPreferences server = context.getSharedPreferences("certState", Context.MODE_PRIVATE);
        return server.getBoolean(cert, false);
    }

    //设置所有的信息（全）
    public static void setUserInfo(Context context, Map<String, String> infoMap) {
        // Merges a map of profile strings into "userInfo". Each listed key is written only when
        // StringUtil.isNull rejects its value, so keys missing from the map keep their stored
        // values, and map keys not listed here are ignored.
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();

        //map为空时清除用户信息
        if (infoMap == null) {
            // A null map clears the profile, because putString with a null value removes the key.
            // "facePay", "userStatus", "faceUpdateTime" and "passwordStatus" are not in this list,
            // so they survive.
            editor.putString("phoneNumber", null);
            editor.putString("token", null);
            editor.putString("nikeName", null);
            editor.putString("balance", null);
            editor.putString("isFirst", null);
            editor.putString("headerPic", null);
            editor.putString("idInfo", null);
            editor.putString("openQR", null);
            editor.commit();
            return;
        }

        //手机号
        if (!StringUtil.isNull(infoMap.get("phoneNumber")))
            editor.putString("phoneNumber", infoMap.get("phoneNumber"));
        //Token
        if (!StringUtil.isNull(infoMap.get("token")))
            editor.putString("token", infoMap.get("token"));
        //昵称
        if (!StringUtil.isNull(infoMap.get("nikeName")))
            editor.putString("nikeName", infoMap.get("nikeName"));
        //余额
        if (!StringUtil.isNull(infoMap.get("balance")))
            editor.putString("balance", infoMap.get("balance"));
        //是否首次登录
        if (!StringUtil.isNull(infoMap.get("isFirst")))
            editor.putString("isFirst", infoMap.get("isFirst"));
        //头像
        if (!StringUtil.isNull(infoMap.get("headerPic")))
            editor.putString("headerPic", infoMap.get("headerPic"));
        //身份信息
        if (!StringUtil.isNull(infoMap.get("idInfo")))
            editor.putString("idInfo", infoMap.get("idInfo"));
        //刷脸支付
        if (!StringUtil.isNull(infoMap.get("facePay")))
            editor.putString("facePay", infoMap.get("facePay"));
        //二维码状态
        if (!StringUtil.isNull(infoMap.get("openQR")))
            editor.putString("openQR", infoMap.get("openQR"));

        editor.commit();
    }

    //设置用户状态
    public static void setUserStatus(Context context, String status) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // A null status removes the key, after which getUserStatus answers "0".
        editor.putString("userStatus", status);
        editor.commit();
    }

    //获取用户状态
    public static String getUserStatus(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return server.getString("userStatus", "0");
    }

    //获取所有的信息
    public static Map<String, ?> getUserIfo(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Returns every entry of "userInfo", including the int "passwordStatus", so the values are
        // not all strings.
        return server.getAll();
    }

    //获取手机号
    public static String getTel(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        // A missing or empty phone yields the guest label "游客", which setCertState and
        // getCertState treat as never certified.
        if (StringUtil.isNullEmpty((String) infoMap.get("phoneNumber"))) {
            return "游客";
        } else {
            return (String) infoMap.get("phoneNumber");
        }
    }

    //获取头像URL
    public static String getHeaderURL(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        // Returns null, not "", when no avatar is stored, so callers must check for null.
        if (StringUtil.isNullEmpty((String) infoMap.get("headerPic"))) {
            return null;
        } else {
            return (String) infoMap.get("headerPic");
        }
    }

    //设置头像URL
    public static void setHeaderURL(Context context, String url) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("headerPic", url);
        editor.commit();
    }

    //获取昵称
    public static String getNickName(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        // Falls back to the fixed placeholder "未设置昵称" when no nickname is stored.
        if (StringUtil.isNullEmpty((String) infoMap.get("nikeName"))) {
            return "未设置昵称";
        } else {
            return (String) infoMap.get("nikeName");
        }
    }

    //获取刷脸支付状态
    public static String getFacePayStatus(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        // A missing or empty face-pay state reads as "0". setFacePayStatus with null removes the
        // key, so that also reads "0".
        if (StringUtil.isNullEmpty((String) infoMap.get("facePay"))) {
            return "0";
        } else {
            return (String) infoMap.get("facePay");
        }
    }

    //设置刷脸支付状态
    public static void setFacePayStatus(Context context, String state) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("facePay", state);
        editor.commit();
    }

    //设置人脸更新时间
    public static void setFaceUpdateTime(Context context, String time) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // Null becomes "", so a cleared value matches the getter's default.
        time = time == null ? "" : time;
        editor.putString("faceUpdateTime", time);
        editor.commit();
    }

    public static String getFAceUpdateTime(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return server.getString("faceUpdateTime", "");
    }

    //获取二维码状态
    public static String getOpenQRState(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        // A missing or empty QR state reads as "0", including after setOpenQRState(null) removes
        // the key.
        if (StringUtil.isNullEmpty((String) infoMap.get("openQR"))) {
            return "0";
        } else {
            return (String) infoMap.get("openQR");
        }
    }

    //设置二维码状态
    public static void setOpenQRState(Context context, String state) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("openQR", state);
        editor.commit();
    }

    //获取身份信息（用Token第二段作AES密钥和向量解密）
    public static IdInfo getIdInfo(Context context) {
        // Decrypts the stored identity record with AESUtil, using a key and IV cut from the
        // token's second segment, and parses the result into IdInfo. It returns null when no
        // record is stored or when any step throws.
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Map<String, ?> infoMap = server.getAll();
        if (StringUtil.isNullEmpty((String) infoMap.get("idInfo"))) {
            return null;
        } else {
            IdInfo idInfo = null;
            String idEncode = (String) infoMap.get("idInfo");
            String token = getToken(context);

            try {
                // Dots are turned into dashes so one split handles either separator. For a token
                // "a.b.c" whose b is 40 characters long, strings[1] is b, the key is its
                // characters 0 to 15 and the IV is characters 16 to 31.
                token = token.replace(".", "-");
                String[] strings = (token).split("-");
                // A second segment shorter than 32 characters, or a token with no separator,
                // throws here; the catch below then leaves idInfo null.
                String aesKey = strings[1].substring(0, 16);
                String aesIv = strings[1].substring(16, 16 + 16);
                String idInfoStr = AESUtil.decrypt(idEncode, aesKey, aesIv);
                idInfo = new Gson().fromJson(idInfoStr, IdInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return idInfo;
        }
    }


    //设置Token
    public static void setToken(Context context, String token) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("token", token);
        editor.commit();
    }

    //获取Token
    public static String getToken(Context context) {
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return server.getString("token", "");
    }

    public static void setPwdStatus(Context context,int status){
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putInt("passwordStatus", status);
        // apply writes to disk in the background, unlike the commit used elsewhere in this class.
        // getPwdStatus still sees the new value at once from memory.
        editor.apply();
    }

    public static int getPwdStatus(Context context){
        SharedPreferences server = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return server.getInt("passwordStatus", 0);
    }
}
