package kop.download;

import org.jetbrains.annotations.NotNull;

import retrofit2.q_2;

/**
 * The returned q_2 service is declared non-null.
 */
public interface ApiServiceProvider {

    @NotNull
    q_2 getApiService();
}
