/*
 * A ShareService whose observable emits the current share configuration once, unchanged, and as a
 * side effect starts a download-permission query for the wrapped photo. PermissionCheckConsumer
 * runs in doOnNext, so the query begins only when something subscribes to the result of
 * buildObservable. The query's outcome is not fed back into the returned stream. It is subscribed
 * separately, with ToastOnSuccessConsumer taking each value and PermissionErrorConsumer taking
 * errors.
 */
package share.download;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import app.photo.download.AlwaysFalseMapper;
import app.photo.download.PhotoDownloader;

import response.ResponseMapper;

import downloadservice.DownloadApiService;

import app.share3.ShareConfiguration;
import app.share3.ShareService;

import locator.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadPermissionTask extends ShareService {
    @NotNull
    public final QPhoto photo;

    public DownloadPermissionTask(@NotNull QPhoto photo, @NotNull ShareConfiguration conf) {
        super(conf);
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(conf, "conf");
        this.photo = photo;
    }

    @Override
    public Observable<ShareConfiguration> buildObservable() {
        Object apply = PatchProxy.apply(this, DownloadPermissionTask.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        return Observable.just(getConfiguration()).doOnNext(new PermissionCheckConsumer());
    }

    final class PermissionCheckConsumer implements Consumer {

        @Override
        public void accept(Object shareConfiguration) {
            if (PatchProxy.applyVoidOneRefs((ShareConfiguration) shareConfiguration, this, PermissionCheckConsumer.class, "1")) {
                return;
            }
            QPhoto qPhoto = DownloadPermissionTask.this.photo;
            // An Observable supplied by PatchProxy is used as-is. Otherwise a null photo, or one
            // that allows download, emits Boolean.FALSE without a network call. Any other photo
            // calls getDownloadPhotoInfo with the photo id, the current user's id and the photo
            // source, then maps through ResponseMapper and AlwaysFalseMapper. On success either
            // path reaches the same toast.
            Object applyOneRefs = PatchProxy.applyOneRefs(qPhoto, null, PhotoDownloader.class, "4");
            // only photos that do not allow download are checked with the server
            (applyOneRefs != PatchProxyResult.class ? (Observable) applyOneRefs
                    : qPhoto != null && !qPhoto.isAllowPhotoDownload()
                    ? ((DownloadApiService) ServiceLocator.get(-258426948))
                    .getDownloadPhotoInfo(qPhoto.getPhotoId(), QCurrentUser.ME.getId(), qPhoto.getSource(), null, 0).map(new ResponseMapper<>())
                    .map(AlwaysFalseMapper.INSTANCE) : Observable.just(Boolean.FALSE)).subscribe(ToastOnSuccessConsumer.INSTANCE, new PermissionErrorConsumer(DownloadPermissionTask.this));
        }
    }
}
