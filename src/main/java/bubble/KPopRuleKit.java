/*
 * Holds the shared rule list and the current user state used by the bubble rules. The static
 * initializer creates INSTANCE, fills RULES with four rule objects in a fixed order, and then has
 * KPopContextHolder load the user state into currentContext, so the context is set when the class
 * first loads.
 */
package bubble;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;
import rule.KPopRule;
import rule.FirstRule;
import rule.SecondRule;
import rule.ThirdRule;
import rule.FourthRule;

@SourceDebugExtension("SMAP\nKPopRuleKit.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KPopRuleKit.kt\ncom/example/activity/popbubble/KPopRuleKit\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,45:1\n1863#2,2:46\n*S KotlinDebug\n*F\n+ 1 KPopRuleKit.kt\ncom/example/activity/popbubble/KPopRuleKit\n*L\n35#1:46,2\n*E\n")
public final class KPopRuleKit {

    @NotNull
    public static final KPopRuleKit INSTANCE;
    @Nullable
    public static KPopUserState currentContext;
    @NotNull
    public static final List<KPopRule> RULES;

    static {
        KPopRuleKit kit = new KPopRuleKit();
        INSTANCE = kit;
        RULES = CollectionsKt.mutableListOf(new KPopRule[]{new FirstRule(), new SecondRule(), new ThirdRule(), new FourthRule()});
        KPopContextHolder.INSTANCE.initContext();
    }
}
