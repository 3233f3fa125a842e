/*
 * Describes, as JSON-mapped data, values and calls to build by reflection: ReflectSpec holds a
 * key, a call spec and a parent, CallSpec names a method and its argument specs, and ValueSpec
 * turns into a real object. A ValueSpec with a value or item type is parsed from text into a boxed
 * number, boolean, string or list. Otherwise an instance of className is created and each child
 * spec fills one of its fields, recursively. Failures are logged and give null or a partly filled
 * object instead of throwing.
 */
package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.O0000;

@KsJson
public class ReflectSpec extends ResponseModel {
    public static final String TAG = O0000.O0000(new byte[]{}, 139) + ReflectSpec.class.getSimpleName();
    public boolean enabled;

    public String key;

    public String label;

    @NonNull
    public String description;

    public CallSpec call;

    public Object value;

    public ReflectSpec parent;

    public final boolean isBlank() {
        // Blank only when value and every text field are empty and the call and the whole parent
        // chain are blank too; enabled is not checked.
        return value == null && TextUtils.isEmpty(key) && TextUtils.isEmpty(label) && TextUtils.isEmpty(description)
                && (call == null || call.isBlank()) && (parent == null || parent.isBlank());
    }

    @KsJson
    public static class CallSpec extends ResponseModel {
        public String name;

        public boolean isStatic;

        public List<ValueSpec> args;

        public Object[] argValues;

        public final boolean isBlank() {
            // argValues is only checked for null, so an empty array counts as not blank.
            return TextUtils.isEmpty(name) && (args == null || args.isEmpty()) && argValues == null;
        }

        public final Object[] collectArgValues() {
            // Returns null, not an empty array, when there are no args; values are rebuilt from
            // args on every call and not stored in the argValues field.
            if (args == null || args.isEmpty()) {
                return null;
            }
            Object[] argValues = new Object[args.size()];
            for (int i = 0; i < args.size(); i++) {
                argValues[i] = args.get(i).getValue();
            }
            return argValues;
        }
    }

    @KsJson
    public static class ValueSpec extends ResponseModel {
        public String valueType;

        public String valueText;

        public String itemType;

        public List<String> itemTexts;

        public String className;

        public List<ValueSpec> children = new ArrayList<>();

        public String fieldName;

        /**
         * Replaced with a new list each time resolveList builds one.
         */
        public List<Object> listValue;

        /**
         * Set by the parent's createObject before this spec is resolved; the parent object whose
         * field fieldName receives this value.
         */
        public Object target;

        // Typed values are parsed from text; otherwise an instance of className is created and its fields filled.
        public final Object getValue() {
            // A non-empty itemType alone is also enough to take the parsing path.
            if (!TextUtils.isEmpty(valueType) || !TextUtils.isEmpty(itemType)) {
                return resolveList();
            }
            return createObject();
        }

        private Object createObject() {
            Object target = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, O0000.O0000(new byte[]{}, 110));
                    return null;
                }
                target = ReflectUtils.newInstance(className);
                Logger2.d(TAG, O0000.O0000(new byte[]{}, 2) + className + O0000.O0000(new byte[]{}, 112) + target);
                if (children != null && !children.isEmpty()) {
                    for (ValueSpec child : children) {
                        child.target = target;
                        Logger2.d(TAG, O0000.O0000(new byte[]{}, 192) + child.target);
                        // A failing child is logged and skipped, so the object is still returned
                        // with its other fields set.
                        try {
                            Object childValue = child.getValue();
                            ReflectUtils.setField(child.target, child.fieldName, childValue);
                        } catch (Exception e) {
                            Logger2.d(TAG, app.base.common.core.support.log.Logger2.stackTraceOf(e));
                        }
                    }
                }
            } catch (Exception e) {
                // If instantiation fails, target stays null and null is returned.
                Logger2.d(TAG, app.base.common.core.support.log.Logger2.stackTraceOf(e));
            }
            Logger2.d(TAG, O0000.O0000(new byte[]{}, 227) + target);
            return target;
        }

        private Object resolveList() {
            // Without itemType, a single value is parsed from valueType and valueText.
            if (TextUtils.isEmpty(itemType)) {
                return parseValue(valueType, valueText);
            }
            listValue = new ArrayList<>();
            for (String elementText : itemTexts) {
                Object element = parseValue(itemType, elementText);
                // Elements that parse to null are dropped, so the list can be shorter than
                // itemTexts: with itemType java.lang.Integer and texts "1", "x", "3", parseInt
                // fails on "x" and the result is [1, 3].
                if (element != null) {
                    listValue.add(element);
                }
            }
            return listValue;
        }

        private static Object parseValue(String type, String text) {
            Object value = null;
            try {
                // type must be a fully qualified name such as java.lang.Integer; any class other
                // than the six below gives null. Boolean.parseBoolean never throws and gives false
                // for anything but "true" in any case.
                Class<?> clazz = Class.forName(type);
                if (clazz == Integer.class) {
                    value = Integer.parseInt(text);
                } else if (clazz == Long.class) {
                    value = Long.parseLong(text);
                } else if (clazz == Float.class) {
                    value = Float.parseFloat(text);
                } else if (clazz == Boolean.class) {
                    value = Boolean.parseBoolean(text);
                } else if (clazz == Double.class) {
                    value = Double.parseDouble(text);
                } else if (clazz == String.class) {
                    value = text;
                }
            } catch (Exception e) {
                Logger2.w(TAG, app.base.common.core.support.log.Logger2.stackTraceOf(e));
            }
            return value;
        }
    }
}
