// Stand-in for the Tachikoma template engine's (not served) answer to an update check; no member is read.
package com.tachikoma.template.manage.template;

public class CheckUpdateData {
}
