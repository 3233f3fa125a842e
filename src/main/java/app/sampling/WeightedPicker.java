/*
 * Picks one entry from a JSON object holding two parallel arrays, one of item objects and one of
 * integer weights, with a chance proportional to each weight. The chosen item's two integer fields
 * come back as a Pair, with -1 for any field that is absent, and -1 for both when the arrays are
 * empty or any parsing step throws.
 */
package app.sampling;

import android.util.Pair;

import com.zc.dc.ORIM;

import java.util.Random;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {
    public static Pair<Integer, Integer> pickWeighted(String jsonConfig) {
        int positionId = -1;
        int referId = -1;

        try {
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 44) + jsonConfig);
            JSONObject config = new JSONObject(jsonConfig);
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 221) + config);
            JSONArray itemsArray = config.optJSONArray(StringDecoder.decode(new byte[]{}, 124));
            JSONArray weightsArray = config.optJSONArray(StringDecoder.decode(new byte[]{}, 252));

            // Mismatched lengths throw into the catch below, so the method returns (-1, -1); a
            // missing array makes optJSONArray return null, and the resulting exception is caught
            // the same way.
            if (weightsArray.length() != itemsArray.length()) {
                throw new Exception(ORIM.decrypt(new byte[]{}, 122));
            }

            if (itemsArray.length() == 0) {
                return new Pair<>(-1, -1);
            }

            // A single item is returned without reading the weights, so its weight may be zero or
            // negative.
            if (itemsArray.length() == 1) {
                JSONObject item = itemsArray.getJSONObject(0);
                positionId = item.optInt(ORIM.decrypt(new byte[]{}, 44), -1);
                referId = item.optInt(ORIM.decrypt(new byte[]{}, 166), -1);
                return new Pair<>(positionId, referId);
            }

            int totalWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            // nextInt throws when totalWeight is not positive, for example when every weight is
            // zero, which also ends in (-1, -1).
            int weightItem = new Random().nextInt(totalWeight);

            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 58) + totalWeight);
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 144), ORIM.decrypt(new byte[]{}, 166) + weightItem);

            // 累加权重, 落入区间的条目即为选中项
            int others = 0, iterator = 0;
            // Example: weights 2, 3, 5 give a total of 10, and a draw of 4 passes the running sums
            // 2 and then 5, so index 1 is chosen; it covers the draws 2 to 4.
            while (iterator < weightsArray.length()) {
                others = others + weightsArray.getInt(iterator);
                if (weightItem < others) {
                    JSONObject item = itemsArray.getJSONObject(iterator);
                    positionId = item.optInt(ORIM.decrypt(new byte[]{}, 10), -1);
                    referId = item.optInt(ORIM.decrypt(new byte[]{}, 226), -1);

                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 152), ORIM.decrypt(new byte[]{}, 254) + positionId);
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 104) + referId);

                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 186), ORIM.decrypt(new byte[]{}, 146) + iterator);
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 250) + weightsArray.getInt(iterator));
                    break;
                }
                iterator++;
            }

        } catch (Exception t) {
            AppLog2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 104), ORIM.decrypt(new byte[]{}, 9) + t.getMessage(), t);
        }

        // If the loop never breaks, which can only happen with negative weights, both values stay
        // -1.
        return new Pair<>(positionId, referId);
    }
}
