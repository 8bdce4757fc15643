/*
 * Takes a Boolean: true disposes only the scroll subscription, while false runs the full
 * resetPictureState teardown.
 */
package qrcode.commodity.picture;

public final class PictureStateConsumer implements io.reactivex.functions.Consumer {
    public final PicturePresenter pictureHost;
    @Override
    public final void accept(Object o) {
        boolean searchingPicture = ((Boolean) o).booleanValue();
        if (searchingPicture) {
            pictureHost.disposePollTask();
        } else {
            pictureHost.resetPictureState();
        }
    }

    public PictureStateConsumer(PicturePresenter pictureHost) {
        this.pictureHost = pictureHost;
    }
}
