package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.SharedPreference.CodeSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.InfoSP;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Ride QR crypto. The user's key pair is EC P-256, stored hex (public X.509, private PKCS#8)
 * per phone number. A ride code is, hex-encoded:
 * certificate length (2 bytes, big-endian) | certificate (hex-decoded CodeSP qrcodeStr) |
 * time (4 bytes, epoch seconds, big-endian) | SHA256withECDSA signature (DER) of all before it.
 */
public class OpenQRCodeUtilEx {
    private static final String TAG = "OpenQRCodeUtilEx";

    public static void generatePublicPrivateKeyPairs(Context context) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            CodeSP.setPublicPrivatePairs(context, pair.getPublic().getEncoded(),
                    pair.getPrivate().getEncoded(), InfoSP.getTel(context));
        } catch (GeneralSecurityException e) {
            Logs.e(TAG, e.toString());
        }
    }

    public static String qrSign(Context context) throws GeneralSecurityException {
        String tel = InfoSP.getTel(context);
        byte[] cert = HexUtil.hexDecode(CodeSP.getQRcodeStr(context, tel));
        byte[] key = HexUtil.hexDecode(CodeSP.getPrivateKey(context, tel));
        ByteBuffer payload = ByteBuffer.allocate(2 + cert.length + 4);
        payload.putShort((short) cert.length).put(cert).putInt((int) (System.currentTimeMillis() / 1000));
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(key)));
        signature.update(payload.array());
        return HexUtil.hexEncode(payload.array()) + HexUtil.hexEncode(signature.sign());
    }
}
