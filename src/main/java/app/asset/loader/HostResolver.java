package app.asset.loader;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import com.zc.dc.ORIM;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONObject;

import com.zc.dc.StringDecoder;

public class HostResolver {
    private static String foreignHost = "";
    private static String domesticHost = "";
    private static String secondaryHost = "";
    private static Context appContext;
    private static String primaryHost = "";
    private static String regionSuffix = StringDecoder.decode(new byte[]{}, 50);
    private static boolean hostsLoaded = false;
    private static final String DEFAULT_HOST_PATH = StringDecoder.decode(new byte[]{}, 175);
    private static final String HOST_ASSET_PATH = StringDecoder.decode(new byte[]{}, 181);
    private static final String LOG_TAG = ORIM.decrypt(new byte[]{}, 97);
    private static final String ASSET_LIST_TAG = ORIM.decrypt(new byte[]{}, 90);
    public static final String DEFAULT_ASSET_FILE = StringDecoder.decode(new byte[]{}, 152);

    private static byte[] unscramble(byte[] data, Integer key) {
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        data[0] ^= key.byteValue();
        return data;
    }

    private static Pair<String, String> fetchHostPair() {
        String deviceId = HashUtil.digestString(getDeviceId() + StringDecoder.decode(new byte[]{}, 205));

        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 52), ORIM.decrypt(new byte[]{}, 83) + getDeviceId());
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 233), ORIM.decrypt(new byte[]{}, 26) + deviceId);
        boolean assetExists = assetExists(deviceId);
        if (!assetExists) {
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 132), ORIM.decrypt(new byte[]{}, 84));
            return null;
        }
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 99), ORIM.decrypt(new byte[]{}, 36));
        String rawContent = readAsset(deviceId);
        String json = StringCodec.decodeToString(rawContent);
        if (TextUtils.isEmpty(json)) {
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 216), ORIM.decrypt(new byte[]{}, 226));
            return null;
        }

        String pri = "";
        try {
            JSONObject jo = new JSONObject(json);
            String priEnc = jo.optString(ORIM.decrypt(new byte[]{}, 48), "");
            String secEnc = jo.optString(ORIM.decrypt(new byte[]{}, 249), "");
            String signSource = jo.optString(StringDecoder.decode(new byte[]{}, 163), "");
            String keyBase = HashUtil.digestString(signSource + StringDecoder.decode(new byte[]{}, 99) + getDeviceId());
            String decSec = CryptoUtils.decryptFromBase64(secEnc, keyBase);
            pri = CryptoUtils.decryptFromBase64(priEnc, keyBase);

            return new Pair<String, String>(pri, decSec);
        } catch (Exception e) {
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 244), ORIM.decrypt(new byte[]{}, 247));
            e.printStackTrace();
        }
        return null;
    }

    private static String readAsset(String fileName) {
        String result = "";
        try {
            InputStream in = appContext.getAssets().open(fileName);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            result = new String(buffer, ORIM.decrypt(new byte[]{}, 212));
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildUrl(Context context, String domain, String path) {
        if (TextUtils.isEmpty(domain)) {
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 12), ORIM.decrypt(new byte[]{}, 51));
            return "";
        }
        String finalPath = path;
        if (!TextUtils.isEmpty(path) && !path.startsWith(StringDecoder.decode(new byte[]{}, 46)))
            finalPath = StringDecoder.decode(new byte[]{}, 166) + path;
        String finalDomain = domain;
        if (!domain.endsWith(StringDecoder.decode(new byte[]{}, 88))) {
            finalDomain = domain + StringDecoder.decode(new byte[]{}, 27);
        }
        String seed = "";
        if (regionSuffix.endsWith(ORIM.decrypt(new byte[]{}, 43)))
            seed = ORIM.decrypt(new byte[]{}, 123) + finalDomain + regionSuffix
                    + finalPath.substring(1, finalPath.length());
        else seed = StringDecoder.decode(new byte[]{}, 37) + finalDomain + regionSuffix + finalPath;
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 241), ORIM.decrypt(new byte[]{}, 37) + seed);
        return seed;
    }

    public static String getDeviceId() {
        String deviceId = SystemUtils.getMetaData(appContext, ORIM.decrypt(new byte[]{}, 201));
        if (TextUtils.isEmpty(deviceId)) {
            String keyPrefix = new String(unscramble(new byte[]{}, 112));
            deviceId = SystemUtils.getMetaData(appContext, keyPrefix + StringDecoder.decode(new byte[]{}, 236));
        }
        return TextUtils.isEmpty(deviceId) ? StringDecoder.decode(new byte[]{}, 241) : deviceId;
    }

    public static void setDomesticHost(String host) {
        domesticHost = host;
    }

    public static void setForeignHost(String host) {
        foreignHost = host;
    }

    private static boolean assetExists(String file) {
        String[] fileNames;
        AssetManager assets = appContext.getAssets();
        try {
            fileNames = assets.list("");
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].equals(file.trim())) return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Main entry to build a final URL.
     * @param context app context
     * @param shouldUseForeign overseas flag
     * @param domain domain label
     * @param path API path
     * @return resolved URL
     */
    public static String resolveUrl(Context context, boolean shouldUseForeign, String domain, String path) {
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }
        regionSuffix = resolveRegion(shouldUseForeign);
        return buildUrl(context, domain, path);
    }

    /**
     * Logic to resolve host/region strategy.
     * @param useOverseas whether the overseas flag is set
     * @return region string
     */
    private static String resolveRegion(boolean useOverseas) {
        String resolvedRegion;
        String loc = Locale.getDefault().getCountry();
        boolean isLocOverseas = false;

        if(!useOverseas) {
            resolvedRegion = ORIM.decrypt(new byte[]{}, 79);
        } else {
            if(!ORIM.decrypt(new byte[]{}, 70).equals(loc)){
                resolvedRegion = ORIM.decrypt(new byte[]{}, 151);
                isLocOverseas = true;
            } else {
                resolvedRegion = ORIM.decrypt(new byte[]{}, 79);
            }
        }

        if(!TextUtils.isEmpty(foreignHost) && isLocOverseas){
            resolvedRegion = foreignHost;
        }else if(!TextUtils.isEmpty(domesticHost)&& !isLocOverseas){
            resolvedRegion = domesticHost;
        } else {
            if(!hostsLoaded) {
                Pair<String, String> pair = fetchHostPair();
                if(pair != null) {
                    hostsLoaded = true;
                    primaryHost = pair.first;
                    secondaryHost = pair.second;
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 176) + primaryHost + StringDecoder.decode(new byte[]{}, 202) + secondaryHost);
                }
            }
            if(!TextUtils.isEmpty(secondaryHost) && isLocOverseas){
                resolvedRegion = secondaryHost;
            } else if(!TextUtils.isEmpty(primaryHost) && !isLocOverseas){
                resolvedRegion = primaryHost;
            }
        }

        return resolvedRegion;
    }
}
