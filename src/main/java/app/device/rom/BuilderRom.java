package app.device.rom;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class BuilderRom extends RomProvider {

    @Override
    public String getVersion() {
        String version = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 177));
        if (TextUtils.equals(oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 40), version)) {
            version = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 147));
        }
        return version.replace(oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 179), "");
    }

    @Override
    public String getName() {
        String value = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 44));
        return TextUtils.equals(oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 195), value)
                ? ORIM.O0000(new byte[]{}, 36)
                + oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 148)
                + AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 136))
                : oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 140)
                + ORIM.O0000(new byte[]{}, 112)
                + value;
    }
}
