package o00OOooo.O0000.O0000;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import o00OOooo.O0000.O0000.o0OOO000.o0O0OOO_2;

/**
 * pinyin4j's PinyinHelper under the obfuscated names the city screen calls, handing on to pinyin4j: {@link #O0000}
 * is toHanYuPinyinString (text, output format, separator, keep characters that have no pinyin).
 */
public final class oooooooo_2 {
    private oooooooo_2() {
    }

    public static String O0000(String text, o0O0OOO_2 format, String separator, boolean retain) {
        try {
            return PinyinHelper.toHanYuPinyinString(text, format.format, separator, retain);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalArgumentException(e);
        }
    }
}
