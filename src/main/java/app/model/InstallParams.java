package app.model;

import java.io.Serializable;

/**
 * The parameters of installing an ad's app.
 */
public class InstallParams implements Serializable {
}
