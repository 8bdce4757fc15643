/*
 * Single boolean check, usable as a lambda target.
 */
package app.reward;

public interface RewardCondition {

    boolean check();
}
