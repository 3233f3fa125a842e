/*
 * Fallback provider for brands that match no case in create: the name is Build.BRAND as reported,
 * and the version is one substringAfterMarker read.
 */
package app.device.rom;

import android.os.Build;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class DefaultRom extends RomProvider {

    @Override
    public String getVersion() {
        return AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 165));
    }

    @Override
    public String getName() {
        return Build.BRAND;
    }
}
