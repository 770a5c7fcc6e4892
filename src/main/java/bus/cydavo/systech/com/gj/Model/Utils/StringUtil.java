package bus.cydavo.systech.com.gj.Model.Utils;

public class StringUtil {

    /**
     * True for null or a text with nothing but blanks.
     */
    public static boolean isNullEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Like isNullEmpty, and also true for the text "null" that a missing value gives when it is
     * joined to a string.
     */
    public static boolean isNull(String s) {
        return isNullEmpty(s) || "null".equals(s.trim());
    }
}
