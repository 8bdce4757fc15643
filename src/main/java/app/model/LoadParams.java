package app.model;

import java.io.Serializable;

/**
 * The parameters of loading a photo list.
 */
public class LoadParams implements Serializable {
}
