package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

// Stand-in for the Kuaishou commercial logger's log record under its short name c: an id and the record's
// JSON text (toString). c.a builds one: Sn() a real-time record, So() a normal one; b() sets the business and
// sub-business types, hJ() the tag, hI() the scene, z() the message, Sp() makes the record.
public final class c {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    private c(a builder) {
        try {
            json.put("id", id);
            json.put("realtime", builder.realtime);
            json.put("business", String.valueOf(builder.business));
            json.put("subBusiness", String.valueOf(builder.subBusiness));
            json.put("tag", builder.tag);
            json.put("scene", builder.scene);
            json.put("msg", builder.msg);
            json.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
    }

    public String Sh() {
        return id;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static final class a {
        private final boolean realtime;
        private BusinessType business;
        private SubBusinessType subBusiness;
        private String tag;
        private String scene;
        private JSONObject msg;

        private a(boolean realtime) {
            this.realtime = realtime;
        }

        public static a Sn() {
            return new a(true);
        }

        public static a So() {
            return new a(false);
        }

        public a b(BusinessType type) {
            business = type;
            return this;
        }

        public a b(SubBusinessType type) {
            subBusiness = type;
            return this;
        }

        public a hJ(String value) {
            tag = value;
            return this;
        }

        public a hI(String value) {
            scene = value;
            return this;
        }

        public a z(JSONObject value) {
            msg = value;
            return this;
        }

        public c Sp() {
            return new c(this);
        }
    }
}
