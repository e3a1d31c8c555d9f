// Stand-in for the Blake2b digest (ove.crypto.digest.Blake2b), which no registry here serves:
// hands on to BouncyCastle's Blake2bDigest.
package ove.crypto.digest;

import org.bouncycastle.crypto.digests.Blake2bDigest;

public final class Blake2b {

    private Blake2b() {
    }

    /** The digest's settings: only the output length, in bytes (64 if unset). */
    public static class Param {

        private int digestLength = 64;

        public Param setDigestLength(int digestLength) {
            this.digestLength = digestLength;
            return this;
        }

        public int getDigestLength() {
            return digestLength;
        }
    }

    /** An unkeyed Blake2b digest of the length the Param gives. */
    public static class Digest {

        private final Blake2bDigest digest;

        private Digest(Param param) {
            digest = new Blake2bDigest(param.getDigestLength() * 8);
        }

        public static Digest newInstance(Param param) {
            return new Digest(param);
        }

        /** The digest of the input; the instance starts afresh after. */
        public byte[] digest(byte[] input) {
            digest.update(input, 0, input.length);
            byte[] out = new byte[digest.getDigestSize()];
            digest.doFinal(out, 0);
            return out;
        }
    }
}
