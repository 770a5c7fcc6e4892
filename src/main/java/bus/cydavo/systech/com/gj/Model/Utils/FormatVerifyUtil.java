package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;

import bus.cydavo.systech.com.gj.R;

/**
 * Input checks. The String ones return R.string.login_correct when the input is valid, else the
 * message to show.
 */
public class FormatVerifyUtil {

    // 11 digits starting with 1
    public static String phoneNumberVerify(Context context, String phone) {
        if (StringUtil.isNullEmpty(phone)) {
            return context.getString(R.string.utils_phone_empty);
        }
        if (!phone.matches("1\\d{10}")) {
            return context.getString(R.string.utils_phone_wrong);
        }
        return context.getString(R.string.login_correct);
    }

    // the phone as above, then a 6-digit SMS code
    public static String identifyingCodeVerify(Context context, String phone, String code) {
        String result = phoneNumberVerify(context, phone);
        if (!context.getString(R.string.login_correct).equals(result)) {
            return result;
        }
        if (StringUtil.isNullEmpty(code)) {
            return context.getString(R.string.utils_code_empty);
        }
        if (!code.matches("\\d{6}")) {
            return context.getString(R.string.utils_code_wrong);
        }
        return result;
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    // has at least one letter and one digit
    public static boolean isContainAll(String pwd) {
        return pwd != null && pwd.matches(".*[a-zA-Z].*") && pwd.matches(".*\\d.*");
    }
}
