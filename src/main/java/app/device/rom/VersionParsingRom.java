/*
 * Provider whose name is derived from the major number of its own version.
 */
package app.device.rom;

import com.zc.dc.ORIM;

import app.asset.loader.AdSizeHelper;

public class VersionParsingRom extends RomProvider {
    @Override
    public String getVersion() {
        String key = AdSizeHelper.substringAfterMarker(
                com.zc.dc.ORIM.O0000(new byte[]{}, 19));
        // Removes every occurrence of the first read plus a fixed suffix from the second read.
        return AdSizeHelper.substringAfterMarker(ORIM.O0000(new byte[]{}, 29))
                .replace(key + ORIM.O0000(new byte[]{}, 74), "");
    }

    @Override
    public String getName() {
        int it;
        // Any failure, such as a non-numeric leading part, yields a fixed fallback name rather
        // than propagating. Note that String.split treats its separator as a regular expression.
        try {
            // Major version is the part before the first separator.
            it = Integer.parseInt(getVersion().split(
                    com.zc.dc.ORIM.O0000(new byte[]{}, 233))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return com.zc.dc.ORIM.O0000(new byte[]{}, 144);
        }
        // A major version of 6 or more selects one name, while 5 or below selects the other.
        return it > 5 ? ORIM.O0000(new byte[]{}, 26)
                : com.zc.dc.ORIM.O0000(new byte[]{}, 36);
    }
}
