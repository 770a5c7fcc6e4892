/*
 * Saves four wallet amounts as strings in the private file "wallet": balance, refundable amount,
 * QR consumption and card recharge. Setters store the string exactly as given and commit
 * synchronously. A null argument removes the key, and each getter then returns "0", the same as
 * for a never-set key. The balance here is kept apart from the "balance" key that
 * InfoSP.setUserInfo writes to "userInfo", so the two can differ.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class WalletSP {

    public static void setBalance(Context context, String balance) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("balance", balance);
        editor.commit();
    }

    public static String getBalance(Context context) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return server.getString("balance", "0");
    }

    public static void setRefundableAmount(Context context, String refundableAmount) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("refundableAmount", refundableAmount);
        editor.commit();
    }

    public static String getRefundableAmount(Context context) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return server.getString("refundableAmount", "0");
    }

    public static void setQRConsume(Context context, String qrConsume) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        editor.putString("qrConsume", qrConsume);
        editor.commit();
    }

    public static String getQRConsume(Context context) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return server.getString("qrConsume", "0");
    }

    public static void setCardRechargeAmount(Context context, String cardRechargeAmount) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = server.edit();
        // The card recharge amount is kept under the shorter key "cardRecharge", which
        // getCardRechargeAmount reads.
        editor.putString("cardRecharge", cardRechargeAmount);
        editor.commit();
    }

    public static String getCardRechargeAmount(Context context) {
        SharedPreferences server = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
        return server.getString("cardRecharge", "0");
    }
}
