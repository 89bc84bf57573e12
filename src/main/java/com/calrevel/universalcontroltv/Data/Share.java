/*
 * Static helpers for the remote screens: loading a brand's IR code file as JSON and turning a
 * stored code into numbers for transmission. getJSONArrayFromFile reads the file bytes through
 * getFileBytes (external storage first, app assets otherwise). It then decrypts them with a key
 * built by generateKey from SplashActivity.text and parses the text as a JSON array.
 * convertProntoHexStringToIntString and getFrequency turn Pronto hex words into the carrier
 * frequency and comma list that sendIRCode in TVREMOTEActivity expects.
 */
package com.calrevel.universalcontroltv.Data;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.calrevel.universalcontroltv.sdkad.SplashActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class Share {
    public static String key_tvindex="key_tv_index";
    public static String key_tvname="key_tv_name";
    public static Boolean remote=false;
    /**
     * TinyDB key under which RemotenameActivity stores the list of saved remotes.
     */
    public static String key_save_remote="key_remote_save";

    /**
     * Word 1 is the frequency word and words 4 onward are the burst values; words 0, 2 and 3 are
     * skipped. E.g. "0000 006D 0022 0002 0155 00AA" gives base 109, 109 × 0.241246 ≈ 26.2958,
     * 1000000 / 26.2958 ≈ 38028.9, cast down to 38028, so the result is "38028,341,170,". Each
     * burst word goes from hex to decimal without scaling.
     */
    public static String convertProntoHexStringToIntString(String prontoString){
        double c = 0.241246;
        String[] prontoArray = prontoString.split(" ");
        StringBuilder rawArray = new StringBuilder();
        int frequencyBase = Integer.parseInt(prontoArray[1],16);
        // A base word of 0000 makes the divisor 0.0, so the double result is infinity and the cast
        // yields Integer.MAX_VALUE rather than an exception.
        int frequency = (int) (1000000 / (frequencyBase * c));
        rawArray.append(frequency + ",");

        for (int i = 4; i < prontoArray.length; ++i)
            rawArray.append(Integer.parseInt(prontoArray[i],16) + ",");

        // The trailing comma does no harm to sendIRCode, because String.split drops trailing empty
        // strings.
        return rawArray.toString();
    }

    /**
     * Same formula as convertProntoHexStringToIntString applied to one hex word, returned as
     * decimal text: "006D" gives "38028". Non-hex input throws NumberFormatException to the
     * caller.
     */
    public static String getFrequency(String freq1)
    {
        int freq=0;
        int c=0;
        freq = Integer.parseInt(freq1, 16);
        c = (int) (1000000/(freq*0.241246));
        return c+"";
    }
    /**
     * Any failure, whether reading, decryption, the file write inside getFiledata or invalid JSON,
     * is printed and turned into null, so callers must handle a null array.
     */
    public static JSONArray getJSONArrayFromFile(Context context,String fileName,String folder) {
        try {
            String strJson = getfullstring(getFileBytes(context,fileName,folder));
            return new JSONArray(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * The decrypted bytes are decoded with the platform default charset.
     */
    private static String getfullstring(byte[] jSONStringFromFile) throws Exception {
        return new String(getFiledata(generateKey(SplashActivity.text),jSONStringFromFile));
    }
    /**
     * Decrypts with the raw bytes as an AES key. Each call also overwrites final/final.txt under
     * external storage with the decrypted bytes; if that write fails, the exception propagates and
     * nothing is returned.
     */
    public static byte[] getFiledata(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "MD5");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        String files = Environment.getExternalStorageDirectory().getPath();
        File folder = new File(files + File.separator, "final");
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folder, "final.txt");
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        bufferedOutputStream.write(decrypted);
        bufferedOutputStream.flush();
        bufferedOutputStream.close();
        return decrypted;
    }
    public static byte[] generateKey(String password) throws Exception {
        byte[] keyStart = password.getBytes("UTF-8");
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // A SHA1PRNG from CryptoProvider, seeded only with the password bytes, is the randomness
        // source for the 128-bit AES key whose encoded bytes are returned.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        sr.setSeed(keyStart);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }
    public static byte[] getFileBytes(Context context, String fileName, String folder) {
        InputStream stream = null;
        try {
            // ".txt" is appended unless the name already contains it, so "abc" and "abc.txt" reach
            // the same file. folder is joined to the name with no separator, so it must end with
            // "/", as "obj/" does.
            if (!fileName.contains(".txt")) {
                fileName += ".txt";
            }
            StringBuilder path = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
            path.append("/");
            path.append(folder);
            path.append(fileName);
            File file = new File(path.toString());
            // A copy on external storage takes precedence over the bundled asset with the same
            // relative path.
            if (file.exists()) {
                stream = new FileInputStream(file);
            } else {
                AssetManager manager = context.getAssets();
                stream = manager.open(folder + fileName);
            }
            int size;
            byte[] buffer = new byte[8 * 1024];
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until end of stream; an empty file gives an empty array.
            while ((size = stream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, size);
            }
            return byteBuffer.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
