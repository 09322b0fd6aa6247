// Stand-in for the device's Android Keystore (the "AndroidKeyStore" security provider that the platform
// installs on a phone and that Robolectric lacks). It keeps keys in memory for the life of the process;
// AES keys only, which is what androidx.security's MasterKeys and EncryptedSharedPreferences ask for.
// The start command and the tests install it with install(), as the platform does at boot.
package com.calvitia.stubs.device;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "in-memory stand-in for the Android Keystore");
        put("KeyStore." + NAME, KeyStoreImpl.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates an AES key of the spec's size and keeps it under the spec's alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            this.spec = (KeyGenParameterSpec) params;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
