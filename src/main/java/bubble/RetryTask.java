package bubble;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import callback.CallbackBubble;
import lifecycle.LifecycleBubble;
import bubble2.BubbleBuilder;
import bubble2.BubbleFactory;
import bubble2.BubbleParams;
import popup.CallbackBubbleFactory;
import popup.LifecycleBubbleFactory;
import popup.StandardBubbleFactory;
import popup.WebviewBubbleFactory;
import standard.StandardBubble;
import toast.ToastUtils;
import webview.WebviewBubble;

/**
 * Fired by a RetryTimer. It counts the attempt, rebuilds the bubble by its type name and shows it.
 * It does not schedule the next attempt itself.
 */
public final class RetryTask implements Runnable {
        public final KPopRetryManager manager;
        public final String key;
        public final BubbleParams builder;

        public RetryTask(KPopRetryManager manager, String key, BubbleParams builder) {
            this.manager = manager;
            this.key = key;
            this.builder = builder;
        }

        @Override
        public void run() {
            if (!PatchProxy.applyVoid(this, RetryTask.class, "1")) {
                // 累加重试次数
                Integer current = manager.retryCounts.get(key);
                manager.retryCounts.put(key, (current == null ? 0 : current) + 1);
                builder.persistent = true;
                // 按气泡类型创建对应的展示对象
                BubbleFactory.Companion companion = BubbleFactory.Companion;
                Object result = PatchProxy.applyOneRefs(builder, companion, BubbleFactory.Companion.class, "1");
                BubbleBuilder resolved;
                if (result != PatchProxyResult.class) {
                    resolved = (BubbleBuilder) result;
                } else {
                    // Each branch casts the params to the matching subclass. Params whose type
                    // name disagrees with their class throw ClassCastException.
                    String type = builder.getType().getName();
                    if (Objects.equals(type, BubbleType.Callback.INSTANCE.getName())) {
                        resolved = new CallbackBubbleFactory().create((CallbackBubble) builder);
                    } else if (Objects.equals(type, BubbleType.Webview.INSTANCE.getName())) {
                        resolved = new WebviewBubbleFactory().create((WebviewBubble) builder);
                    } else if (Objects.equals(type, BubbleType.Standard.INSTANCE.getName())) {
                        resolved = new StandardBubbleFactory().create((StandardBubble) builder);
                    } else if (Objects.equals(type, BubbleType.Lifecycle.INSTANCE.getName())) {
                        resolved = new LifecycleBubbleFactory().create((LifecycleBubble) builder);
                    } else {
                        // An unsupported type shows a toast and nothing else.
                        ToastUtils.INSTANCE.show("\u6682\u4e0d\u652f\u6301");
                        resolved = null;
                    }
                }
                if (resolved != null) {
                    resolved.show();
                }
            }
        }
    }
