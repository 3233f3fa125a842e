package o00OOooo.O0000.O0000.o0OOO000;

import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/** pinyin4j's HanyuPinyinVCharType under its obfuscated name: {@link #o0O0OOO} writes ü as v. */
public final class oooO0OO_2 {
    public static final oooO0OO_2 o0O0OOO = new oooO0OO_2(HanyuPinyinVCharType.WITH_V);

    final HanyuPinyinVCharType value;

    private oooO0OO_2(HanyuPinyinVCharType value) {
        this.value = value;
    }
}
