/*
 * Keeps a Wi-Fi password and its integer type per network name, encrypted with an RSA key pair
 * held in the Android keystore and stored in private shared preferences. save turns the pair into
 * JSON, encrypts it with the public key and writes it Base64-encoded under a hashed key; load
 * reverses those steps with the private key; remove deletes the entry. The key pair is created on
 * first use by whichever call reaches keys() first. save, load and remove are synchronized on the
 * instance and log any failure rather than throwing.
 */
package com.alratia.robot.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import org.json.JSONObject;

final class WifiCredentialStore {

    private static final String ALIAS = "BwellWifiCredentialV1";

    private final Context context;
    private final SharedPreferences preferences;

    /**
     * Decrypted result of load, holding the values exactly as read back from the stored JSON.
     */
    static final class Saved {
        final String password;
        final int type;

        Saved(String password, int type) {
            this.password = password;
            this.type = type;
        }
    }

    WifiCredentialStore(Context context) {
        // Keeps the application context, which outlives any activity passed in, because it is used
        // later to build the key spec.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(
            "bwell_wifi_credentials",
            Context.MODE_PRIVATE
        );
    }

    /**
     * Hashing gives preference keys a fixed length: SHA-256 yields 32 bytes, which become 44
     * Base64 characters. A null ssid throws here, and save catches that and returns false.
     */
    private String key(String ssid) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(ssid.getBytes("UTF-8"));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    private KeyStore keys() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded before any alias lookup; it takes no stream or
        // password.
        keyStore.load(null);
        // A key pair is generated only when the alias is missing, with a certificate valid for 30
        // years from now.
        if (!keyStore.containsAlias(ALIAS)) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 30);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                "RSA",
                "AndroidKeyStore"
            );
            generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                .setAlias(ALIAS)
                .setKeySize(2048)
                .setSubject(new X500Principal("CN=Bwell WiFi"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build());
            generator.generateKeyPair();
        }
        return keyStore;
    }

    synchronized boolean save(String ssid, String password, int type) {
        try {
            JSONObject value = new JSONObject()
                .put("password", password)
                .put("type", type);
            byte[] clear = value.toString().getBytes("UTF-8");
            // With a 2048-bit key and PKCS#1 padding, at most 256 - 11 = 245 bytes fit. Longer
            // JSON fails in doFinal and save returns false.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keys().getCertificate(ALIAS).getPublicKey());
            byte[] encrypted = cipher.doFinal(clear);
            // commit writes synchronously, so the result reports whether the entry was actually
            // stored.
            return preferences.edit()
                .putString(key(ssid), Base64.encodeToString(encrypted, Base64.NO_WRAP))
                .commit();
        } catch (Exception exception) {
            Log.w("WifiAdmin", "保存 Wi-Fi 凭据失败", exception);
            return false;
        }
    }

    synchronized Saved load(String ssid) {
        if (ssid == null) {
            return null;
        }
        try {
            String encoded = preferences.getString(key(ssid), null);
            if (encoded == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            KeyStore keyStore = keys();
            // Keystore private keys take no password, so null is passed.
            cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(ALIAS, null));
            byte[] clear = cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP));
            JSONObject value = new JSONObject(new String(clear, "UTF-8"));
            // A missing field throws JSONException, which is caught below, so load returns null.
            return new Saved(
                value.getString("password"),
                value.getInt("type")
            );
        } catch (Exception exception) {
            Log.w("WifiAdmin", "读取 Wi-Fi 凭据失败", exception);
            return null;
        }
    }

    synchronized void remove(String ssid) {
        if (ssid == null) {
            return;
        }
        try {
            // apply writes in the background, so callers get no confirmation that the entry was
            // removed.
            preferences.edit().remove(key(ssid)).apply();
        } catch (Exception exception) {
            Log.w("WifiAdmin", "删除 Wi-Fi 凭据失败", exception);
        }
    }
}
