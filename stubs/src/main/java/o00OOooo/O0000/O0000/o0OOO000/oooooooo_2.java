package o00OOooo.O0000.O0000.o0OOO000;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** pinyin4j's HanyuPinyinToneType under its obfuscated name: {@link #o0O0OOO} is without tone marks. */
public final class oooooooo_2 {
    public static final oooooooo_2 o0O0OOO = new oooooooo_2(HanyuPinyinToneType.WITHOUT_TONE);

    final HanyuPinyinToneType value;

    private oooooooo_2(HanyuPinyinToneType value) {
        this.value = value;
    }
}
