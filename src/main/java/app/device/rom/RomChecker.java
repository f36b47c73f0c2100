/*
 * Works out once which system build brand the device runs, caching the brand and a version string
 * in two shared static fields. isRomBrand tries up to five shell commands through execAndReadLine,
 * each a decoded prefix joined to a decoded argument. The first command with non-empty output sets
 * romVersion and pairs it with a fixed brand string. If none has output, it falls back to
 * Build.DISPLAY and then Build.MANUFACTURER. isPrimaryRom and isSecondaryRom each compare the
 * cached brand with one decoded string.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomChecker {
    /**
     * Stays null until isRomBrand first finishes; a non-null value is what makes later calls skip
     * the commands.
     */
    public static String romBrand;
    /**
     * Holds the first non-empty command output, or a fallback value when no command printed
     * anything.
     */
    public static String romVersion;

    static {
        // Decoded values are discarded.
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 57);
        StringDecryptor.decrypt2(new byte[]{}, 148);
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 171);
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 14);
        StringDecryptor.decrypt2(new byte[]{}, 147);
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 117);
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 108);
        StringDecryptor.decrypt2(new byte[]{}, 74);
        StringDecryptor.decrypt2(new byte[]{}, 112);
        StringDecryptor.decrypt2(new byte[]{}, 65);
        StringDecryptor.decrypt2(new byte[]{}, 226);
        StringDecoder.ByteStringDecoder.decode(new byte[]{}, 168);
    }

    public static boolean isPrimaryRom() {
        return isRomBrand(StringDecoder.ByteStringDecoder.decode(new byte[]{}, 234));
    }

    public static boolean isSecondaryRom() {
        return isRomBrand(StringDecoder.ByteStringDecoder.decode(new byte[]{}, 119));
    }

    /**
     * Returns only the first line of the command's standard output, or null when the output is
     * empty or an IOException occurs.
     */
    public static String execAndReadLine(String param) {
        BufferedReader reader = null;
        String line;
        try {
            Process process = Runtime.getRuntime().exec(StringDecryptor.decrypt2(new byte[]{}, 47) + param);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // readLine returns null when the command prints nothing, and TextUtils.isEmpty treats
            // that null as empty.
            line = reader.readLine();
            reader.close();
        } catch (IOException e2) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // Returning null instead of throwing lets isRomBrand move on to its next command.
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            // Errors other than IOException still reach the caller once the reader is closed.
            throw th;
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return line;
    }

    public static boolean isRomBrand(String param) {
        if (romBrand != null) {
            return romBrand.equals(param);
        }
        romVersion = execAndReadLine(StringDecryptor.decrypt2(new byte[]{}, 172));
        // Order matters: the first non-empty output wins, and the commands after it are never run.
        if (!TextUtils.isEmpty(romVersion)) {
            romBrand = StringDecryptor.decrypt2(new byte[]{}, 254);
        }else if(!TextUtils.isEmpty(romVersion = execAndReadLine(StringDecoder.ByteStringDecoder.decode(new byte[]{}, 202)))){
            romBrand = StringDecryptor.decrypt2(new byte[]{}, 118);
        }else if(!TextUtils.isEmpty(romVersion = execAndReadLine(StringDecryptor.decrypt2(new byte[]{}, 175)))){
            romBrand = StringDecoder.ByteStringDecoder.decode(new byte[]{}, 40);
        }else if(!TextUtils.isEmpty(romVersion = execAndReadLine(StringDecryptor.decrypt2(new byte[]{}, 185)))){
            romBrand = StringDecryptor.decrypt2(new byte[]{}, 66);
        }else if(!TextUtils.isEmpty(romVersion = execAndReadLine(StringDecryptor.decrypt2(new byte[]{}, 42)))){
            romBrand = StringDecryptor.decrypt2(new byte[]{}, 106);
        }else {
            romVersion = Build.DISPLAY;
            // Upper-casing the display string makes this match ignore case.
            if (romVersion.toUpperCase().contains(StringDecryptor.decrypt2(new byte[]{}, 135))) {
                romBrand = StringDecryptor.decrypt2(new byte[]{}, 207);
            } else {
                romVersion = StringDecoder.ByteStringDecoder.decode(new byte[]{}, 129);
                // Here the brand is the manufacturer in upper case, so callers must pass an
                // upper-case name for it to match.
                romBrand = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romBrand.equals(param);
    }
}
