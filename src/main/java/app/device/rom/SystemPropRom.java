package app.device.rom;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class SystemPropRom extends RomProvider {

    @Override
    public String getVersion() {
        String version = AdSizeHelper.substringAfterMarker(
                oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 128));
        if (TextUtils.equals(oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 174), version)) {
            version = AdSizeHelper.substringAfterMarker(
                    oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 196));
        }
        return version;
    }

    @Override
    public String getName() {
        return ORIM.O0000(new byte[]{}, 98);
    }
}
