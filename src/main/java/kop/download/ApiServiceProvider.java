/*
 * Supplies a non-null Retrofit instance through a single getter.
 */
package kop.download;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public interface ApiServiceProvider {

    @NotNull
    Retrofit getApiService();
}
