package o00OOooo.O0000.O0000.o0OOO000;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

/**
 * pinyin4j's HanyuPinyinOutputFormat under the obfuscated names the city screen calls: {@link #o0OOO000} sets the
 * case, {@link #o0OO00O} the tone, {@link #oOoOoOo0} how ü is written.
 */
public final class o0O0OOO_2 {
    public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public void o0OOO000(O0000 caseType) {
        format.setCaseType(caseType.value);
    }

    public void o0OO00O(oooooooo_2 toneType) {
        format.setToneType(toneType.value);
    }

    public void oOoOoOo0(oooO0OO_2 vCharType) {
        format.setVCharType(vCharType.value);
    }
}
