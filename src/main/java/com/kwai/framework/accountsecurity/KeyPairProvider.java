package com.kwai.framework.accountsecurity;

import java.security.KeyPair;

/**
 * Supplies the account-security key pair; its Callback gets the pair or the error.
 */
public interface KeyPairProvider {

    /** Gets the key pair once it is ready, or the error that stopped it. */
    interface Callback {
        void onKeyPairReady(KeyPair keyPair);

        void onError(Throwable throwable);
    }
}
