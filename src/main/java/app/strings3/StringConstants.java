/*
 * Holds 126 public static String fields, constant001 through constant126, and each is set by one
 * call to ORIM.decrypt or StringDecoder.decode with a byte array and an int. The JVM runs these
 * initializers once, in textual order, when the class is first initialized. The first read of any
 * one field therefore runs every call in the file. The class has no methods, and callers read the
 * fields by name.
 */
package app.strings3;

import com.zc.dc.ORIM;
import com.zc.dc.StringDecoder;

/**
 * String constants held in encoded form and decoded when the class is loaded.
 */
public class StringConstants {

    /**
     * Unlike the rest, this field is not final, so any code can reassign it after loading. Readers
     * then see whichever write came last, and another thread may not see a later write without
     * synchronization.
     */
    public static String constant001 = ORIM.decrypt(new byte[]{}, 14);

    /**
     * Also non-final. The same int, 201, is passed at constant067, but there it goes to
     * StringDecoder.decode rather than ORIM.decrypt, so the two lines make different calls.
     */
    public static String constant002 = ORIM.decrypt(new byte[]{}, 201);

    /**
     * This is the first final field. Its initializer is a method call, so it is not a compile-time
     * constant, and javac does not inline it into other classes. Each outside read goes through
     * this class and triggers its initialization. For the same reason, none of these fields can
     * serve as a switch case label or an annotation value.
     */
    public static final String constant003 = StringDecoder.decode(new byte[]{}, 155);

    public static final String constant004 = StringDecoder.decode(new byte[]{}, 85);

    /**
     * ORIM.decrypt and StringDecoder.decode are interleaved with no ordering rule. Each int
     * belongs to the method it is passed to, so moving a line to the other method changes the call
     * itself.
     */
    public static final String constant005 = ORIM.decrypt(new byte[]{}, 182);

    /**
     * If any initializer here throws, the whole class fails to initialize with
     * ExceptionInInitializerError. Later attempts to use the class then throw
     * NoClassDefFoundError, so one failing entry makes every constant in the file unreachable.
     */
    public static final String constant006 = StringDecoder.decode(new byte[]{}, 143);

    public static final String constant007 = StringDecoder.decode(new byte[]{}, 50);

    public static final String constant008 = StringDecoder.decode(new byte[]{}, 82);

    public static final String constant009 = StringDecoder.decode(new byte[]{}, 131);

    public static final String constant010 = ORIM.decrypt(new byte[]{}, 167);

    public static final String constant011 = ORIM.decrypt(new byte[]{}, 157);

    public static final String constant012 = ORIM.decrypt(new byte[]{}, 76);

    public static final String constant013 = StringDecoder.decode(new byte[]{}, 234);

    public static final String constant014 = StringDecoder.decode(new byte[]{}, 222);

    public static final String constant015 = StringDecoder.decode(new byte[]{}, 59);

    public static final String constant016 = ORIM.decrypt(new byte[]{}, 116);

    public static final String constant017 = StringDecoder.decode(new byte[]{}, 69);

    public static final String constant018 = ORIM.decrypt(new byte[]{}, 4);

    public static final String constant019 = StringDecoder.decode(new byte[]{}, 140);

    public static final String constant020 = StringDecoder.decode(new byte[]{}, 230);

    public static final String constant021 = ORIM.decrypt(new byte[]{}, 183);

    public static final String constant022 = ORIM.decrypt(new byte[]{}, 252);

    public static final String constant023 = ORIM.decrypt(new byte[]{}, 122);

    public static final String constant024 = StringDecoder.decode(new byte[]{}, 190);

    /**
     * No initializer reads another field of this class. Line order decides only the order in which
     * the calls run.
     */
    public static final String constant025 = ORIM.decrypt(new byte[]{}, 9);

    public static final String constant026 = StringDecoder.decode(new byte[]{}, 113);

    public static final String constant027 = ORIM.decrypt(new byte[]{}, 246);

    public static final String constant028 = StringDecoder.decode(new byte[]{}, 112);

    public static final String constant029 = ORIM.decrypt(new byte[]{}, 202);

    public static final String constant030 = ORIM.decrypt(new byte[]{}, 203);

    public static final String constant031 = ORIM.decrypt(new byte[]{}, 11);

    public static final String constant032 = StringDecoder.decode(new byte[]{}, 14);

    public static final String constant033 = StringDecoder.decode(new byte[]{}, 10);

    public static final String constant034 = ORIM.decrypt(new byte[]{}, 236);

    /**
     * Every int in this file lies between 0 and 255. This line uses the largest, 255, and
     * constant075 uses the smallest, 0.
     */
    public static final String constant035 = ORIM.decrypt(new byte[]{}, 255);

    public static final String constant036 = ORIM.decrypt(new byte[]{}, 169);

    public static final String constant037 = StringDecoder.decode(new byte[]{}, 180);

    public static final String constant038 = StringDecoder.decode(new byte[]{}, 188);

    public static final String constant039 = StringDecoder.decode(new byte[]{}, 197);

    public static final String constant040 = StringDecoder.decode(new byte[]{}, 232);

    public static final String constant041 = StringDecoder.decode(new byte[]{}, 51);

    public static final String constant042 = ORIM.decrypt(new byte[]{}, 95);

    public static final String constant043 = StringDecoder.decode(new byte[]{}, 4);

    public static final String constant044 = StringDecoder.decode(new byte[]{}, 36);

    public static final String constant045 = ORIM.decrypt(new byte[]{}, 64);

    public static final String constant046 = StringDecoder.decode(new byte[]{}, 205);

    public static final String constant047 = StringDecoder.decode(new byte[]{}, 252);

    public static final String constant048 = ORIM.decrypt(new byte[]{}, 45);

    public static final String constant049 = StringDecoder.decode(new byte[]{}, 110);

    public static final String constant050 = ORIM.decrypt(new byte[]{}, 19);

    /**
     * These are the same arguments as constant025, ORIM.decrypt with 9. The two fields are still
     * set by two separate calls during initialization.
     */
    public static final String constant051 = ORIM.decrypt(new byte[]{}, 9);

    public static final String constant052 = ORIM.decrypt(new byte[]{}, 180);

    public static final String constant053 = StringDecoder.decode(new byte[]{}, 92);

    /**
     * This repeats constant011's call, ORIM.decrypt with 157. Changing one of the two lines does
     * not affect the other.
     */
    public static final String constant054 = ORIM.decrypt(new byte[]{}, 157);

    public static final String constant055 = ORIM.decrypt(new byte[]{}, 117);

    public static final String constant056 = ORIM.decrypt(new byte[]{}, 90);

    /**
     * This repeats constant024's call, StringDecoder.decode with 190, as its own field.
     */
    public static final String constant057 = StringDecoder.decode(new byte[]{}, 190);

    public static final String constant058 = StringDecoder.decode(new byte[]{}, 114);

    public static final String constant059 = StringDecoder.decode(new byte[]{}, 16);

    public static final String constant060 = ORIM.decrypt(new byte[]{}, 205);

    public static final String constant061 = ORIM.decrypt(new byte[]{}, 163);

    public static final String constant062 = StringDecoder.decode(new byte[]{}, 21);

    public static final String constant063 = StringDecoder.decode(new byte[]{}, 226);

    public static final String constant064 = StringDecoder.decode(new byte[]{}, 196);

    public static final String constant065 = ORIM.decrypt(new byte[]{}, 120);

    public static final String constant066 = ORIM.decrypt(new byte[]{}, 123);

    public static final String constant067 = StringDecoder.decode(new byte[]{}, 201);

    public static final String constant068 = StringDecoder.decode(new byte[]{}, 224);

    public static final String constant069 = ORIM.decrypt(new byte[]{}, 43);

    public static final String constant070 = ORIM.decrypt(new byte[]{}, 86);

    public static final String constant071 = StringDecoder.decode(new byte[]{}, 245);

    public static final String constant072 = ORIM.decrypt(new byte[]{}, 44);

    public static final String constant073 = ORIM.decrypt(new byte[]{}, 125);

    public static final String constant074 = StringDecoder.decode(new byte[]{}, 78);

    public static final String constant075 = StringDecoder.decode(new byte[]{}, 0);

    public static final String constant076 = ORIM.decrypt(new byte[]{}, 231);

    /**
     * This is the same call as constant047, StringDecoder.decode with 252. Note that constant022
     * passes 252 to ORIM.decrypt instead.
     */
    public static final String constant077 = StringDecoder.decode(new byte[]{}, 252);

    public static final String constant078 = ORIM.decrypt(new byte[]{}, 89);

    public static final String constant079 = StringDecoder.decode(new byte[]{}, 211);

    /**
     * This is the same call as constant043, StringDecoder.decode with 4. The int 4 also appears at
     * constant018, where it goes to ORIM.decrypt.
     */
    public static final String constant080 = StringDecoder.decode(new byte[]{}, 4);

    public static final String constant081 = ORIM.decrypt(new byte[]{}, 230);

    public static final String constant082 = StringDecoder.decode(new byte[]{}, 57);

    public static final String constant083 = ORIM.decrypt(new byte[]{}, 184);

    public static final String constant084 = ORIM.decrypt(new byte[]{}, 191);

    public static final String constant085 = StringDecoder.decode(new byte[]{}, 214);

    public static final String constant086 = StringDecoder.decode(new byte[]{}, 182);

    public static final String constant087 = StringDecoder.decode(new byte[]{}, 87);

    public static final String constant088 = StringDecoder.decode(new byte[]{}, 55);

    public static final String constant089 = StringDecoder.decode(new byte[]{}, 65);

    public static final String constant090 = StringDecoder.decode(new byte[]{}, 64);

    public static final String constant091 = StringDecoder.decode(new byte[]{}, 30);

    public static final String constant092 = ORIM.decrypt(new byte[]{}, 185);

    public static final String constant093 = ORIM.decrypt(new byte[]{}, 110);

    public static final String constant094 = StringDecoder.decode(new byte[]{}, 249);

    public static final String constant095 = ORIM.decrypt(new byte[]{}, 78);

    public static final String constant096 = ORIM.decrypt(new byte[]{}, 53);

    /**
     * This repeats constant044's call, StringDecoder.decode with 36.
     */
    public static final String constant097 = StringDecoder.decode(new byte[]{}, 36);

    public static final String constant098 = ORIM.decrypt(new byte[]{}, 15);

    public static final String constant099 = StringDecoder.decode(new byte[]{}, 122);

    public static final String constant100 = ORIM.decrypt(new byte[]{}, 195);

    public static final String constant101 = StringDecoder.decode(new byte[]{}, 248);

    public static final String constant102 = ORIM.decrypt(new byte[]{}, 174);

    public static final String constant103 = ORIM.decrypt(new byte[]{}, 80);

    public static final String constant104 = StringDecoder.decode(new byte[]{}, 191);

    public static final String constant105 = ORIM.decrypt(new byte[]{}, 46);

    public static final String constant106 = ORIM.decrypt(new byte[]{}, 73);

    /**
     * This repeats constant009's call, StringDecoder.decode with 131.
     */
    public static final String constant107 = StringDecoder.decode(new byte[]{}, 131);

    public static final String constant108 = ORIM.decrypt(new byte[]{}, 186);

    public static final String constant109 = StringDecoder.decode(new byte[]{}, 111);

    public static final String constant110 = ORIM.decrypt(new byte[]{}, 178);

    public static final String constant111 = ORIM.decrypt(new byte[]{}, 17);

    /**
     * This repeats constant083's call, ORIM.decrypt with 184.
     */
    public static final String constant112 = ORIM.decrypt(new byte[]{}, 184);

    public static final String constant113 = ORIM.decrypt(new byte[]{}, 249);

    /**
     * This repeats constant053's call, StringDecoder.decode with 92.
     */
    public static final String constant114 = StringDecoder.decode(new byte[]{}, 92);

    public static final String constant115 = ORIM.decrypt(new byte[]{}, 104);

    public static final String constant116 = ORIM.decrypt(new byte[]{}, 165);

    public static final String constant117 = ORIM.decrypt(new byte[]{}, 140);

    public static final String constant118 = StringDecoder.decode(new byte[]{}, 235);

    public static final String constant119 = StringDecoder.decode(new byte[]{}, 102);

    public static final String constant120 = StringDecoder.decode(new byte[]{}, 166);

    public static final String constant121 = StringDecoder.decode(new byte[]{}, 84);

    /**
     * This repeats constant032's call, StringDecoder.decode with 14. Note that constant001 passes
     * 14 to ORIM.decrypt.
     */
    public static final String constant122 = StringDecoder.decode(new byte[]{}, 14);

    public static final String constant123 = ORIM.decrypt(new byte[]{}, 133);

    public static final String constant124 = ORIM.decrypt(new byte[]{}, 37);

    public static final String constant125 = ORIM.decrypt(new byte[]{}, 150);

    /**
     * This is the last initializer, and class initialization finishes only after this call
     * returns. Any other thread that touches the class in the meantime waits on the JVM's
     * initialization lock until every field above is set.
     */
    public static final String constant126 = StringDecoder.decode(new byte[]{}, 185);

}
