/*
 * RomProvider for two brands chosen in RomProvider.create. It reads its name and version through
 * AdSizeHelper.substringAfterMarker, using keys from ORIM.O0000.
 */
package app.device.rom;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class BuilderRom extends RomProvider {

    @Override
    public String getVersion() {
        String version = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 177));
        // When the first read equals a fixed sentinel string, a second key is read instead. Either
        // way, one fixed substring is then stripped by replace.
        if (TextUtils.equals(com.zc.dc.ORIM.O0000(new byte[]{}, 40), version)) {
            version = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 147));
        }
        return version.replace(com.zc.dc.ORIM.O0000(new byte[]{}, 179), "");
    }

    @Override
    public String getName() {
        String value = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 44));
        // On a sentinel match, the name joins two fixed strings with a value read under a third
        // key. Otherwise it joins two other fixed strings with the read value itself.
        return TextUtils.equals(com.zc.dc.ORIM.O0000(new byte[]{}, 195), value)
                ? ORIM.O0000(new byte[]{}, 36)
                + com.zc.dc.ORIM.O0000(new byte[]{}, 148)
                + AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 136))
                : com.zc.dc.ORIM.O0000(new byte[]{}, 140)
                + ORIM.O0000(new byte[]{}, 112)
                + value;
    }
}
