/*
 * Converts numeric ids to encoded strings and back through one shared BlockCipher, which the
 * holder class creates the first time it is used.
 */
package com.kwad.components.core.cipher;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class IdCodec {

    public static final class CodecHolder {
        private static final BlockCipher codec = BlockCipher.create(new int[]{});

        public static BlockCipher getInstance() {
            return codec;
        }
    }

    public static long parseId(String str) {
        return getCodec().decodeBlock(str);
    }

    private static BlockCipher getCodec() {
        return CodecHolder.getInstance();
    }

    public static String formatId(long id) {
        String encodeBlock = getCodec().encodeBlock(id);
        // When the encoding ends with the checked suffix, every occurrence of the second string is
        // removed, not only one at the end.
        if (encodeBlock.endsWith(ORIM.decrypt(new byte[]{11}, 3))) {
            return encodeBlock.replace(StringDecoder.decrypt(new byte[0], 46), "");
        }
        return encodeBlock;
    }
}
