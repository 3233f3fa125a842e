/*
 * Base type for the ROM readers. create lowercases Build.BRAND and compares it against fixed
 * strings in order, returning the first matching subclass, or DefaultRom when none matches.
 * Callers then query getName and getVersion on that instance.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import com.zc.dc.ORIM;

public abstract class RomProvider {

    /**
     * getClass is evaluated per instance, so this holds the concrete subclass's name, for example
     * BuilderRom, not RomProvider.
     */
    private final String simpleName = getClass().getSimpleName();

    // Picks the ROM implementation matching the device brand.
    public static RomProvider create() {
        // The matches are exact equality on the lowercased brand, so a compared string that
        // contains uppercase letters can never match.
        String lowerCase = Build.BRAND.toLowerCase();

        if (TextUtils.equals(lowerCase, ORIM.O0000(new byte[]{}, 9))) {
            return new VersionParsingRom();
        }

        if (TextUtils.equals(lowerCase, ORIM.O0000(new byte[]{}, 19))
                || TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 84))) {
            return new BuilderRom();
        }

        if (TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 41))
                || TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 49))) {
            return new SystemPropRom();
        }

        if (TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 208))
                || TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 246))
                || TextUtils.equals(lowerCase, ORIM.O0000(new byte[]{}, 160))) {
            return new PropSubstringRom();
        }

        if (TextUtils.equals(lowerCase, com.zc.dc.ORIM.O0000(new byte[]{}, 202))) {
            return new SimpleRom();
        }

        return new DefaultRom();
    }

    public abstract String getName();

    public abstract String getVersion();
}
