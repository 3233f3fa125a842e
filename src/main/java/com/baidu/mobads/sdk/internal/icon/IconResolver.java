/*
 * Answers ad-event requests for drawable resource ids. run receives an IOAdEvent, picks a lookup
 * method by comparing the event type with four keys, and passes it the name stored in the event's
 * data map. The chosen method turns that name into an R.drawable id by testing it against a fixed
 * sequence of keys. run then stores the id, or null when nothing matched, back into the same map
 * under a result key. Every key is built at call time by StringDecoder.decode or ORIM.decrypt from
 * an empty byte array and an integer, and StringKeys holds more such strings as public constants.
 */
package com.baidu.mobads.sdk.internal.icon;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.zc.dc.ORIM;

import java.util.Map;

import com.zc.dc.StringDecoder;

/**
 * Holds no fields, so one instance can serve any number of events; all the state of a request
 * travels in the event's data map, which run both reads and writes.
 */
public class IconResolver implements IOAdEventListener {

    /**
     * Tests the name against 84 keys from top to bottom and returns on the first key that equals
     * it, so the order of the blocks decides which drawable a name gets if more than one key
     * equals it. The return type is the boxed Integer so that null can mean no match, and each
     * R.drawable int is autoboxed on return. Every test builds its key anew, so a name that
     * matches nothing costs all 84 decoder calls before it reaches the final return.
     */
    private Integer resolveDrawable(String param) {
        // Each comparison calls equals on the freshly built key with param as the argument, so
        // param itself is never dereferenced in this method.
        if (StringDecoder.decode(new byte[]{}, 8).equals(param)) {
            return R.drawable.bd_bg_blur_white;
        }
        // StringDecoder.decode and ORIM.decrypt tests are interleaved; the decoder and the integer
        // together make up a block's key, so a block must keep both when it is moved or copied.
        if (ORIM.decrypt(new byte[]{}, 143).equals(param)) {
            return R.drawable.bd_bg_app_icon;
        }
        if (StringDecoder.decode(new byte[]{}, 0).equals(param)) {
            return R.drawable.bd_bg_hot_recommendation;
        }
        if (StringDecoder.decode(new byte[]{}, 2).equals(param)) {
            return R.drawable.bd_bg_black_round_rectangle;
        }
        if (StringDecoder.decode(new byte[]{}, 18).equals(param)) {
            return R.drawable.bd_bg_red_rect;
        }
        if (ORIM.decrypt(new byte[]{}, 242).equals(param)) {
            return R.drawable.bd_bg_red_circle;
        }
        if (ORIM.decrypt(new byte[]{}, 187).equals(param)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        }
        if (StringDecoder.decode(new byte[]{}, 18).equals(param)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        }
        if (StringDecoder.decode(new byte[]{}, 149).equals(param)) {
            return R.drawable.bd_ic_video_play;
        }
        if (ORIM.decrypt(new byte[]{}, 127).equals(param)) {
            return R.drawable.bd_ic_stars;
        }
        if (StringDecoder.decode(new byte[]{}, 27).equals(param)) {
            // The fallback drawables get no special treatment: their names must equal their keys
            // like any other, and a name that matches nothing yields null here, never a fallback
            // id.
            return R.drawable.bd_ic_fallback;
        }
        if (StringDecoder.decode(new byte[]{}, 142).equals(param)) {
            return R.drawable.bd_ic_guide_circle;
        }
        if (StringDecoder.decode(new byte[]{}, 193).equals(param)) {
            return R.drawable.bd_ic_guide_finger;
        }
        if (ORIM.decrypt(new byte[]{}, 94).equals(param)) {
            return R.drawable.bd_ic_white_play;
        }
        if (ORIM.decrypt(new byte[]{}, 194).equals(param)) {
            return R.drawable.bd_ic_white_pause;
        }
        if (ORIM.decrypt(new byte[]{}, 200).equals(param)) {
            return R.drawable.bd_ic_white_apo;
        }
        if (StringDecoder.decode(new byte[]{}, 164).equals(param)) {
            return R.drawable.bd_ic_white_dl;
        }
        if (StringDecoder.decode(new byte[]{}, 85).equals(param)) {
            return R.drawable.bd_ic_white_link;
        }
        if (StringDecoder.decode(new byte[]{}, 187).equals(param)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        }
        if (StringDecoder.decode(new byte[]{}, 103).equals(param)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        }
        if (ORIM.decrypt(new byte[]{}, 149).equals(param)) {
            return R.drawable.bd_ic_black_cross;
        }
        if (ORIM.decrypt(new byte[]{}, 192).equals(param)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        }
        // Adding a drawable means adding one more if-block that returns it, placed anywhere before
        // the final return, with a key built by one of the same two decoder calls.
        if (StringDecoder.decode(new byte[]{}, 112).equals(param)) {
            return R.drawable.bd_rsp_big_red_heart;
        }
        if (ORIM.decrypt(new byte[]{}, 187).equals(param)) {
            return R.drawable.bd_rsp_small_red_heart;
        }
        if (StringDecoder.decode(new byte[]{}, 73).equals(param)) {
            return R.drawable.bd_ic_gray_cross;
        }
        if (ORIM.decrypt(new byte[]{}, 22).equals(param)) {
            return R.drawable.bd_ic_light_gray_cross;
        }
        if (StringDecoder.decode(new byte[]{}, 128).equals(param)) {
            return R.drawable.bd_ic_white_cross;
        }
        if (StringDecoder.decode(new byte[]{}, 245).equals(param)) {
            return R.drawable.bd_ic_gray_complaints;
        }
        if (ORIM.decrypt(new byte[]{}, 25).equals(param)) {
            return R.drawable.bd_ic_gray_low_quality;
        }
        if (StringDecoder.decode(new byte[]{}, 183).equals(param)) {
            return R.drawable.bd_ic_gray_repeat;
        }
        if (StringDecoder.decode(new byte[]{}, 68).equals(param)) {
            return R.drawable.bd_ic_gray_unlike;
        }
        if (StringDecoder.decode(new byte[]{}, 116).equals(param)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        }
        if (ORIM.decrypt(new byte[]{}, 92).equals(param)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        }
        if (ORIM.decrypt(new byte[]{}, 39).equals(param)) {
            return R.drawable.bd_ic_white_shake_gesture;
        }
        if (ORIM.decrypt(new byte[]{}, 5).equals(param)) {
            return R.drawable.bd_ic_arrow_up;
        }
        if (StringDecoder.decode(new byte[]{}, 77).equals(param)) {
            return R.drawable.bd_ic_blue_no_ad;
        }
        if (ORIM.decrypt(new byte[]{}, 72).equals(param)) {
            return R.drawable.bd_ic_fallback_gray;
        }
        if (StringDecoder.decode(new byte[]{}, 13).equals(param)) {
            return R.drawable.bd_ic_gift_box;
        }
        if (StringDecoder.decode(new byte[]{}, 133).equals(param)) {
            return R.drawable.bd_ic_gift_ribbon;
        }
        if (ORIM.decrypt(new byte[]{}, 60).equals(param)) {
            return R.drawable.bd_ic_gold_star;
        }
        if (StringDecoder.decode(new byte[]{}, 236).equals(param)) {
            return R.drawable.bd_ic_gray_left_quot;
        }
        if (ORIM.decrypt(new byte[]{}, 156).equals(param)) {
            return R.drawable.bd_ic_gray_right_quot;
        }
        if (ORIM.decrypt(new byte[]{}, 159).equals(param)) {
            return R.drawable.bd_ic_gray_star;
        }
        if (StringDecoder.decode(new byte[]{}, 64).equals(param)) {
            return R.drawable.bd_ic_half_gold_star;
        }
        if (StringDecoder.decode(new byte[]{}, 59).equals(param)) {
            return R.drawable.bd_ic_orange_cross;
        }
        if (StringDecoder.decode(new byte[]{}, 20).equals(param)) {
            return R.drawable.bd_ic_twist_phone;
        }
        if (ORIM.decrypt(new byte[]{}, 201).equals(param)) {
            return R.drawable.bd_ic_white_ad_logo;
        }
        if (ORIM.decrypt(new byte[]{}, 80).equals(param)) {
            return R.drawable.bd_ic_white_answer_error;
        }
        if (ORIM.decrypt(new byte[]{}, 133).equals(param)) {
            return R.drawable.bd_ic_white_answer_right;
        }
        if (StringDecoder.decode(new byte[]{}, 152).equals(param)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        }
        // Blocks are not grouped by decoder or by integer, so finding the drawable for a given key
        // means scanning the whole chain rather than looking in one section.
        if (ORIM.decrypt(new byte[]{}, 8).equals(param)) {
            return R.drawable.bd_ic_black_arrow_left;
        }
        if (ORIM.decrypt(new byte[]{}, 96).equals(param)) {
            return R.drawable.bd_ic_black_three_points;
        }
        if (StringDecoder.decode(new byte[]{}, 206).equals(param)) {
            return R.drawable.bd_ic_gray_ad;
        }
        if (ORIM.decrypt(new byte[]{}, 56).equals(param)) {
            return R.drawable.bd_ic_gray_ad_logo;
        }
        if (ORIM.decrypt(new byte[]{}, 157).equals(param)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        }
        if (ORIM.decrypt(new byte[]{}, 4).equals(param)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        }
        if (StringDecoder.decode(new byte[]{}, 132).equals(param)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        }
        if (StringDecoder.decode(new byte[]{}, 133).equals(param)) {
            return R.drawable.bd_ic_gray_logo;
        }
        if (StringDecoder.decode(new byte[]{}, 118).equals(param)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        }
        if (StringDecoder.decode(new byte[]{}, 106).equals(param)) {
            return R.drawable.bd_ic_slide_arrow_point;
        }
        if (StringDecoder.decode(new byte[]{}, 255).equals(param)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 238).equals(param)) {
            return R.drawable.bd_ic_white_arrow_left;
        }
        if (ORIM.decrypt(new byte[]{}, 133).equals(param)) {
            return R.drawable.bd_ic_white_arrow_right;
        }
        if (ORIM.decrypt(new byte[]{}, 3).equals(param)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        }
        if (ORIM.decrypt(new byte[]{}, 10).equals(param)) {
            return R.drawable.bd_ic_white_bqt_logo;
        }
        if (StringDecoder.decode(new byte[]{}, 244).equals(param)) {
            return R.drawable.bd_ic_white_comments;
        }
        if (ORIM.decrypt(new byte[]{}, 71).equals(param)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        }
        if (StringDecoder.decode(new byte[]{}, 139).equals(param)) {
            return R.drawable.bd_ic_white_finger_shadow;
        }
        if (StringDecoder.decode(new byte[]{}, 40).equals(param)) {
            return R.drawable.bd_ic_white_logo;
        }
        if (ORIM.decrypt(new byte[]{}, 27).equals(param)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 212).equals(param)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        }
        if (ORIM.decrypt(new byte[]{}, 195).equals(param)) {
            return R.drawable.bd_ic_white_replay;
        }
        if (StringDecoder.decode(new byte[]{}, 251).equals(param)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        }
        // The six speed drawables are separate blocks rather than one computed name, so each
        // playback speed needs its own key and its own return here.
        if (ORIM.decrypt(new byte[]{}, 157).equals(param)) {
            return R.drawable.bd_ic_white_speed075;
        }
        if (ORIM.decrypt(new byte[]{}, 136).equals(param)) {
            return R.drawable.bd_ic_white_speed100;
        }
        if (StringDecoder.decode(new byte[]{}, 238).equals(param)) {
            return R.drawable.bd_ic_white_speed125;
        }
        if (ORIM.decrypt(new byte[]{}, 23).equals(param)) {
            return R.drawable.bd_ic_white_speed150;
        }
        if (StringDecoder.decode(new byte[]{}, 233).equals(param)) {
            return R.drawable.bd_ic_white_speed175;
        }
        if (ORIM.decrypt(new byte[]{}, 239).equals(param)) {
            return R.drawable.bd_ic_white_speed200;
        }
        if (StringDecoder.decode(new byte[]{}, 153).equals(param)) {
            return R.drawable.bd_ic_white_three_points;
        }
        if (ORIM.decrypt(new byte[]{}, 115).equals(param)) {
            return R.drawable.bd_ic_white_voice;
        }
        if (StringDecoder.decode(new byte[]{}, 45).equals(param)) {
            return R.drawable.bd_ic_white_voice_mute;
        }
        if (StringDecoder.decode(new byte[]{}, 83).equals(param)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        }
        if (ORIM.decrypt(new byte[]{}, 39).equals(param)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }

        // Reached only when no key equals param; run stores this null in the map in the same way
        // it stores a real id.
        return null;
    }

    private Integer resolveBannerIcon(String drawableName) {
        return null;
    }

    private Integer resolveVideoIcon(String drawableName) {
        return null;
    }

    private Integer resolveAdIcon(String drawableName) {
        return null;
    }


    // Looks up the resource id for the name in the event data and writes it back into the same map.
    @Override
    public void run(IOAdEvent oAdEvent) {
        // A null event is ignored entirely, so nothing is written to any map in that case.
        if (oAdEvent != null) {
            String type = oAdEvent.getType();
            // The same map reference is used for input and output, so the caller sees the result
            // by reading this map after run returns.
            Map<String, Object> eventData = oAdEvent.getData();
            // The name is read before the type is tested, so it is fetched even for a type that no
            // branch handles. The cast requires the entry to be a String or absent; an absent
            // entry gives a null name, which is passed on unchanged.
            String drawableName = (String) eventData.get(ORIM.decrypt(new byte[]{}, 247));

            // Starts as null so that a type equal to none of the four keys still ends with null
            // being written below.
            Integer result = null;
            // The four type tests are exclusive and checked in order; only this first branch
            // reaches the drawable table above.
            if (StringDecoder.decode(new byte[]{}, 107).equals(type)) {
                result = resolveDrawable(drawableName);
            } else if (StringDecoder.decode(new byte[]{}, 178).equals(type)) {
                // The other three branches hand the same name to their own resolvers and store
                // whatever comes back, so a change inside those resolvers changes what lands in
                // the map without any change here.
                result = resolveBannerIcon(drawableName);
            } else if (StringDecoder.decode(new byte[]{}, 144).equals(type)) {
                result = resolveVideoIcon(drawableName);
            } else if (ORIM.decrypt(new byte[]{}, 59).equals(type)) {
                result = resolveAdIcon(drawableName);
            }

            // The put runs for every non-null event, whatever branch was taken, so any earlier
            // value under this result key is replaced, by null when nothing matched.
            eventData.put(StringDecoder.decode(new byte[]{}, 56), result);
        }
    }

    /**
     * Public constants built by the same two decoders. As a static nested class, its 84 fields are
     * computed once, when StringKeys is first used, not when IconResolver is loaded or an event is
     * run.
     */
    public static class StringKeys {

        public final static String stringKey1 = ORIM.decrypt(new byte[]{}, 231);
        /**
         * Several constants use the same call and integer as a key in resolveDrawable; for
         * example, this one repeats StringDecoder.decode with 152, the test that returns the white
         * cross-in-circle drawable.
         */
        public final static String stringKey2 = StringDecoder.decode(new byte[]{}, 152);
        public final static String stringKey3 = StringDecoder.decode(new byte[]{}, 48);
        public final static String stringKey4 = StringDecoder.decode(new byte[]{}, 47);
        public final static String stringKey5 = ORIM.decrypt(new byte[]{}, 246);
        public final static String stringKey6 = StringDecoder.decode(new byte[]{}, 34);
        public final static String stringKey7 = ORIM.decrypt(new byte[]{}, 84);
        public final static String stringKey8 = ORIM.decrypt(new byte[]{}, 189);
        public final static String stringKey9 = StringDecoder.decode(new byte[]{}, 116);
        public final static String stringKey10 = StringDecoder.decode(new byte[]{}, 141);
        public final static String stringKey11 = StringDecoder.decode(new byte[]{}, 191);
        public final static String stringKey12 = StringDecoder.decode(new byte[]{}, 149);
        public final static String stringKey13 = StringDecoder.decode(new byte[]{}, 164);
        public final static String stringKey14 = ORIM.decrypt(new byte[]{}, 190);
        public final static String stringKey15 = ORIM.decrypt(new byte[]{}, 32);
        public final static String stringKey16 = ORIM.decrypt(new byte[]{}, 169);
        public final static String stringKey17 = StringDecoder.decode(new byte[]{}, 92);
        public final static String stringKey18 = StringDecoder.decode(new byte[]{}, 163);
        public final static String stringKey19 = ORIM.decrypt(new byte[]{}, 90);
        public final static String stringKey20 = ORIM.decrypt(new byte[]{}, 22);
        public final static String stringKey21 = ORIM.decrypt(new byte[]{}, 37);
        public final static String stringKey22 = StringDecoder.decode(new byte[]{}, 32);
        public final static String stringKey23 = StringDecoder.decode(new byte[]{}, 239);
        public final static String stringKey24 = ORIM.decrypt(new byte[]{}, 11);
        public final static String stringKey25 = ORIM.decrypt(new byte[]{}, 78);
        public final static String stringKey26 = StringDecoder.decode(new byte[]{}, 6);
        public final static String stringKey27 = StringDecoder.decode(new byte[]{}, 131);
        public final static String stringKey28 = StringDecoder.decode(new byte[]{}, 156);
        public final static String stringKey29 = StringDecoder.decode(new byte[]{}, 132);
        public final static String stringKey30 = ORIM.decrypt(new byte[]{}, 129);
        public final static String stringKey31 = StringDecoder.decode(new byte[]{}, 77);
        public final static String stringKey32 = StringDecoder.decode(new byte[]{}, 255);
        public final static String stringKey33 = StringDecoder.decode(new byte[]{}, 207);
        public final static String stringKey34 = StringDecoder.decode(new byte[]{}, 186);
        public final static String stringKey35 = StringDecoder.decode(new byte[]{}, 249);
        public final static String stringKey36 = StringDecoder.decode(new byte[]{}, 73);
        public final static String stringKey37 = ORIM.decrypt(new byte[]{}, 46);
        public final static String stringKey38 = ORIM.decrypt(new byte[]{}, 204);
        public final static String stringKey39 = StringDecoder.decode(new byte[]{}, 162);
        public final static String stringKey40 = StringDecoder.decode(new byte[]{}, 209);
        public final static String stringKey41 = ORIM.decrypt(new byte[]{}, 198);
        public final static String stringKey42 = ORIM.decrypt(new byte[]{}, 132);
        public final static String stringKey43 = StringDecoder.decode(new byte[]{}, 5);
        public final static String stringKey44 = ORIM.decrypt(new byte[]{}, 78);
        public final static String stringKey45 = StringDecoder.decode(new byte[]{}, 68);
        public final static String stringKey46 = ORIM.decrypt(new byte[]{}, 41);
        public final static String stringKey47 = ORIM.decrypt(new byte[]{}, 194);
        public final static String stringKey48 = ORIM.decrypt(new byte[]{}, 49);
        public final static String stringKey49 = StringDecoder.decode(new byte[]{}, 177);
        public final static String stringKey50 = ORIM.decrypt(new byte[]{}, 224);
        public final static String stringKey51 = StringDecoder.decode(new byte[]{}, 154);
        public final static String stringKey52 = ORIM.decrypt(new byte[]{}, 33);
        public final static String stringKey53 = ORIM.decrypt(new byte[]{}, 48);
        public final static String stringKey54 = StringDecoder.decode(new byte[]{}, 90);
        public final static String stringKey55 = ORIM.decrypt(new byte[]{}, 27);
        public final static String stringKey56 = StringDecoder.decode(new byte[]{}, 125);
        public final static String stringKey57 = ORIM.decrypt(new byte[]{}, 2);
        public final static String stringKey58 = StringDecoder.decode(new byte[]{}, 137);
        public final static String stringKey59 = StringDecoder.decode(new byte[]{}, 195);
        public final static String stringKey60 = ORIM.decrypt(new byte[]{}, 168);
        public final static String stringKey61 = ORIM.decrypt(new byte[]{}, 85);
        public final static String stringKey62 = StringDecoder.decode(new byte[]{}, 150);
        public final static String stringKey63 = StringDecoder.decode(new byte[]{}, 226);
        public final static String stringKey64 = StringDecoder.decode(new byte[]{}, 162);
        public final static String stringKey65 = ORIM.decrypt(new byte[]{}, 255);
        public final static String stringKey66 = ORIM.decrypt(new byte[]{}, 223);
        public final static String stringKey67 = ORIM.decrypt(new byte[]{}, 244);
        public final static String stringKey68 = ORIM.decrypt(new byte[]{}, 166);
        public final static String stringKey69 = ORIM.decrypt(new byte[]{}, 136);
        public final static String stringKey70 = ORIM.decrypt(new byte[]{}, 77);
        public final static String stringKey71 = ORIM.decrypt(new byte[]{}, 114);
        public final static String stringKey72 = StringDecoder.decode(new byte[]{}, 61);
        public final static String stringKey73 = ORIM.decrypt(new byte[]{}, 148);
        public final static String stringKey74 = ORIM.decrypt(new byte[]{}, 50);
        public final static String stringKey75 = StringDecoder.decode(new byte[]{}, 233);
        public final static String stringKey76 = StringDecoder.decode(new byte[]{}, 243);
        public final static String stringKey77 = StringDecoder.decode(new byte[]{}, 73);
        public final static String stringKey78 = StringDecoder.decode(new byte[]{}, 38);
        public final static String stringKey79 = ORIM.decrypt(new byte[]{}, 220);
        public final static String stringKey80 = ORIM.decrypt(new byte[]{}, 32);
        public final static String stringKey81 = StringDecoder.decode(new byte[]{}, 162);
        public final static String stringKey82 = ORIM.decrypt(new byte[]{}, 113);
        public final static String stringKey83 = ORIM.decrypt(new byte[]{}, 129);
        /**
         * Built by the same ORIM.decrypt call with 247 that run uses to read the name from the
         * event data, so it yields the key run reads the name under, as long as that call returns
         * the same string for the same input.
         */
        public final static String stringKey84 = ORIM.decrypt(new byte[]{}, 247);
    }
}
