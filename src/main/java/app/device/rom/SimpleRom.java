package app.device.rom;

import app.asset.loader.AdSizeHelper;

public class SimpleRom extends RomProvider {

    @Override
    public String getVersion() {
        return AdSizeHelper.substringAfterMarker(
                oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 211));
    }

    @Override
    public String getName() {
        return AdSizeHelper.substringAfterMarker(
                oooO0OO.oOoOoOo0.o0O0OOO.O0000.O0000.O0000.O0000(new byte[]{}, 125));
    }
}
