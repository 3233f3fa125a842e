/*
 * Provider that reads both name and version by substringAfterMarker under two different keys, with
 * no fallback and no post-processing.
 */
package app.device.rom;

import app.asset.loader.AdSizeHelper;

public class SimpleRom extends RomProvider {

    @Override
    public String getVersion() {
        return AdSizeHelper.substringAfterMarker(
                com.zc.dc.ORIM.O0000(new byte[]{}, 211));
    }

    @Override
    public String getName() {
        return AdSizeHelper.substringAfterMarker(
                com.zc.dc.ORIM.O0000(new byte[]{}, 125));
    }
}
