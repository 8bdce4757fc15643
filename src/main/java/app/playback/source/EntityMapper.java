/*
 * Stateless shared RxJava mapper that casts each emitted item to QPhoto and converts its mEntity
 * through FeedUtils.fromEntity.
 */
package app.playback.source;

import com.velbeno.gifshow.entity.QPhoto;

import app.feed2.FeedUtils;

import io.reactivex.functions.Function;

public final class EntityMapper implements Function {
    public static final EntityMapper INSTANCE = new EntityMapper();

    @Override
    public final Object apply(Object obj) {
        return FeedUtils.fromEntity(((QPhoto) obj).mEntity);
    }
}
