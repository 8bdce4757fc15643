/*
 * Calls refreshAlbumImage on the presenter each time a RESUME fragment lifecycle event arrives;
 * every other event is ignored.
 */
package app.qrcode.scan;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public final class FragmentResumeConsumer implements Consumer {
    public final AlbumEntryPresenter presenter;

    public FragmentResumeConsumer(AlbumEntryPresenter albumEntryPresenter) {
        this.presenter = albumEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlbumEntryPresenter albumEntryPresenter = this.presenter;
        FragmentEvent event = (FragmentEvent) obj;
        // An identity comparison is enough because FragmentEvent values are enum constants.
        if (event == FragmentEvent.RESUME) {
            albumEntryPresenter.refreshAlbumImage();
        }
    }
}
