package provider;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the obfuscated name provider.Provider2. */
public interface Provider2<R> extends Function0<R> {
}
