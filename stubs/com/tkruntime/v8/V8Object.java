// Stands in for the V8 JavaScript engine binding's object handle (com.tkruntime.v8.V8Object); no
// JS engine runs on this host.
package com.tkruntime.v8;

public class V8Object {
}
