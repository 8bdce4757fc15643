// Stand-in for the Tachikoma template engine's (not served) template error.
package com.tachikoma.template.manage.template;

public class TemplateException extends Exception {
}
