package com.kwai.framework.plugin.ui.page;

import installer.InstallerPage;

/**
 * The plugin installer's full page, the other install UI beside PluginInstallerDialog. The
 * install-UI event reports (app/plugin/download) tell the two apart by their kind.
 */
public class PluginInstallerPage implements InstallerPage {
}
