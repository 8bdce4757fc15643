/*
 * Runnable that KPopRetryManager.schedule hands to each RetryTimer. When it runs, it raises the
 * key's retry count, marks the params persistent, builds a bubble from the params and shows it.
 */
package bubble;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import bubble2.BubbleBuilder;
import bubble2.BubbleFactory;
import bubble2.BubbleParams;
import bubble2.KkBubbleFactory;
import bubble2.MkBubbleFactory;
import bubble2.QkBubbleFactory;
import bubble2.SkBubbleFactory;
import kkbubble.KkBubbleParams;
import mkbubble.MkBubbleParams;
import qkbubble.QkBubbleParams;
import skbubble.SkBubbleParams;
import toast.ToastUtils;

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
                // A missing count is taken as 0, so the first run stores 1; schedule checks this
                // value against the retry limit.
                manager.retryCounts.put(key, (current == null ? 0 : current) + 1);
                builder.persistent = true;
                // 按气泡类型创建对应的展示对象
                BubbleFactory.Companion companion = BubbleFactory.DEFAULT;
                // A result other than the PatchProxyResult class marker is used as the builder
                // directly; otherwise the factory is chosen by the type's name.
                Object result = PatchProxy.applyOneRefs(builder, companion, BubbleFactory.Companion.class, "1");
                BubbleBuilder resolved;
                if (result != PatchProxyResult.class) {
                    resolved = (BubbleBuilder) result;
                } else {
                    // Each type name maps to one factory, and the params are cast to that
                    // factory's params class, so params of any other class throw
                    // ClassCastException.
                    String type = builder.getType().getName();
                    if (Objects.equals(type, BubbleType.CustomType.INSTANCE.getName())) {
                        resolved = new KkBubbleFactory().create((KkBubbleParams) builder);
                    } else if (Objects.equals(type, BubbleType.H5Type.INSTANCE.getName())) {
                        resolved = new MkBubbleFactory().create((MkBubbleParams) builder);
                    } else if (Objects.equals(type, BubbleType.KrnType.INSTANCE.getName())) {
                        resolved = new QkBubbleFactory().create((QkBubbleParams) builder);
                    } else if (Objects.equals(type, BubbleType.TkType.INSTANCE.getName())) {
                        resolved = new SkBubbleFactory().create((SkBubbleParams) builder);
                    } else {
                        // Any other type shows a toast and leaves the builder null, so nothing is
                        // shown.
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
