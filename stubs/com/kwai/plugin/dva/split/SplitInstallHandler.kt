// Stand-in for the plugin host's (Dva) feature-split install handler, registered with the install
// manager by the plugin init.
package com.kwai.plugin.dva.split

object SplitInstallHandler
