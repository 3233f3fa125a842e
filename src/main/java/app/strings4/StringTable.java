/*
 * Holds string constants in four nested holder classes, where each field gets its value from a
 * decrypt call taking a freshly allocated byte array and an int. The fields are neither final nor
 * compile-time constants, so reading any one of them first initialises only the nested class that
 * declares it. The JVM runs that initialiser once and sets the fields top to bottom. Code
 * elsewhere reads the fields directly, and because they are public and non-final it can also
 * replace them, which changes the value for every later reader.
 */
package app.strings4;

import com.zc.dc.StringDecoder;
import com.zc.dc.ORIM;

/**
 * Encoded string constants, decoded by {@link StringDecoder} and {@link ORIM} when each table class is initialised.
 */
public final class StringTable {

    /**
     * The first read of any field here runs all of this class's decrypt calls in declaration
     * order, and none of the other tables. If one call throws, the read fails with
     * ExceptionInInitializerError. Every later use of the class then fails with
     * NoClassDefFoundError, and the fields after the failing line are never set. The JVM's
     * class-init lock makes a thread that triggers initialisation see the assigned values, but
     * later writes to these public fields get no such guarantee.
     */
    public static final class ApiResult {
        /**
         * Despite its name, this is a String from StringDecoder.decrypt, not an instance of this
         * class.
         */
        public static String INSTANCE = StringDecoder.decrypt(new byte[]{}, 115);

        public static String text2 = StringDecoder.decrypt(new byte[]{}, 208);

        /**
         * Uses the same decoder and arguments as text29; each call still allocates its own empty
         * array.
         */
        public static String text3 = ORIM.decrypt(new byte[]{}, 176);

        /**
         * Declared as a String, so code that needs a number from it must parse it; the same
         * StringDecoder call with 141 appears again at text108.
         */
        public static String MAX_RETRY_COUNT = StringDecoder.decrypt(new byte[]{}, 141);

        public static String retryCount = StringDecoder.decrypt(new byte[]{}, 240);

        public static String text6 = StringDecoder.decrypt(new byte[]{}, 18);

        public static String text7 = ORIM.decrypt(new byte[]{}, 211);

        public static String text8 = ORIM.decrypt(new byte[]{}, 34);

        public static String text9 = StringDecoder.decrypt(new byte[]{}, 81);

        public static String text10 = ORIM.decrypt(new byte[]{}, 53);

        public static String text11 = StringDecoder.decrypt(new byte[]{}, 207);

        /**
         * The ORIM call with 252 also appears at text33, while text37 pairs 252 with
         * StringDecoder; the int alone does not tie fields together across the two decoders.
         */
        public static String text12 = ORIM.decrypt(new byte[]{}, 252);

        public static String text13 = StringDecoder.decrypt(new byte[]{}, 100);

        public static String text14 = StringDecoder.decrypt(new byte[]{}, 40);

        public static String text15 = ORIM.decrypt(new byte[]{}, 50);

        public static String text16 = ORIM.decrypt(new byte[]{}, 57);

        public static String text17 = ORIM.decrypt(new byte[]{}, 194);

        public static String text18 = ORIM.decrypt(new byte[]{}, 156);

        public static String text19 = StringDecoder.decrypt(new byte[]{}, 102);

        /**
         * Same StringDecoder call with 137 as text42.
         */
        public static String text20 = StringDecoder.decrypt(new byte[]{}, 137);

        public static String text21 = StringDecoder.decrypt(new byte[]{}, 188);

        public static String text22 = ORIM.decrypt(new byte[]{}, 75);

        public static String text23 = StringDecoder.decrypt(new byte[]{}, 143);

        public static String text24 = ORIM.decrypt(new byte[]{}, 48);

        public static String text25 = ORIM.decrypt(new byte[]{}, 23);

        public static String text26 = ORIM.decrypt(new byte[]{}, 231);

        public static String text27 = StringDecoder.decrypt(new byte[]{}, 229);

        public static String text28 = StringDecoder.decrypt(new byte[]{}, 58);

        public static String text29 = ORIM.decrypt(new byte[]{}, 176);

        public static String text30 = ORIM.decrypt(new byte[]{}, 238);

        /**
         * Same ORIM call with 94 as text36.
         */
        public static String text31 = ORIM.decrypt(new byte[]{}, 94);

        public static String text32 = ORIM.decrypt(new byte[]{}, 120);

        public static String text33 = ORIM.decrypt(new byte[]{}, 252);

        public static String text34 = ORIM.decrypt(new byte[]{}, 235);

        public static String text35 = ORIM.decrypt(new byte[]{}, 156);

        public static String text36 = ORIM.decrypt(new byte[]{}, 94);

        public static String text37 = StringDecoder.decrypt(new byte[]{}, 252);

        public static String text38 = ORIM.decrypt(new byte[]{}, 147);

        public static String text39 = StringDecoder.decrypt(new byte[]{}, 145);

        public static String text40 = ORIM.decrypt(new byte[]{}, 214);

        /**
         * Same StringDecoder call with 43 as text74; Defaults.text3 uses that call as well.
         */
        public static String text41 = StringDecoder.decrypt(new byte[]{}, 43);

        public static String text42 = StringDecoder.decrypt(new byte[]{}, 137);

        public static String text43 = StringDecoder.decrypt(new byte[]{}, 33);

        public static String text44 = StringDecoder.decrypt(new byte[]{}, 21);

        public static String text45 = ORIM.decrypt(new byte[]{}, 204);

        public static String text46 = StringDecoder.decrypt(new byte[]{}, 84);

        public static String text47 = StringDecoder.decrypt(new byte[]{}, 51);

        public static String text48 = StringDecoder.decrypt(new byte[]{}, 113);

        public static String text49 = ORIM.decrypt(new byte[]{}, 189);

        public static String text50 = StringDecoder.decrypt(new byte[]{}, 168);

        public static String text51 = StringDecoder.decrypt(new byte[]{}, 150);

        public static String text52 = StringDecoder.decrypt(new byte[]{}, 244);

        public static String text53 = ORIM.decrypt(new byte[]{}, 64);

        public static String text54 = ORIM.decrypt(new byte[]{}, 24);

        public static String text55 = ORIM.decrypt(new byte[]{}, 70);

        public static String text56 = ORIM.decrypt(new byte[]{}, 145);

        public static String text57 = ORIM.decrypt(new byte[]{}, 5);

        public static String text58 = ORIM.decrypt(new byte[]{}, 195);

        public static String text59 = ORIM.decrypt(new byte[]{}, 140);

        /**
         * Same ORIM call with 118 as text84.
         */
        public static String text60 = ORIM.decrypt(new byte[]{}, 118);

        public static String text61 = ORIM.decrypt(new byte[]{}, 247);

        public static String text62 = ORIM.decrypt(new byte[]{}, 8);

        public static String text63 = StringDecoder.decrypt(new byte[]{}, 166);

        public static String text64 = StringDecoder.decrypt(new byte[]{}, 64);

        public static String text65 = ORIM.decrypt(new byte[]{}, 103);

        public static String text66 = ORIM.decrypt(new byte[]{}, 133);

        public static String text67 = ORIM.decrypt(new byte[]{}, 11);

        public static String text68 = ORIM.decrypt(new byte[]{}, 240);

        public static String text69 = StringDecoder.decrypt(new byte[]{}, 24);

        public static String text70 = StringDecoder.decrypt(new byte[]{}, 63);

        public static String text71 = StringDecoder.decrypt(new byte[]{}, 236);

        public static String text72 = ORIM.decrypt(new byte[]{}, 171);

        public static String text73 = ORIM.decrypt(new byte[]{}, 2);

        public static String text74 = StringDecoder.decrypt(new byte[]{}, 43);

        public static String text75 = ORIM.decrypt(new byte[]{}, 141);

        public static String text76 = ORIM.decrypt(new byte[]{}, 243);

        public static String text77 = StringDecoder.decrypt(new byte[]{}, 89);

        public static String text78 = ORIM.decrypt(new byte[]{}, 113);

        public static String text79 = ORIM.decrypt(new byte[]{}, 79);

        public static String text80 = ORIM.decrypt(new byte[]{}, 37);

        public static String text81 = ORIM.decrypt(new byte[]{}, 177);

        public static String text82 = ORIM.decrypt(new byte[]{}, 58);

        public static String text83 = StringDecoder.decrypt(new byte[]{}, 170);

        public static String text84 = ORIM.decrypt(new byte[]{}, 118);

        public static String text85 = ORIM.decrypt(new byte[]{}, 81);

        public static String text86 = ORIM.decrypt(new byte[]{}, 180);

        public static String text87 = ORIM.decrypt(new byte[]{}, 78);

        /**
         * Same StringDecoder call with 58 as text28.
         */
        public static String text88 = StringDecoder.decrypt(new byte[]{}, 58);

        public static String text89 = StringDecoder.decrypt(new byte[]{}, 78);

        public static String text90 = StringDecoder.decrypt(new byte[]{}, 97);

        public static String text91 = StringDecoder.decrypt(new byte[]{}, 72);

        public static String text92 = StringDecoder.decrypt(new byte[]{}, 157);

        public static String text93 = StringDecoder.decrypt(new byte[]{}, 1);

        public static String text94 = ORIM.decrypt(new byte[]{}, 57);

        public static String text95 = ORIM.decrypt(new byte[]{}, 223);

        public static String text96 = ORIM.decrypt(new byte[]{}, 174);

        public static String text97 = ORIM.decrypt(new byte[]{}, 65);

        /**
         * Same ORIM call with 238 as text30.
         */
        public static String text98 = ORIM.decrypt(new byte[]{}, 238);

        public static String text99 = ORIM.decrypt(new byte[]{}, 7);

        public static String text100 = StringDecoder.decrypt(new byte[]{}, 153);

        public static String text101 = ORIM.decrypt(new byte[]{}, 108);

        public static String text102 = StringDecoder.decrypt(new byte[]{}, 53);

        public static String text103 = StringDecoder.decrypt(new byte[]{}, 156);

        public static String text104 = StringDecoder.decrypt(new byte[]{}, 241);

        public static String text105 = StringDecoder.decrypt(new byte[]{}, 44);

        public static String text106 = ORIM.decrypt(new byte[]{}, 215);

        public static String text107 = ORIM.decrypt(new byte[]{}, 13);

        public static String text108 = StringDecoder.decrypt(new byte[]{}, 141);

        public static String text109 = StringDecoder.decrypt(new byte[]{}, 200);

        public static String text110 = ORIM.decrypt(new byte[]{}, 20);

        public static String text111 = ORIM.decrypt(new byte[]{}, 91);

        public static String text112 = ORIM.decrypt(new byte[]{}, 237);

        public static String text113 = ORIM.decrypt(new byte[]{}, 255);

        public static String text114 = ORIM.decrypt(new byte[]{}, 210);

        public static String text115 = StringDecoder.decrypt(new byte[]{}, 2);

        public static String text116 = StringDecoder.decrypt(new byte[]{}, 121);

        public static String text117 = StringDecoder.decrypt(new byte[]{}, 149);

        public static String text118 = ORIM.decrypt(new byte[]{}, 22);

        public static String text119 = ORIM.decrypt(new byte[]{}, 153);

        public static String text120 = ORIM.decrypt(new byte[]{}, 190);

        public static String text121 = StringDecoder.decrypt(new byte[]{}, 77);

        public static String text122 = StringDecoder.decrypt(new byte[]{}, 239);

        public static String text123 = ORIM.decrypt(new byte[]{}, 137);

        /**
         * This is the last assignment in this class, so it runs after all the decrypt calls above
         * have returned.
         */
        public static String text124 = ORIM.decrypt(new byte[]{}, 28);


    }

    /**
     * Unlike ApiResult, this class is not final, and the same field names here are separate
     * statics with their own values. Reading a field with the same name in another table never
     * initialises this one.
     */
    public static class EventRecorder {
        public static String INSTANCE = StringDecoder.decrypt(new byte[]{}, 195);

        public static String text2 = ORIM.decrypt(new byte[]{}, 216);

        public static String text3 = ORIM.decrypt(new byte[]{}, 125);

        /**
         * Here this field comes from ORIM rather than StringDecoder, so the same name does not
         * mean the same decoder from table to table.
         */
        public static String MAX_RETRY_COUNT = ORIM.decrypt(new byte[]{}, 124);

        public static String retryCount = StringDecoder.decrypt(new byte[]{}, 65);

        /**
         * Assigned the null literal with no decrypt call, so it stays null until other code
         * assigns it; readers must handle null before calling methods on it.
         */
        public static String text6 = null;

        public static String text7 = StringDecoder.decrypt(new byte[]{}, 70);

        public static String text8 = ORIM.decrypt(new byte[]{}, 145);

        public static String text9 = StringDecoder.decrypt(new byte[]{}, 11);

        public static String text10 = ORIM.decrypt(new byte[]{}, 223);

        /**
         * Like text6, this field and text12 start as null, so they are the only gaps among this
         * class's fields.
         */
        public static String text11 = null;

        public static String text12 = null;

        public static String text13 = ORIM.decrypt(new byte[]{}, 44);

        public static String text14 = ORIM.decrypt(new byte[]{}, 92);

        /**
         * Same ORIM call with 145 as text8 here and Defaults.INSTANCE.
         */
        public static String text15 = ORIM.decrypt(new byte[]{}, 145);

        public static String text16 = StringDecoder.decrypt(new byte[]{}, 57);

        public static String text17 = StringDecoder.decrypt(new byte[]{}, 4);

        /**
         * The last field set when this class initialises, so a failure in any call above leaves it
         * unset.
         */
        public static String text18 = StringDecoder.decrypt(new byte[]{}, 45);

    }

    /**
     * This table has no MAX_RETRY_COUNT field; the slot after text3 is text4, so code that reads
     * EventRecorder.MAX_RETRY_COUNT has no counterpart here.
     */
    public static class Defaults {
        public static String INSTANCE = ORIM.decrypt(new byte[]{}, 145);

        public static String text2 = StringDecoder.decrypt(new byte[]{}, 10);

        public static String text3 = StringDecoder.decrypt(new byte[]{}, 43);

        public static String text4 = ORIM.decrypt(new byte[]{}, 27);

        /**
         * The StringDecoder call with 171 appears three times in this class, here and at text7 and
         * text16.
         */
        public static String retryCount = StringDecoder.decrypt(new byte[]{}, 171);

        /**
         * As in EventRecorder, text6, text11 and text12 are null literals, so they need the same
         * null checks as there.
         */
        public static String text6 = null;

        public static String text7 = StringDecoder.decrypt(new byte[]{}, 171);

        public static String text8 = ORIM.decrypt(new byte[]{}, 189);

        public static String text9 = ORIM.decrypt(new byte[]{}, 108);

        public static String text10 = ORIM.decrypt(new byte[]{}, 111);

        public static String text11 = null;

        public static String text12 = null;

        public static String text13 = StringDecoder.decrypt(new byte[]{}, 101);

        public static String text14 = StringDecoder.decrypt(new byte[]{}, 119);

        /**
         * Same ORIM call with 5 as ApiResult.text57, but loading this class does not initialise
         * ApiResult.
         */
        public static String text15 = ORIM.decrypt(new byte[]{}, 5);

        public static String text16 = StringDecoder.decrypt(new byte[]{}, 171);

        public static String text17 = StringDecoder.decrypt(new byte[]{}, 203);

        /**
         * The last assignment in this class.
         */
        public static String text18 = ORIM.decrypt(new byte[]{}, 119);

    }

    /**
     * This table declares ten fields, all assigned by decrypt calls and none null. Like the other
     * tables, it is initialised on its own the first time one of its fields is read.
     */
    public static class AdManager3 {
        public static String INSTANCE = StringDecoder.decrypt(new byte[]{}, 101);

        public static String text2 = ORIM.decrypt(new byte[]{}, 148);

        public static String text3 = StringDecoder.decrypt(new byte[]{}, 11);

        public static String text4 = StringDecoder.decrypt(new byte[]{}, 33);

        /**
         * Pairs 171 with ORIM, whereas Defaults.retryCount pairs 171 with StringDecoder.
         */
        public static String retryCount = ORIM.decrypt(new byte[]{}, 171);

        public static String text6 = ORIM.decrypt(new byte[]{}, 63);

        public static String text7 = StringDecoder.decrypt(new byte[]{}, 110);

        public static String text8 = StringDecoder.decrypt(new byte[]{}, 16);

        public static String text9 = ORIM.decrypt(new byte[]{}, 49);

        /**
         * The last field set when this class initialises, so an exception in any call above leaves
         * it unset.
         */
        public static String text10 = ORIM.decrypt(new byte[]{}, 67);

    }

}
