package bus.cydavo.systech.com.gj.Model.Utils;

public class InputUtil {
    private static final InputUtil INSTANCE = new InputUtil();

    public static InputUtil instance() {
        return INSTANCE;
    }

    /**
     * True when the text holds an emoji: a pictographic symbol (U+1F000 up, or the symbol blocks
     * U+2300–U+2BFF), a variation selector-16 or a keycap mark.
     */
    public boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp == 0xFE0F || cp == 0x20E3 || (Character.getType(cp) == Character.OTHER_SYMBOL
                    && (cp >= 0x1F000 || (cp >= 0x2300 && cp <= 0x2BFF)))) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
