/*
 * Reads channel configuration embedded in the installed APK and returns it as a JSON string, or ""
 * when it is absent or not a JSON object. getProperty looks for a properties entry under META-INF
 * inside the APK's zip. getComment instead reads a length-suffixed block at the very end of the
 * APK file, through getZipComment and stream2Short. Both only check that the text parses as a JSON
 * object and return the raw text. The private AES-CBC decrypt helpers share the static key field
 * skforAES.
 */
package com.ralrevel.lib_common.utils;

import android.content.pm.ApplicationInfo;

import com.ralrevel.lib_common.CommonApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
    /**
     * This transformation string is passed to Cipher.getInstance. CBC needs the IV that decrypt
     * builds from ivParameter.
     */
    private static final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";
    /**
     * Each decrypt call overwrites this static field, so all calls share one key slot. If encoding
     * the key fails, the field keeps the previous call's key, or null on first use.
     */
    private static SecretKeySpec skforAES = null;      // AES加密方式

    /**
     * Returns the contents of the first zip entry whose name starts with
     * META-INF/xinyou.properties, with its lines joined, but only if they parse as a JSON object.
     */
    public static String getProperty(){
        String channelMsg1 = "";
        ApplicationInfo appinfo = CommonApplication.getAppContext().getApplicationInfo();
        // sourceDir is the path of the installed base APK, which is itself a zip archive.
        String sourceDir = appinfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/xinyou.properties")) {
                   // ZipEntry.getSize returns -1 when the size is unknown, so such an entry yields
                   // no text, just like an empty one. The search still stops at it.
                   if (entry.getSize() > 0){
                       BufferedReader br = new BufferedReader(new InputStreamReader(zipfile.getInputStream(entry)));
                       String line;
                       while ((line = br.readLine()) != null){
                           // Lines are joined without newlines. This still parses as JSON, because
                           // line breaks only ever appear as whitespace between tokens.
                           channelMsg1 += line;
                       }
                       br.close();
                   }
                   // 只读取第一个匹配的条目
                   break;
                }
            }
        } catch (IOException e) {
            // Text read before an I/O failure is still checked below. Incomplete JSON then fails
            // to parse and gives "".
            e.printStackTrace();
        } finally {
            try {
                if (zipfile!=null){
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (channelMsg1.length() > 0){
            try {
                // The parsed object is thrown away, since parsing only confirms the text is a JSON
                // object. For example, {"a":1} is returned as it is, while abc gives "".
                JSONObject jsonObject = new JSONObject(channelMsg1);
                return channelMsg1;
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String getComment(){
        String channelMsg = "";
        String apkPath = CommonApplication.getAppContext().getPackageResourcePath();
        if (apkPath != null && apkPath.length() > 0){
            // getZipComment returns "" rather than null on failure, so length() can be called on
            // the result directly.
            String result = getZipComment(apkPath);
            if (result.length() > 0){
                channelMsg = result;
            }
        }
        if (channelMsg.length() > 0){
            try {
                JSONObject jsonObject = new JSONObject(channelMsg);
                return channelMsg;
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * 读取文件末尾:最后2字节为内容长度,其前为内容本身
     */
    private static String getZipComment(String zipFileName) {
        File file = new File(zipFileName);
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // Example: for a 1000-byte file ending in bytes 0x0A 0x00, the length 10 is read from
            // offsets 998–999. Then bytes 988–997 are read and decoded as UTF-8. A file shorter
            // than 2 bytes makes seek throw an IOException, and "" is returned. A length of 0 also
            // gives "".
            long fileLength = raf.length();
            long seekIndex = fileLength;
            byte[] bytes = new byte[2];
            seekIndex -= bytes.length;
            raf.seek(seekIndex);
            raf.readFully(bytes);
            // The length comes from the last two bytes, so the content must sit directly before
            // them, unlike a plain zip comment, which follows its length field.
            short commentLen = stream2Short(bytes, 0);
            bytes = new byte[commentLen];
            seekIndex -= bytes.length;
            raf.seek(seekIndex);
            raf.readFully(bytes);
            String result = new String(bytes, "utf-8");
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Combines two bytes little-endian, with temp[offset] as the low byte: {0x0A, 0x01} gives
     * 0x010A = 266. When the second byte has its high bit set, the short comes out negative.
     */
    private static short stream2Short(byte[] temp, int offset) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 低位在前
        buffer.put(temp[offset]);
        buffer.put(temp[offset + 1]);
        return buffer.getShort(0);

    }

    /**
     * Decodes the Base64 text and decrypts it with AES/CBC. The key is the ASCII bytes of sKey,
     * and the IV is ivParameter in the platform default charset. AES needs a 16-, 24- or 32-byte
     * key and CBC a 16-byte IV, otherwise Cipher.init fails and null is returned. Empty plaintext
     * also gives null.
     */
    private static String decrypt(String ciphertext_base64, String sKey, String ivParameter ) {
        String return_text = null;
        byte[] iv = ivParameter.getBytes();
        try
        {
            byte[] skAsByteArray = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(skAsByteArray, "AES");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        IvParameterSpec IV = new IvParameterSpec(iv);
        byte[] ciphertext_bytes = Base64Decoder.decodeToBytes(ciphertext_base64);

        byte[] plaintext_bytes = decrypt(CIPHERMODEPADDING, skforAES, IV, ciphertext_bytes);
        if(plaintext_bytes != null && plaintext_bytes.length > 0)
        {
            // The plaintext bytes are decoded with the platform default charset.
            return_text = new String(plaintext_bytes);
        }

        return return_text;
    }

    /**
     * Any failure, such as a wrong key, a wrong IV or bad padding, is printed and turned into null
     * instead of being thrown.
     */
    private static byte[] decrypt(String algo, SecretKey sk, IvParameterSpec iv, byte[] ciphertext)
    {
        try
        {
            Cipher cipher = Cipher.getInstance(algo);
            cipher.init(Cipher.DECRYPT_MODE, sk, iv);
            return cipher.doFinal(ciphertext);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
