package paycore;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * The screen a pay flow runs in: third-party SDKs are started from it, its string resources give
 * the flow's messages, and results of the pages it opens come back through
 * startActivityForCallback.
 */
public class PayContext extends GifshowActivity {
}
