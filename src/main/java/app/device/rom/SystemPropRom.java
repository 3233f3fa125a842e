/*
 * Provider with a fixed name. Its version comes from substringAfterMarker, and a second key is
 * read when the first result equals a sentinel string. The value is returned unchanged.
 */
package app.device.rom;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class SystemPropRom extends RomProvider {

    @Override
    public String getVersion() {
        String version = AdSizeHelper.substringAfterMarker(
                com.zc.dc.ORIM.O0000(new byte[]{}, 128));
        if (TextUtils.equals(com.zc.dc.ORIM.O0000(new byte[]{}, 174), version)) {
            version = AdSizeHelper.substringAfterMarker(
                    com.zc.dc.ORIM.O0000(new byte[]{}, 196));
        }
        return version;
    }

    @Override
    public String getName() {
        return ORIM.O0000(new byte[]{}, 98);
    }
}
