/*
 * Provider with a fixed name. Its version is read by substringAfterMarker, switching to a second
 * key when the first read equals a sentinel.
 */
package app.device.rom;

import android.text.TextUtils;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class PropSubstringRom extends RomProvider {
    @Override
    public String getVersion() {
        String version = AdSizeHelper.substringAfterMarker(
                com.zc.dc.ORIM.O0000(new byte[]{}, 171));
        if (TextUtils.equals(ORIM.O0000(new byte[]{}, 102), version)) {
            version = AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 64));
        }
        // Drops the first character, so an empty version throws StringIndexOutOfBoundsException
        // here.
        return version.substring(1);
    }

    @Override
    public String getName() {
        return ORIM.O0000(new byte[]{}, 92);
    }
}
