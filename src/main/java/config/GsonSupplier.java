package config;

import com.google.gson.Gson;

/** Gives the Gson that the album library's JSON goes through. */
public interface GsonSupplier {
    Gson get();
}
