/*
 * Factory contract that builds a ProxyFaceMagic instance from an Android Context.
 */
package app.elrerix;

import android.content.Context;

import com.plugin.facemagic.ProxyFaceMagic;

public interface ElreRixProvider {
    ProxyFaceMagic createElreRix(Context context);
}
