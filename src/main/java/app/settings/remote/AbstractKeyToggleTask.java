/*
 * Abstract BrandMatcher step whose initialize writes one of two flag strings into the value cache
 * for every key from getKeys, chosen by whether getSelectedKeys contains it.
 */
package app.settings.remote;

import com.zc.dc.ORIM;

import java.util.List;

public abstract class AbstractKeyToggleTask extends BrandMatcher {

    public abstract List<String> getSelectedKeys();

    // 每个 key 按是否被选中写入对应的标记值
    @Override
    public  void initialize() {
        List<String> keys = getSelectedKeys();
        for (String key : getKeys()) {
            String flag = keys.contains(key) ? ORIM.decrypt(new byte[]{-80},44) : ORIM.decrypt(new byte[]{-45},209);
            getValueCache().put(key, flag);
        }
    }
}
