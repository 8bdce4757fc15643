package app.flash;

import androidx.annotation.NonNull;

import com.kwai.flash.Scene;

/**
 * The state machine of one scene, driven by its {@link FlashStateMachine#listener}.
 */
public class DefaultStateMachine extends FlashStateMachine {
    public DefaultStateMachine(@NonNull Scene scene) {
        super(scene);
    }
}
