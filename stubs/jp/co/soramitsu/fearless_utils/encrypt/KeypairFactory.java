// Stand-in for fearless_utils' KeypairFactory (jp.co.soramitsu.fearless_utils.encrypt
// .KeypairFactory), which no registry here serves: the key pair of a 32-byte seed (Substrate's
// mini secret). ED25519 hands on to BouncyCastle's Ed25519. SR25519 is worked out here with
// BigInteger arithmetic, as schnorrkel expands a mini secret in Ed25519 mode: the clamped half of
// SHA-512(seed), divided by the cofactor, times the base point, written as a Ristretto255 point
// (RFC 9496). Only the public key is made here: the caller keeps the seed, and derivation paths
// (only "" is passed) and signing are not here.
package jp.co.soramitsu.fearless_utils.encrypt;

import jp.co.soramitsu.fearless_utils.encrypt.model.Keypair;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class KeypairFactory {

    public Keypair generate(EncryptionType encryptionType, byte[] seed, String derivationPath) {
        if (derivationPath != null && !derivationPath.isEmpty()) {
            throw new IllegalArgumentException("derivation paths are not supported: " + derivationPath);
        }
        byte[] miniSecret = Arrays.copyOf(seed, 32);
        if (encryptionType == EncryptionType.ED25519) {
            Ed25519PrivateKeyParameters privateKey = new Ed25519PrivateKeyParameters(miniSecret, 0);
            return new Keypair(privateKey.generatePublicKey().getEncoded());
        }
        return sr25519(miniSecret);
    }

    // ----- sr25519: Ristretto255 over edwards25519 -----

    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    private static final BigInteger SQRT_M1 = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    private static final BigInteger BASE_X = new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202");
    private static final BigInteger BASE_Y = new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960");
    /** 1 / sqrt(a - d), a = -1. */
    private static final BigInteger INVSQRT_A_MINUS_D = sqrtRatioM1(BigInteger.ONE, P.subtract(BigInteger.ONE).subtract(D).mod(P));

    private static Keypair sr25519(byte[] miniSecret) {
        byte[] h;
        try {
            h = MessageDigest.getInstance("SHA-512").digest(miniSecret);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] key = Arrays.copyOf(h, 32);
        key[0] &= (byte) 248;
        key[31] &= 63;
        key[31] |= 64;
        BigInteger scalar = fromLittleEndian(key).shiftRight(3);
        BigInteger[] point = multiply(scalar, new BigInteger[]{BASE_X, BASE_Y});
        return new Keypair(ristrettoEncode(point[0], point[1]));
    }

    /** Double and add on -x^2 + y^2 = 1 + d x^2 y^2, affine coordinates. */
    private static BigInteger[] multiply(BigInteger k, BigInteger[] p) {
        BigInteger[] r = {BigInteger.ZERO, BigInteger.ONE};
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            r = add(r, r);
            if (k.testBit(i)) r = add(r, p);
        }
        return r;
    }

    private static BigInteger[] add(BigInteger[] a, BigInteger[] b) {
        BigInteger x1x2 = a[0].multiply(b[0]).mod(P);
        BigInteger y1y2 = a[1].multiply(b[1]).mod(P);
        BigInteger dxy = D.multiply(x1x2).mod(P).multiply(y1y2).mod(P);
        BigInteger x = a[0].multiply(b[1]).add(a[1].multiply(b[0])).multiply(BigInteger.ONE.add(dxy).modInverse(P)).mod(P);
        BigInteger y = y1y2.add(x1x2).multiply(BigInteger.ONE.subtract(dxy).mod(P).modInverse(P)).mod(P);
        return new BigInteger[]{x, y};
    }

    /** RFC 9496 encoding of the point (x, y), taken as X = x, Y = y, Z = 1, T = xy. */
    private static byte[] ristrettoEncode(BigInteger x0, BigInteger y0) {
        BigInteger z = BigInteger.ONE;
        BigInteger t = x0.multiply(y0).mod(P);
        BigInteger u1 = z.add(y0).multiply(z.subtract(y0)).mod(P);
        BigInteger u2 = x0.multiply(y0).mod(P);
        BigInteger invsqrt = sqrtRatioM1(BigInteger.ONE, u1.multiply(u2).mod(P).multiply(u2).mod(P));
        BigInteger den1 = invsqrt.multiply(u1).mod(P);
        BigInteger den2 = invsqrt.multiply(u2).mod(P);
        BigInteger zInv = den1.multiply(den2).mod(P).multiply(t).mod(P);
        BigInteger ix0 = x0.multiply(SQRT_M1).mod(P);
        BigInteger iy0 = y0.multiply(SQRT_M1).mod(P);
        BigInteger enchantedDenominator = den1.multiply(INVSQRT_A_MINUS_D).mod(P);
        BigInteger x, y, denInv;
        if (isNegative(t.multiply(zInv).mod(P))) {
            x = iy0;
            y = ix0;
            denInv = enchantedDenominator;
        } else {
            x = x0;
            y = y0;
            denInv = den2;
        }
        if (isNegative(x.multiply(zInv).mod(P))) y = y.negate().mod(P);
        BigInteger s = abs(denInv.multiply(z.subtract(y)).mod(P));
        return toLittleEndian(s);
    }

    /** The non-negative square root of u / v (times sqrt(-1) when u / v is not a square). */
    private static BigInteger sqrtRatioM1(BigInteger u, BigInteger v) {
        BigInteger v3 = v.pow(3).mod(P);
        BigInteger v7 = v3.multiply(v3).mod(P).multiply(v).mod(P);
        BigInteger r = u.multiply(v3).mod(P).multiply(
                u.multiply(v7).mod(P).modPow(P.subtract(BigInteger.valueOf(5)).shiftRight(3), P)).mod(P);
        BigInteger check = v.multiply(r).mod(P).multiply(r).mod(P);
        BigInteger minusU = u.negate().mod(P);
        if (check.equals(minusU) || check.equals(minusU.multiply(SQRT_M1).mod(P))) {
            r = r.multiply(SQRT_M1).mod(P);
        }
        return abs(r);
    }

    private static boolean isNegative(BigInteger x) {
        return x.mod(P).testBit(0);
    }

    private static BigInteger abs(BigInteger x) {
        return isNegative(x) ? x.negate().mod(P) : x.mod(P);
    }

    private static BigInteger fromLittleEndian(byte[] bytes) {
        byte[] be = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) be[i] = bytes[bytes.length - 1 - i];
        return new BigInteger(1, be);
    }

    private static byte[] toLittleEndian(BigInteger value) {
        byte[] out = new byte[32];
        byte[] be = value.toByteArray();
        for (int i = 0; i < be.length && i < 32; i++) out[i] = be[be.length - 1 - i];
        return out;
    }
}
