/*
 * Validates the ID number, stored trimmed and upper-cased, in a fixed order: format, then birth
 * date, then check digit. isCorrect reports the first failure it finds.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-digit Chinese resident ID number.
 */
public class IDCardUtil {
    /**
     * Weight i is 2^(17−i) mod 11; for example, 2^17 mod 11 = 7.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; for example, a remainder of 2 requires a final X.
     */
    private static final String CHECK_CODES = "10X98765432";
    private final String id;

    public IDCardUtil(String idCardNo) {
        id = idCardNo.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * 0 valid, 1 wrong format, 2 impossible birth date, 3 wrong check digit.
     */
    public int isCorrect() {
        if (!id.matches("\\d{17}[\\dX]")) {
            return 1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects dates such as 0230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // A future date or a year before 1900 also counts as impossible.
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return 2;
            }
        } catch (ParseException e) {
            return 2;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The format check has passed, so the first 17 characters are all digits.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17) ? 0 : 3;
    }
}
