/*
 * Encodes a 64-bit value as a Base64 string by passing it through a 32-round cipher over four
 * 16-bit words, and decodes such a string by running the rounds in reverse order. Each round
 * shifts the words and sends one word through a keyed byte mix built on CipherTables.SBOX lookups,
 * with the round number plus one XORed in. The key array belongs to the instance and is read at
 * indexes taken modulo 10.
 */
package com.kwad.components.core.cipher;

import java.nio.ByteBuffer;

import com.zc.dc.StringDecoder;

public final class BlockCipher {
    /**
     * The mix functions read indexes 0 through 9, so this needs at least ten entries.
     */
    private final int[] key;

    private BlockCipher(int[] key) {
        this.key = key;
    }

    public static BlockCipher create(int[] key) {
        return new BlockCipher(key);
    }

    // Runs rounds 31 down to 0, switching round type every eight rounds
    private static long decryptBlock(long block, int[] key) {
        int round;
        for (round = 31; round > 23; round--) {
            block = unmixRoundB(round, key, block);
        }
        for (; round > 15; round--) {
            block = unmixRoundA(round, key, block);
        }
        for (; round > 7; round--) {
            block = unmixRoundB(round, key, block);
        }
        for (; round >= 0; round--) {
            block = unmixRoundA(round, key, block);
        }
        return block;
    }

    /**
     * Name the words w0 to w3 from the top: mixRoundB(w1) goes to the top, w2 and w3 move down one
     * place, and the bottom word becomes w0 ^ w1 ^ (round + 1).
     */
    private static long unmixRoundA(int round, int[] key, long block) {
        // The >> keeps the sign of a negative block, so the & 65535 mask is what isolates the
        // word; >>> 48 needs no mask.
        long half = (block >> 32) & 65535;
        return ((1 + round) ^ ((block >>> 48) ^ half)) | ((block & 65535) << 16) | (mixRoundB(round, key, half) << 48) | (((block >> 16) & 65535) << 32);
    }

    /**
     * mixRoundB(w1) becomes the top word, w2 ^ mixRoundB(w1) ^ (round + 1) the second, w3 the
     * third and w0 the bottom.
     */
    private static long unmixRoundB(int round, int[] key, long block) {
        long half = (block >> 32) & 65535;
        long mixRoundB = mixRoundB(round, key, half);
        return (((1 + round) ^ (mixRoundB(round, key, half) ^ ((block >> 16) & 65535))) << 32) | (mixRoundB << 48) | ((block & 65535) << 16) | (block >>> 48);
    }

    /**
     * The low and high bytes alternate through four table lookups, each keyed by one entry, and
     * then pack back into 16 bits. Round 3 gives offset 12, which uses key indexes 2 to 5, and
     * round 31 gives 124, which uses 4 to 7.
     */
    private static long mixRoundA(int round, int[] key, long half) {
        int low = (int) (half & 255);
        int offset = round * 4;
        int key0 = key[offset % 10];
        int key1 = key[(offset + 1) % 10];
        int key2 = key[(offset + 2) % 10];
        int key3 = key[(offset + 3) % 10];
        int[] table = CipherTables.SBOX;
        int step1 = table[key0 ^ low] ^ (int) (half >>> 8);
        int step2 = low ^ table[step1 ^ key1];
        int step3 = step1 ^ table[step2 ^ key2];
        return ((long) step3 << 8) | (table[key3 ^ step3] ^ step2);
    }

    private static long mixRoundB(int round, int[] key, long half) {
        int high = (int) (half >>> 8);
        int offset = round * 4;
        int key3 = key[(offset + 3) % 10];
        int key2 = key[(offset + 2) % 10];
        int key1 = key[(offset + 1) % 10];
        int key0 = key[offset % 10];
        int[] table = CipherTables.SBOX;
        int step1 = table[key3 ^ high] ^ (int) (255 & half);
        int step2 = high ^ table[step1 ^ key2];
        int step3 = step1 ^ table[step2 ^ key1];
        return ((long) (table[key0 ^ step3] ^ step2) << 8) | step3;
    }

    /**
     * Requires exactly eight decoded bytes and reads them as a big-endian long, which is
     * ByteBuffer's default order; a null decode or any other length throws with the input at the
     * end of the message.
     */
    public final long decodeBlock(String str) {
        byte[] decode = com.kwad.sdk.core.crypto.Base64Codec.getDecoder().decode(str);
        if (decode == null || decode.length != 8) {
            throw new RuntimeException(StringDecoder.decrypt(new byte[0], 43) + str);
        }
        return decryptBlock(ByteBuffer.wrap(decode).getLong(), this.key);
    }

    public final String encodeBlock(long value) {
        return com.kwad.sdk.core.crypto.Base64Codec.getEncoder().encodeToString(ByteBuffer.allocate(8).putLong(encryptBlock(value, this.key)).array());
    }

    // Runs rounds 0 to 31, switching round type every eight rounds
    private static long encryptBlock(long block, int[] key) {
        int round;
        for (round = 0; round < 8; round++) {
            block = encryptRoundA(round, key, block);
        }
        for (; round < 16; round++) {
            block = encryptRoundB(round, key, block);
        }
        for (; round < 24; round++) {
            block = encryptRoundA(round, key, block);
        }
        for (; round < 32; round++) {
            block = encryptRoundB(round, key, block);
        }
        return block;
    }

    /**
     * w3 moves to the top, mixRoundA(w0) becomes the second word, w0 ^ w1 ^ (round + 1) the third
     * and w2 the bottom.
     */
    private static long encryptRoundB(int round, int[] key, long block) {
        long top = block >>> 48;
        return (((1 + round) ^ (top ^ ((block >> 32) & 65535))) << 16) | ((block & 65535) << 48) | (mixRoundA(round, key, top) << 32) | ((block >> 16) & 65535);
    }

    /**
     * mixRoundA(w0) becomes the second word, w3 ^ mixRoundA(w0) ^ (round + 1) the top, and w1 and
     * w2 move down one place.
     */
    private static long encryptRoundA(int round, int[] key, long block) {
        long top = block >>> 48;
        long mixed = (65535 & block) ^ ((1 + round) ^ mixRoundA(round, key, top));
        return (mixRoundA(round, key, top) << 32) | (mixed << 48) | (((block >> 32) & 65535) << 16) | ((block >> 16) & 65535);
    }
}
