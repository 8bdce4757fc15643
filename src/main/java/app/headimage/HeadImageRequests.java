/*
 * Collects the user's avatar address strings and then builds one Fresco image request per address,
 * all resized to the same square. The result is an array, and it is empty when the user has no
 * usable address.
 */
package app.headimage;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

/** Image requests for a user's head image at a size: its CDN addresses in order, else its single address. */
public final class HeadImageRequests {
    private HeadImageRequests() {
    }

    public static ImageRequest[] buildHeaderImageRequests(User user, HeadImageSize size) {
        List<String> urls = new ArrayList<>();
        if (user.mAvatars != null) {
            for (CDNUrl url : user.mAvatars) {
                urls.add(url.getUrl());
            }
        }
        // The single mAvatar is only a fallback. It is used when mAvatars is null or has no
        // entries, and it is skipped when null or empty, so a user with neither gets a zero-length
        // array.
        if (urls.isEmpty() && user.mAvatar != null && !user.mAvatar.isEmpty()) {
            urls.add(user.mAvatar);
        }
        ImageRequest[] requests = new ImageRequest[urls.size()];
        for (int i = 0; i < requests.length; i++) {
            // Both sides come from size.getSize(), so a size of 64 resizes the image to 64x64.
            requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urls.get(i)))
                    .setResizeOptions(new ResizeOptions(size.getSize(), size.getSize())).build();
        }
        return requests;
    }
}
