/*
 * Declares an interceptor whose intercept receives a Chain2, and a chain whose proceed passes
 * control onward.
 */
package interceptor;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface Interceptor2 {
    @Metadata
    public interface Chain2 {
        
        public void proceed();
    }
    
    public void intercept(@NotNull Chain2 chain2);
}
