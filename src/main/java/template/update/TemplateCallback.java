/*
 * Result callback for a template update: a TemplateException on error, or a ServiceHolder result.
 */
package template.update;

import com.tachikoma.template.manage.template.TemplateException;

import templatemodel.ServiceHolder;

public interface TemplateCallback {

  void onError(TemplateException error);

  void onUpdate(ServiceHolder result);
}
