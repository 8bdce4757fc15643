/*
 * Checks how UserCardBitmaps draws a user card and prepares a share model, using a small
 * ShareImageProvider whose avatars are solid blue squares. The provider forwards its placeholder,
 * card and observable methods to UserCardBitmaps.INSTANCE and passes itself along. Blue pixels in
 * a drawn card can therefore only come from the avatars this provider hands out. The native
 * graphics mode makes Robolectric really rasterise, so getPixel returns drawn colours.
 */
package app.share5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.UserCardDimens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.model.CoverRequest;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCardBitmapsTest {

    /** A provider whose avatar is a plain blue square. */
    private static class BlueAvatars implements ShareImageProvider {
        @Override
        public Bitmap getDefaultBitmap() {
            return UserCardBitmaps.INSTANCE.getPlaceholderBitmap(this);
        }

        @Override
        public CoverRequest.ShareImageSource createShareParams(OperationModel model) {
            return new CoverRequest.ShareImageSource();
        }

        @Override
        public Bitmap getUserBanner(User user) {
            return null;
        }

        @Override
        public Bitmap getUserCard(User user, boolean needQrCode) {
            return UserCardBitmaps.INSTANCE.drawUserCard(this, user);
        }

        @Override
        public Bitmap getUserAvatar(User user) {
            return getAvatarBitmap(user, false);
        }

        @Override
        public Bitmap getAvatarBitmap(User user, boolean preview) {
            // Each call makes a new 20-by-20 bitmap filled with blue, so no two cards share one
            // mutable bitmap.
            Bitmap avatar = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            avatar.eraseColor(Color.BLUE);
            return avatar;
        }

        @Override
        public Observable<OperationModel> prepareShareModel(OperationModel model) {
            return UserCardBitmaps.INSTANCE.saveUserAvatarObservable(this, model);
        }

        @Override
        public Observable<OperationModel> finishShareModel(OperationModel model) {
            return UserCardBitmaps.INSTANCE.buildUserCardObservable(this, model);
        }
    }

    private static User user(boolean banned) {
        // The two users of the first test differ only in the banned flag; id, name and the other
        // fields are the same.
        User user = new User("7", "Seven", "F", null, null);
        user.mBanned = banned;
        return user;
    }

    @Test
    public void aBannedUsersCardHasThePlainBackgroundOthersTheirBlurredAvatar() {
        BlueAvatars provider = new BlueAvatars();

        // This provider ignores needQrCode and draws the card the same way either way.
        Bitmap banned = provider.getUserCard(user(true), false);
        Bitmap open = provider.getUserCard(user(false), false);

        assertEquals(UserCardDimens.CARD_WIDTH, banned.getWidth());
        // Pixel (1,1) is in a corner, away from the centred avatar. For the banned user it holds
        // the fixed background colour. For the other user it holds blue, because a blurred uniform
        // blue square stays uniformly blue, so the exact colour can be asserted.
        assertEquals(0xFFFF5000, banned.getPixel(1, 1));
        assertEquals(Color.BLUE, open.getPixel(1, 1));
        // The avatar sits centred near the top of both.
        assertEquals(Color.BLUE, banned.getPixel(UserCardDimens.CARD_WIDTH / 2, UserCardDimens.AVATAR_SIZE));
    }

    @Test
    public void aShareWithoutAUserIsRefusedAtOnce() {
        // A profile model built with null as its second argument, which the test name treats as
        // the missing user.
        OperationModel model = new OperationModel(OperationModel.Type.PROFILE, null);

        // The result is never subscribed to, so the exception has to be thrown by
        // prepareShareModel itself, not later by the Observable.
        assertThrows(IllegalArgumentException.class, () -> new BlueAvatars().prepareShareModel(model));
    }
}
