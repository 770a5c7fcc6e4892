package bus.cydavo.systech.com.gj.Model.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts are kept in fen (分); these turn them into yuan (元).
 */
public class AmountUtil {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    // fen → yuan text with two decimals, e.g. "1250" → "12.50"
    public static String strChangeF2Y(String fen) {
        return new BigDecimal(fen.trim()).divide(HUNDRED).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // fen → yuan, e.g. "1250" → 12.5
    public static double changeF2Y(String fen) {
        return new BigDecimal(fen.trim()).divide(HUNDRED).doubleValue();
    }

    /**
     * Checks a typed whole-yuan recharge amount: null when not a number, 0 when not above zero,
     * -1 above the 1000 yuan cap, -2 below the 20 yuan minimum, else the amount.
     */
    public static Integer isCorrectAmount(String input) {
        int amount;
        try {
            amount = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return null;
        }
        if (amount <= 0) {
            return 0;
        } else if (amount > 1000) {
            return -1;
        } else if (amount < 20) {
            return -2;
        }
        return amount;
    }
}
