package com.calrevel.universalcontroltv.Data;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandomSpi;

/**
 * Serves "SHA1PRNG" as a SecureRandom that gives the same bytes for the same seed, so that
 * Share.generateKey makes the same key from the same text on every device and run.
 */
public class CryptoProvider extends Provider {
    public CryptoProvider() {
        super("Crypto", 1.0, "SHA1PRNG that follows its seed");
        put("SecureRandom.SHA1PRNG", SeededRandom.class.getName());
    }

    /**
     * Block n of the output is SHA-1 of the seed and n.
     */
    public static class SeededRandom extends SecureRandomSpi {
        private byte[] seed = new byte[0];
        private long block;

        @Override
        protected void engineSetSeed(byte[] seed) {
            this.seed = seed.clone();
            block = 0;
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            try {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                for (int done = 0; done < bytes.length; ) {
                    sha1.update(seed);
                    for (int shift = 56; shift >= 0; shift -= 8) {
                        sha1.update((byte) (block >>> shift));
                    }
                    block++;
                    byte[] digest = sha1.digest();
                    int count = Math.min(digest.length, bytes.length - done);
                    System.arraycopy(digest, 0, bytes, done, count);
                    done += count;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            byte[] bytes = new byte[numBytes];
            engineNextBytes(bytes);
            return bytes;
        }
    }
}
