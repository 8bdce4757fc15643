package templatemodel;

/** What a template update results in (template.update.TemplateCallback.onUpdate); no member is read. */
public class ServiceHolder {
}
