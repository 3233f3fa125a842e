package app.links.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import app.asset.loader.AppLog2;
import app.asset.loader.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

import com.zc.dc.StringDecoder;

public class RemoteConfig {

    private final ChannelList channels;
    private final GroupList groups;
    private String primaryUrl;
    private String secondaryUrl;
    private final WeightList weightTables;
    private boolean enabled;
    private String appId;
    private String backupUrl;

    private static String rawJson = "";

    public static class WeightList extends ArrayList<WeightTable> {
        public WeightTable findWeightTable(String name) {
            for (int i = 0; i < this.size(); ++i) {
                WeightTable item = this.get(i);
                if (WeightTable.getNameOf(item).equalsIgnoreCase(name)) {
                    return item;
                }
            }
            return null;
        }
    }

    public static class WeightTable {
        private String name;
        private final ArrayList<Integer> weights = new ArrayList();
        private final ArrayList<String> values = new ArrayList();

        public String getName() {
            return this.name;
        }

        public boolean parse(JSONObject jsonObject) {
            this.name = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 75), "");
            try {
                JSONArray valueArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{111, 99, 105, 117, 48, 65, 61, 61, 10}, 57));
                for (int i = 0; i < valueArray.length(); i++) {
                    this.values.add(valueArray.getString(i));
                }
                if (jsonObject.has(ORIM.decrypt(new byte[]{}, 112))) {
                    JSONArray weightArray = jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, 125));
                    for (int i2 = 0; i2 < weightArray.length(); i2++) {
                        this.weights.add(weightArray.getInt(i2));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public ArrayList<String> getValueList() {
            return this.values;
        }

        public ArrayList<Integer> getWeightList() {
            return this.weights;
        }

        public static String getNameOf(WeightTable weightTable) {
            return weightTable.name;
        }

        public static ArrayList getValues(WeightTable weightTable) {
            return weightTable.values;
        }

        public static ArrayList getWeights(WeightTable weightTable) {
            return weightTable.weights;
        }
    }

    public static class ChannelList extends ArrayList<ChannelGroup> {
        public ChannelGroup findChannelByName(String groupName) {
            for (int i = 0; i < this.size(); ++i) {
                ChannelGroup group = this.get(i);
                if (ChannelGroup.getNameOf(group).equalsIgnoreCase(groupName)) {
                    return group;
                }
            }
            return null;
        }
    }

    public static class ChannelGroup {
        private String name;
        private String category;
        private String label;
        private final ArrayList<ChannelItem> items = new ArrayList();

        public String getName() {
            return this.name;
        }

        public boolean parse(JSONObject jsonObject) {
            this.name = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 74), "");
            this.label = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 193), "");
            this.category = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 111), "");
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, 140))) {
                try {
                    parseItems(jsonObject.getJSONArray(ORIM.decrypt(new byte[]{}, 112)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        public void parseItems(JSONArray channelArray) {
            for (int i = 0; i < channelArray.length(); i++) {
                try {
                    ChannelItem item = new ChannelItem();
                    ChannelItem.setKey(item, this.name);
                    if (item.parse(channelArray.getJSONObject(i))) {
                        this.items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public ChannelItem findItemById(String id) {
            if (this.items.size() > 0) {
                for (int i = 0; i < this.items.size(); ++i) {
                    ChannelItem item = this.items.get(i);
                    if (ChannelItem.getIdOf(item).equalsIgnoreCase(id)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public ChannelItem findItemByCategory(String category) {
            if (this.items.size() > 0) {
                for (int i = 0; i < this.items.size(); ++i) {
                    ChannelItem item = this.items.get(i);
                    if (ChannelItem.getUrlOf(item).equalsIgnoreCase(category)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public ArrayList<ChannelItem> getItems() {
            return this.items;
        }

        public ArrayList<ChannelItem> filterByCategory(String category) {
            ArrayList<ChannelItem> filteredItems = new ArrayList();
            if (!TextUtils.isEmpty(category)) {
                for (int i = 0; i < this.items.size(); ++i) {
                    ChannelItem item = this.items.get(i);
                    if (ChannelItem.getTypeOf(item).equalsIgnoreCase(category)) {
                        filteredItems.add(item);
                    }
                }
            }
            return filteredItems;
        }

        public ChannelItem findItemByKey(String key) {
            for (int i = 0; i < this.items.size(); ++i) {
                ChannelItem item = this.items.get(i);
                if (ChannelItem.getTypeOf(item).equalsIgnoreCase(key)) {
                    return item;
                }
            }
            return null;
        }

        public static String getNameOf(ChannelGroup group) {
            return group.name;
        }

        public String getCategory() {
            return this.category;
        }

        public String getLabel() {
            return this.label;
        }
    }

    public static class ChannelItem {
        private String key;
        private String id;
        private int priority;
        private String url;
        private int level;
        private String extra;
        private String type;
        private String title;

        public boolean parse(JSONObject jsonObject) {
            this.id = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 122), "");
            this.type = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 123), "");
            this.title = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 214), "");
            this.url = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 12), "");
            this.priority = JsonUtils.getInt(jsonObject, ORIM.decrypt(new byte[]{}, 15), -1);
            this.level = JsonUtils.getInt(jsonObject, ORIM.decrypt(new byte[]{}, 134), -1);
            this.extra = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 97), "");
            return true;
        }

        public String getId() {
            return this.id;
        }

        public String getUrl() {
            return this.url;
        }

        public String getTitle() {
            return this.title;
        }

        public void setExtra(String newExtra) {
            this.extra = newExtra;
        }

        public int getLevel() {
            return this.level;
        }

        public String getExtra() {
            return this.extra;
        }

        public int getPriority() {
            return this.priority;
        }

        public static String getIdOf(ChannelItem item) {
            return item.id;
        }

        public static String setKey(ChannelItem item, String key) {
            item.key = key;
            return key;
        }

        public static String getUrlOf(ChannelItem item) {
            return item.url;
        }

        public static String getTypeOf(ChannelItem item) {
            return item.type;
        }

        public static String getKeyOf(ChannelItem item) {
            return item.key;
        }

        public String getKey() {
            return this.key;
        }

        public String getType() {
            return this.type;
        }
    }

    public class GroupList extends ArrayList<ConfigGroup> {
        public ConfigGroup findGroupByType(String groupName) {
            for (int i = 0; i < this.size(); ++i) {
                ConfigGroup group = this.get(i);
                if (ConfigGroup.getNameOf(group).equalsIgnoreCase(groupName)) {
                    return group;
                }
            }
            return null;
        }
    }

    public static class ConfigGroup {
        private String key;
        private int weight;
        private String value;
        private String type;
        private final HashMap<String, String> attributes = new HashMap();
        private HashMap<String, String> nestedAttributes = null;
        private String[] parts = null;

        public String getKey() {
            return this.key;
        }

        public String getType() {
            return this.type;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean parse(JSONObject jsonObject) {
            this.key = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 155), "");
            this.type = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 201), "");
            this.value = JsonUtils.getString(jsonObject, StringDecoder.decode(new byte[]{}, 30), "");
            this.weight = JsonUtils.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 71), 100);
            String valueStr = JsonUtils.getString(jsonObject, ORIM.decrypt(new byte[]{}, 127), "");
            if (!TextUtils.isEmpty(valueStr)) {
                this.parts = valueStr.split(ORIM.decrypt(new byte[]{}, 17));
            }
            this.attributes.put(ORIM.decrypt(new byte[]{}, 15), this.key);
            this.attributes.put(StringDecoder.decode(new byte[]{}, 153), this.type);
            this.attributes.put(ORIM.decrypt(new byte[]{}, 232), this.value);
            this.attributes.put(StringDecoder.decode(new byte[]{}, 165), "" + this.weight);
            if (this.parts != null) {
                // rejoin the parts with a separator, dropping the trailing one
                String valueString = "";
                for (String part : this.parts) {
                    valueString += part;
                    valueString += ORIM.decrypt(new byte[]{}, 78);
                }
                valueString = valueString.substring(0, valueString.length() - 1);
                this.attributes.put(ORIM.decrypt(new byte[]{}, 166), valueString);
            }
            if (jsonObject.has(ORIM.decrypt(new byte[]{}, 118))) {
                try {
                    this.nestedAttributes = new HashMap();
                    JSONObject nestedObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, 82));
                    JSONArray names = nestedObject.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            this.nestedAttributes.put(names.getString(i), nestedObject.getString(names.getString(i)));
                            this.attributes.put(names.getString(i), nestedObject.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        public HashMap<String, String> getNestedAttributes() {
            return this.nestedAttributes;
        }

        public String getFirstPart() {
            return (this.parts == null || this.parts.length <= 0) ? this.value : this.parts[0];
        }

        public String getAttribute(String key) {
            return this.attributes.containsKey(key) ? this.attributes.get(key) : "";
        }

        public static String getValueOf(ConfigGroup configGroup) {
            return configGroup.value;
        }

        public static String getNameOf(ConfigGroup configGroup) {
            return configGroup.key;
        }

        public static int getWeightOf(ConfigGroup configGroup) {
            return configGroup.weight;
        }
    }

    public RemoteConfig() {
        this.channels = new ChannelList();
        this.groups = new GroupList();
        this.weightTables = new WeightList();
        this.enabled = false;
        this.appId = StringDecoder.decode(new byte[]{}, 171);
        this.backupUrl = "";
    }

    public String getAppId() {
        return this.appId;
    }

    public WeightList getWeightLists() {
        return this.weightTables;
    }

    public ChannelList getChannels() {
        return this.channels;
    }

    public GroupList getGroups() {
        return this.groups;
    }

    private boolean applyJson(String jsonData) {
        int channelCount = 0;
        int groupCount = 0;
        int weightListCount = 0;
        try {
            JSONObject rootObject = new JSONObject(jsonData);
            if (rootObject.has(StringDecoder.decode(new byte[]{}, 38))) {
                JSONArray channelArray = rootObject.getJSONArray(ORIM.decrypt(new byte[]{}, 175));
                channelCount = this.parseChannels(channelArray) ? 1 : 0;
            }
            if (rootObject.has(ORIM.decrypt(new byte[]{}, 186))) {
                JSONArray groupArray = rootObject.getJSONArray(StringDecoder.decode(new byte[]{}, 31));
                groupCount = this.parseGroups(groupArray) ? 1 : 0;
            }
            if (rootObject.has(ORIM.decrypt(new byte[]{}, 116))) {
                JSONArray weightListArray = rootObject.getJSONArray(StringDecoder.decode(new byte[]{}, 15));
                weightListCount = this.parseWeightLists(weightListArray) ? 1 : 0;
            }
            if (rootObject.has(StringDecoder.decode(new byte[]{}, 72))) {
                this.enabled = rootObject.getInt(StringDecoder.decode(new byte[]{}, 227)) == 1;
            }
            if (rootObject.has(ORIM.decrypt(new byte[]{}, 136))) {
                this.appId = rootObject.getString(StringDecoder.decode(new byte[]{}, 38));
            }
            if (rootObject.has(ORIM.decrypt(new byte[]{}, 3))) {
                this.backupUrl = rootObject.getString(StringDecoder.decode(new byte[]{}, 47));
            }
            if (rootObject.has(StringDecoder.decode(new byte[]{}, 153))) {
                this.primaryUrl = rootObject.getString(StringDecoder.decode(new byte[]{}, 54));
            }
            if (rootObject.has(StringDecoder.decode(new byte[]{}, 252))) {
                String configData = rootObject.getString(StringDecoder.decode(new byte[]{}, 107));
                if (!TextUtils.isEmpty(configData)) {
                    JSONObject configObject = new JSONObject(configData);
                    rawJson = configObject.optString(ORIM.decrypt(new byte[]{}, 126));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (channelCount == 0 || groupCount == 0) {
            return false;
        }
        return weightListCount != 0;
    }

    private boolean parseChannels(JSONArray channelArray) {
        this.channels.clear();
        for (int i = 0; i < channelArray.length(); i++) {
            try {
                ChannelGroup group = new ChannelGroup();
                if (group.parse(channelArray.getJSONObject(i))) {
                    this.channels.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return channelArray.length() > 0;
    }

    private boolean parseGroups(JSONArray groupArray) {
        this.groups.clear();
        for (int i = 0; i < groupArray.length(); i++) {
            try {
                ConfigGroup group = new ConfigGroup();
                if (group.parse(groupArray.getJSONObject(i))) {
                    this.groups.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return groupArray.length() > 0;
    }

    private boolean parseWeightLists(JSONArray weightListArray) {
        this.weightTables.clear();
        for (int i = 0; i < weightListArray.length(); i++) {
            try {
                WeightTable weightList = new WeightTable();
                if (weightList.parse(weightListArray.getJSONObject(i))) {
                    this.weightTables.add(weightList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return weightListArray.length() > 0;
    }

    public String getPrimaryUrl() {
        return this.primaryUrl;
    }

    public String getSecondaryUrl() {
        return this.secondaryUrl;
    }

    private static String readAssetFile(@NonNull Context context) {
        String fileName = ORIM.decrypt(new byte[]{}, 60);
        try {
            String[] files = context.getAssets().list("");
            boolean fileExists = false;
            if (files != null) {
                for (String file : files) {
                    if (file.equals(fileName)) {
                        fileExists = true;
                        break;
                    }
                }
            }
            if (fileExists) {
                InputStream inputStream = context.getAssets().open(fileName);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String readXmlFile(@NonNull Context context) {
        File xmlFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + ORIM.decrypt(new byte[]{}, 216));
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            FileInputStream inputStream = new FileInputStream(xmlFile);
            Element element = (Element) builderFactory.newDocumentBuilder().parse(inputStream).getDocumentElement()
                    .getElementsByTagName(StringDecoder.decode(new byte[]{}, 127)).item(0);
            if (element != null) {
                return element.getTextContent();
            }
        } catch (Exception e) {
            // a missing or unreadable file just means there is no stored config
        }
        return null;
    }

    public static RemoteConfig load(@NonNull Context context) {
        RemoteConfig primaryConfig = fromJson(readAssetFile(context));
        if (primaryConfig == null || !primaryConfig.enabled) {
            RemoteConfig secondaryConfig = fromJson(readXmlFile(context));
            if (secondaryConfig != null) {
                return secondaryConfig;
            }
        }
        return primaryConfig;
    }

    public static RemoteConfig fromJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        if (config.applyJson(content)) {
            config.secondaryUrl = content;
            return config;
        }
        return null;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getBackupUrl() {
        return this.backupUrl;
    }

    public ChannelItem findItem(String groupName, String itemId) {
        if (this.channels.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(itemId)) {
            for (int i = 0; i < this.channels.size(); i++) {
                if (this.channels.get(i) != null && ChannelGroup.getNameOf(this.channels.get(i)).toLowerCase().equals(groupName.toLowerCase())) {
                    return this.channels.get(i).findItemById(itemId);
                }
            }
            return null;
        }
        return null;
    }

    public ArrayList<ChannelItem> getChannelItems(String groupName, String category) {
        if (this.channels.size() > 0) {
            for (int i = 0; i < this.channels.size(); i++) {
                if (this.channels.get(i) != null && ChannelGroup.getNameOf(this.channels.get(i)).equals(groupName)) {
                    return this.channels.get(i).filterByCategory(category);
                }
            }
            return null;
        }
        return null;
    }

    public ArrayList<ChannelItem> getItemsByTypeAndKind(String typeName, String key, String subTypeName) {
        ArrayList<ChannelItem> items = collectItems(typeName);
        ArrayList<ChannelItem> filteredItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && ChannelItem.getKeyOf(items.get(i)).equalsIgnoreCase(key) && ChannelItem.getTypeOf(items.get(i)).equalsIgnoreCase(subTypeName)) {
                filteredItems.add(items.get(i));
            }
        }
        return filteredItems;
    }

    public ArrayList<ChannelItem> getItemsByType(String typeName, String key) {
        ArrayList<ChannelItem> items = collectItems(typeName);
        ArrayList<ChannelItem> filteredItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && ChannelItem.getKeyOf(items.get(i)).equalsIgnoreCase(key)) {
                filteredItems.add(items.get(i));
            }
        }
        return filteredItems;
    }

    public ArrayList<ChannelItem> collectItems(String groupType) {
        ArrayList<ChannelItem> items = new ArrayList<>();
        ConfigGroup group = this.groups.findGroupByType(groupType);
        if (group == null) {
            return items;
        }
        WeightTable weightTable = this.weightTables.findWeightTable(ConfigGroup.getValueOf(group));
        if (weightTable == null) {
            return items;
        }
        for (int i = 0; i < WeightTable.getValues(weightTable).size(); i++) {
            // each value is looked up in the first available channel group
            for (int j = 0; j < this.channels.size(); j++) {
                if (this.channels.get(j) != null) {
                    ChannelItem channelItem = this.channels.get(j).findItemByCategory((String) WeightTable.getValues(weightTable).get(i));
                    items.add(channelItem);
                    break;
                }
            }
        }
        return items;
    }

    public ChannelItem pickWeightedItem(String groupName) {
        ConfigGroup configGroup = this.groups.findGroupByType(groupName);
        if (configGroup == null) {
            return null;
        }
        // the group's weight is the chance, in percent, that anything is picked
        if (ConfigGroup.getWeightOf(configGroup) >= Math.random() * 100.0d) {
            WeightTable weightList = this.weightTables.findWeightTable(ConfigGroup.getValueOf(configGroup));
            if (weightList == null) {
                return null;
            }
            int valueIndex = 0;
            if (ConfigGroup.getValueOf(configGroup).contains(StringDecoder.decode(new byte[]{}, 196)) && WeightTable.getWeights(weightList).size() > 0) {
                int totalWeight = 0;
                for (int i = 0; i < WeightTable.getWeights(weightList).size(); i++) {
                    totalWeight += ((Integer) WeightTable.getWeights(weightList).get(i)).intValue();
                }
                double randomValue = Math.random() * totalWeight;
                int cumulativeWeight = 0;
                for (int i2 = 0; i2 < WeightTable.getWeights(weightList).size(); i2++) {
                    cumulativeWeight += ((Integer) WeightTable.getWeights(weightList).get(i2)).intValue();
                    if (cumulativeWeight >= randomValue) {
                        valueIndex = i2;
                        break;
                    }
                }
            }
            if (WeightTable.getValues(weightList).size() > valueIndex) {
                String value = (String) WeightTable.getValues(weightList).get(valueIndex);
                for (int j = 0; j < this.channels.size(); j++) {
                    if (this.channels.get(j) != null) {
                        return this.channels.get(j).findItemByCategory(value);
                    }
                }
            }
        }
        return null;
    }

    public static int loadSampleRate() {
        int sampleRate = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                sampleRate = configObject.optInt(ORIM.decrypt(new byte[]{}, 24));
                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 30), ORIM.decrypt(new byte[]{}, 215) + sampleRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sampleRate;
    }

    private static int delay;
    public static int loadDelay() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                delay = configObject.optInt(StringDecoder.decode(new byte[]{}, 30));
                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 133) + delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delay;
    }

    private static int timeout;

    public static int loadTimeout() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                timeout = configObject.optInt(ORIM.decrypt(new byte[]{}, 188));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 184), ORIM.decrypt(new byte[]{}, 133) + timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeout;
    }

    private static int frequency;

    public static int loadFrequency() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                frequency = configObject.optInt(StringDecoder.decode(new byte[]{}, 10));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 176) + frequency);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return frequency;
    }

    private static int interval;

    public static int loadInterval() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                interval = configObject.optInt(ORIM.decrypt(new byte[]{}, 26));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 54), ORIM.decrypt(new byte[]{}, 254) + interval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return interval;
    }

    private static int retryCount;
    public static int loadRetryCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                retryCount = configObject.optInt(ORIM.decrypt(new byte[]{}, 82));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 246), ORIM.decrypt(new byte[]{}, 198) + retryCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryCount;
    }

    private static int window;

    public static int loadWindow() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                window = configObject.optInt(StringDecoder.decode(new byte[]{}, 178));
                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 30) + window);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return window;
    }

    public static int loadQuota() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                quota = configObject.optInt(ORIM.decrypt(new byte[]{}, 72));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 73), ORIM.decrypt(new byte[]{}, 232) + quota);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return quota;
    }

    private static int quota;

    public static int loadBatchSize() {
        int batchSize = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                batchSize = configObject.optInt(StringDecoder.decode(new byte[]{}, 209));
                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 212) + batchSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return batchSize;
    }

    private static int limit;

    public static int loadMaxCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                limit = configObject.optInt(ORIM.decrypt(new byte[]{}, 144));
                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 247), ORIM.decrypt(new byte[]{}, 136) + limit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limit;
    }

    private static String token = "";

    public static String loadToken() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject configObject = new JSONObject(rawJson);
                token = configObject.optString(StringDecoder.decode(new byte[]{}, 112));
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 102) + token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }
}
