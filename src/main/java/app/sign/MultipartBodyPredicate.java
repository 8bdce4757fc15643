/*
 * Wraps the signer's MultipartFileMatcher as a Kotlin one-argument function. It returns true for a
 * part body the matcher treats as a file, and MultipartSigner leaves such parts out of its
 * signature.
 */
package app.sign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class MultipartBodyPredicate extends Lambda<Boolean> implements Function1<RequestBody, Boolean> {
    public final MultipartSigner signer;

    public MultipartBodyPredicate(MultipartSigner signer) {
        super(1);
        this.signer = signer;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull RequestBody body) {
        return this.signer.multipartFileIdentifier.matches(body);
    }
}
