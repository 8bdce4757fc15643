// Stands in for the V8 binding's reference that keeps a JS value alive (com.tkruntime.v8.JsValueRef).
package com.tkruntime.v8;

public class JsValueRef<T extends V8Object> {
}
