/*
 * Describes a resource by group id, id, MD5 and CDN URL list, and any of these may be null.
 */
package app.resource2;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface ResourceInfo {
    @Nullable
    String getGroupId();

    @Nullable
    String getId();

    @Nullable
    String getMd5();

    @Nullable
    List<CDNUrl> getResourceUrls();
}
