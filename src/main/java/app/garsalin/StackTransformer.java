/*
 * Takes a pair of a string and React Native stack frames and returns a pair of the same shape.
 */
package app.garsalin;

import android.util.Pair;

import com.facebook.react.devsupport.interfaces.StackFrame;

public interface StackTransformer {
    Pair<String, StackFrame[]> transformStackFrames(Pair<String, StackFrame[]> pair);
}
