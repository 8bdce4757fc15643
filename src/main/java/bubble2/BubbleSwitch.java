/*
 * Holds the process-wide bubble switch config and answers whether the switch is on. Class
 * initialization registers BubbleSwitchObserver for the switch key, then reads the current value
 * as JSON into a BubbleSwitchConfig, falling back to a default config if anything fails. Later
 * value changes reach the volatile config through the observer, so isSwitchOn always reads the
 * latest config written by either path.
 */
package bubble2;

import bubblelog.BubbleLogger;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchValue;

import app.gson.GsonRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleSwitch {
   @NotNull
   public static final BubbleSwitch INSTANCE;
   /**
    * Volatile because the observer replaces it from switch-change callbacks while other threads
    * read it in isSwitchOn.
    */
   @NotNull
   public static volatile BubbleSwitchConfig config;
   @NotNull
   public static final SwitchListenerBase observer;

   /**
    * A result other than the PatchProxyResult.class sentinel is returned as the answer; otherwise
    * the flag comes from the current config.
    */
   public final boolean isSwitchOn() {
      Object patchResult = PatchProxy.apply(this, BubbleSwitch.class, "1");
      if (patchResult != PatchProxyResult.class) {
         return (Boolean)patchResult;
      } else {
         return config.getSwitch();
      }
   }

   static {
      BubbleSwitch instance = new BubbleSwitch();
      INSTANCE = instance;
      // Set before the registration below, which hands this observer to the switch store.
      observer = (SwitchListenerBase)BubbleSwitchObserver.INSTANCE;
      // A non-sentinel result becomes the config directly and skips both registration and parsing.
      Object result = PatchProxy.apply((Object)instance, BubbleSwitch.class, "4");
      if (result != PatchProxyResult.class) {
         result = (BubbleSwitchConfig)result;
      } else {
         SwitchConfigManager manager = SwitchConfigManager.getInstance();
         SwitchListenerBase listener = BubbleSwitch.observer;
         // Registers only when this observer is not already attached to the key, so it is never
         // added twice.
         if (!manager.hasObserver("kwai_bubble_switch", listener)) {
            BubbleLogger addLogger = BubbleLogger.LOGGER;
            StringBuilder addMessage = new StringBuilder();
            addMessage.append("add ");
            addMessage.append("mSwitchConfigValueChangedObserver");
            addLogger.info(addMessage.toString());
            SwitchConfigManager.getInstance().addListener("kwai_bubble_switch", listener);
         }

         // Parse the current switch value; fall back to a default config on any failure.
         try {
            SwitchValue switchValue = SwitchConfigManager.getInstance().getSwitchValue("kwai_bubble_switch");
            // A missing value becomes the text "null", which Gson parses to null; checkNotNull
            // then throws and the catch below installs the fallback.
            String configStr = String.valueOf(switchValue != null ? switchValue.getValue() : null);
            BubbleLogger logger = BubbleLogger.LOGGER;
            StringBuilder message = new StringBuilder();
            message.append("mSwitchConfig : configStr = ");
            message.append(configStr);
            logger.info(message.toString());
            BubbleSwitchConfig switchConfig = GsonRegistry.kwaiGson.fromJson(configStr, BubbleSwitchConfig.class);
            logger = BubbleLogger.LOGGER;
            message = new StringBuilder();
            message.append("mSwitchConfig : = ");
            message.append(switchConfig);
            logger.info(message.toString());
            Intrinsics.checkNotNull(switchConfig);
            result = switchConfig;
         } catch (Throwable e) {
            BubbleLogger errorLogger = BubbleLogger.LOGGER;
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("mSwitchConfig : catch Throwable = ");
            errorMessage.append(e);
            errorLogger.error(errorMessage.toString());
            result = new BubbleSwitchConfig(false, 0L, null, 7, null);
         }
      }

      // Reached on every path, so config is non-null once the class has loaded.
      config = (BubbleSwitchConfig)result;
   }
}
