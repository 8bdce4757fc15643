// Stands in for the V8 JavaScript engine binding's function handle (com.tkruntime.v8.V8Function);
// no JS engine runs on this host.
package com.tkruntime.v8;

public class V8Function extends V8Object {
}
