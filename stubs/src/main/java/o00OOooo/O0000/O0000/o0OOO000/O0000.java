package o00OOooo.O0000.O0000.o0OOO000;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

/** pinyin4j's HanyuPinyinCaseType under its obfuscated name: {@link #o0O0OOO} is lower case. */
public final class O0000 {
    public static final O0000 o0O0OOO = new O0000(HanyuPinyinCaseType.LOWERCASE);

    final HanyuPinyinCaseType value;

    private O0000(HanyuPinyinCaseType value) {
        this.value = value;
    }
}
