/*
 * Holds optional magic face and music settings for a publish task. Each nested class wraps a
 * required object that Guava Preconditions checks for null. Both constructors set enabled to true
 * and a count limit of one, unless the PatchProxy hook takes over construction, in which case
 * every field keeps its Java default.
 */
package publish.task;

import com.kuaishou.android.model.music.Music;
import com.kwai.feature.post.api.music.data.MusicSource;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.SimpleMagicFace;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public class PublishParams {

    public MagicFacePublishParams magicFaceParams;
    public MusicPublishParams musicParams;

    public static class MagicFacePublishParams {
        public int count;
        public boolean enabled;

        @NonNull
        public SimpleMagicFace magicFace;

        public MagicFacePublishParams(@NonNull SimpleMagicFace simpleMagicFace) {
            if (PatchProxy.applyVoidOneRefs(
                    simpleMagicFace, this, MagicFacePublishParams.class, "1")) {
                return;
            }
            // Defaults: one use, enabled; callers change these fields directly after construction.
            this.count = 1;
            this.enabled = true;
            // A null magic face throws NullPointerException here, so after normal construction
            // magicFace is never null.
            Preconditions.checkNotNull(simpleMagicFace);
            this.magicFace = simpleMagicFace;
        }
    }

    public static class MusicPublishParams {
        public long duration;
        public boolean enabled;

        @NonNull
        public Music music;
        public MusicSource musicSource;
        public int type;
        public int maxCount;

        public MusicPublishParams(@NonNull Music music) {
            if (PatchProxy.applyVoidOneRefs(music, this, MusicPublishParams.class, "1")) {
                return;
            }
            this.maxCount = 1;
            this.enabled = true;
            // A duration of zero; musicSource and type are not set and keep null and 0.
            this.duration = 0L;
            // A null music throws NullPointerException, so normal construction never leaves music
            // null.
            Preconditions.checkNotNull(music);
            this.music = music;
        }
    }
}
