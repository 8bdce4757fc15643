package factory;

import android.content.Context;
import android.view.View;

/**
 * Makes the view that a KRN page runs in, once the KRN loader is ready.
 */
public interface ContainerFactory {
    View createView(Context context, boolean useFrescoFrameFlag);
}
