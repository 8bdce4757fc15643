package hometab;

import java.io.Serializable;

/**
 * The home tab layout that the server sends inside the home tab config.
 */
public class HomeTabStruct implements Serializable {
}
