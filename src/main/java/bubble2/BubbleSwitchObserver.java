/*
 * Keeps BubbleSwitch.config in step with later changes to the bubble switch. On each value change
 * for that key it decodes the new value into a BubbleSwitchConfig and, if that succeeds, replaces
 * the shared config. A null value, a null decode or a decoding error leaves the previous config
 * untouched.
 */
package bubble2;

import bubblelog.BubbleLogger;

import com.kwai.robust.PatchProxy;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleSwitchObserver implements SwitchListenerBase {
   public static final BubbleSwitchObserver INSTANCE = new BubbleSwitchObserver();

   @Override
   public void onKeyChanged(String key) {
      // Delegates key-only notifications to the SwitchListeners helper.
      SwitchListeners.onKeyChanged(this, key);
   }

   @Override
   public final void onValueChanged(String key, SwitchValue value) {
      // When the patch call returns true, the whole update is skipped.
      if (!PatchProxy.applyVoidTwoRefs(key, value, this, BubbleSwitchObserver.class, "1")) {
         // Changes to any other key are ignored.
         if (Intrinsics.areEqual("kwai_bubble_switch", key)) {
            BubbleSwitchConfig switchConfig = null;
            try {
               if (value != null) {
                  switchConfig = (BubbleSwitchConfig)value.getValue(BubbleSwitchConfig.class, (Object)null);
               }

               // Unlike the first load in BubbleSwitch, there is no fallback here: a null result
               // keeps the old config.
               if (switchConfig != null) {
                  BubbleSwitch.config = switchConfig;
                  BubbleLogger logger = BubbleLogger.LOGGER;
                  StringBuilder message = new StringBuilder();
                  message.append("ConfigValueChangedObserver#onChanged : mSwitchConfig = ");
                  message.append(BubbleSwitch.config);
                  logger.info(message.toString());
               }
            } catch (Throwable e) {
               BubbleLogger errorLogger = BubbleLogger.LOGGER;
               StringBuilder errorMessage = new StringBuilder();
               errorMessage.append("ConfigValueChangedObserver#onChanged : catch Throwable = ");
               errorMessage.append(e);
               errorLogger.error(errorMessage.toString());
            }
         }

      }
   }
}
